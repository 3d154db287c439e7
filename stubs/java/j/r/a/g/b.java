/*
 * Stand-in for the MyFatoorah SDK's result type (MFResult, named j.r.a.g.b in the app): a payment call ends in a
 * Success (b_2, field a_4 = the response) or a Fail (a, field a_4 = the error).
 */
package j.r.a.g;

public abstract class b {

    /** Fail. */
    public static final class a extends b {
        public final Object a_4;

        public a(Object error) {
            this.a_4 = error;
        }
    }

    /** Success. */
    public static final class b_2 extends b {
        public final Object a_4;

        public b_2(Object response) {
            this.a_4 = response;
        }
    }

    /** The error a failed call carries. */
    public static final class Error {
        public final String message;

        public Error(String message) {
            this.message = message;
        }
    }
}
