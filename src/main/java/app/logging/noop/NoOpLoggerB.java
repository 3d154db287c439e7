/*
 * Stateless f_2 implementation exposed as one shared INSTANCE, built in the static initializer.
 */
package app.logging.noop;

import j.e.a.f_2;

public final class NoOpLoggerB implements f_2 {
    public static final NoOpLoggerB INSTANCE;

    // ignores the value
    @Override
    public final void a(String message) {}

    static {
        NoOpLoggerB something = new NoOpLoggerB();
        INSTANCE = something;
    }
}
