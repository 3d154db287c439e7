/*
 * Stand-in for Firebase Auth's FirebaseAuth (phone sign-in is a host not rebuilt here). signInWithCredential
 * succeeds when the credential's code is the one PhoneAuthProvider sent for its verification id (and that code
 * is not yet used or expired); the user is then the verified phone number.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth DEFAULT = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return DEFAULT;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return DEFAULT;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        String phoneNumber = PhoneAuthProvider.redeem(credential.getVerificationId(), credential.getSmsCode());
        if (phoneNumber == null) {
            result.setException(new FirebaseException("The sms verification code used to create the phone auth credential is invalid."));
        } else {
            FirebaseUser user = new FirebaseUser("phone:" + phoneNumber, phoneNumber);
            synchronized (this) {
                currentUser = user;
            }
            result.setResult(new AuthResult(user));
        }
        return result.getTask();
    }
}
