/*
 * Stand-in for the Stripe Android SDK's Token (named j.z.a.n.k_2 in the app): field a is the token id.
 */
package j.z.a.n;

public class k_2 {
    public final String a;

    public k_2(String id) {
        this.a = id;
    }
}
