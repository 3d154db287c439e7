/*
 * Stateless f_2 implementation with one shared INSTANCE, created once by the static initializer.
 */
package app.logging.noop;

import j.e.a.f_2;

public final class NoOpLoggerA implements f_2 {
    public static final NoOpLoggerA INSTANCE;

    // ignores the value
    @Override
    public final void a(String message) {}

    static {
        NoOpLoggerA something = new NoOpLoggerA();
        INSTANCE = something;
    }
}
