/*
 * The app's name for Firebase Auth's PhoneAuthProvider (stand-in: com.google.firebase.auth.PhoneAuthProvider):
 * b(...) is verifyPhoneNumber, its callbacks class b is OnVerificationStateChangedCallbacks (credential as w_2).
 */
package j.n.c.k;

import android.app.Activity;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class x_2 {
    private final PhoneAuthProvider provider;

    public abstract static class b {
        public abstract void onVerificationCompleted(w_2 credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        }
    }

    public x_2(FirebaseAuth auth) {
        this.provider = PhoneAuthProvider.getInstance(auth);
    }

    /**
     * Activity and token are ignored, so a token forces no resend, unlike verifyPhoneNumber with a
     * ForceResendingToken.
     */
    public void b(String phoneNumber, long timeout, TimeUnit unit, Activity activity, Executor executor, b callbacks,
                  PhoneAuthProvider.ForceResendingToken token) {
        provider.verifyPhoneNumber(phoneNumber, timeout, unit, executor, new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                callbacks.onVerificationCompleted(new w_2(credential));
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // A fresh FirebaseException loses the original's subtype, unlike Firebase, which
                // passes the original.
                callbacks.onVerificationFailed(new FirebaseException(e.getMessage()));
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken resendToken) {
                callbacks.onCodeSent(verificationId, resendToken);
            }
        });
    }
}
