/*
 * Stateless f_2 implementation offered as one shared INSTANCE, created by the static initializer.
 */
package app.logging.noop;

import j.e.a.f_2;

public final class NoOpLoggerD implements f_2 {
    public static final NoOpLoggerD INSTANCE;

    // ignores the value
    @Override
    public final void a(String message) {}

    static {
        NoOpLoggerD something = new NoOpLoggerD();
        INSTANCE = something;
    }
}
