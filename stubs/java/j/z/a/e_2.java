/*
 * Stand-in for the Stripe Android SDK's Stripe client (com.stripe.android.Stripe, named j.z.a.e_2 in the app).
 * Stripe is a host that is not rebuilt here. As in the SDK, a publishable key that is not a "pk_" key is refused
 * when the client is made; a() (createToken) checks the card and then reports an error, so no token is ever made.
 */
package j.z.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j.z.a.n.c;

public class e_2 {
    private final String publishableKey;

    public e_2(Context context, String publishableKey) {
        if (publishableKey == null || !publishableKey.startsWith("pk_")) {
            throw new IllegalArgumentException("Invalid Publishable Key: You must use a valid publishable key to create a token.");
        }
        this.publishableKey = publishableKey;
    }

    /** createToken(card, callback). */
    public void a(c card, l_2 callback) {
        final Exception error = card.validateCard()
                ? new Exception("Stripe is not reachable: no token was created")
                : new Exception("Your card's details are invalid");
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
    }
}
