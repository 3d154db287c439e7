/*
 * Stateless f_2 implementation with a single shared INSTANCE, made once during class
 * initialization.
 */
package app.logging.noop;

import j.e.a.f_2;

public final class NoOpLoggerC implements f_2 {
    public static final NoOpLoggerC INSTANCE;

    // ignores the value
    @Override
    public final void a(String message) {}

    static {
        NoOpLoggerC something = new NoOpLoggerC();
        INSTANCE = something;
    }
}
