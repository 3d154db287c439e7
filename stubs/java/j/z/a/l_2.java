/*
 * Stand-in for the Stripe Android SDK's TokenCallback (named j.z.a.l_2 in the app).
 */
package j.z.a;

import j.z.a.n.k_2;

public interface l_2 {
    void onSuccess(k_2 token);

    void onError(Exception error);
}
