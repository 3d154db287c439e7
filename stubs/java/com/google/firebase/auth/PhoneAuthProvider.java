/*
 * Stand-in for Firebase Auth's PhoneAuthProvider (phone sign-in and SMS delivery are hosts not rebuilt here).
 * verifyPhoneNumber checks the number (E.164: '+' and 8 to 15 digits), makes a verification id and a 6-digit
 * code, "sends" the code (kept in an outbox that a test reads with sentCode) and calls onCodeSent; a bad number
 * gets onVerificationFailed. The code is valid for the timeout given and can be used once.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Pending> PENDING = new HashMap<>();
    private static final Map<String, String> OUTBOX = new HashMap<>();

    private static final class Pending {
        final String phoneNumber;
        final String code;
        final long expiresAt;

        Pending(String phoneNumber, String code, long expiresAt) {
            this.phoneNumber = phoneNumber;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }

    private final FirebaseAuth auth;

    protected PhoneAuthProvider(FirebaseAuth auth) {
        this.auth = auth;
    }

    public static PhoneAuthProvider getInstance(FirebaseAuth auth) {
        return new PhoneAuthProvider(auth);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  OnVerificationStateChangedCallbacks callbacks) {
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{8,15}")) {
            executor.execute(() -> callbacks.onVerificationFailed(
                    new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (PhoneAuthProvider.class) {
            PENDING.put(verificationId, new Pending(phoneNumber, code,
                    System.currentTimeMillis() + Math.max(unit.toMillis(timeout), TimeUnit.SECONDS.toMillis(30))));
            OUTBOX.put(phoneNumber, code);
        }
        executor.execute(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The last code sent by SMS to this number, or null. */
    public static synchronized String sentCode(String phoneNumber) {
        return OUTBOX.get(phoneNumber);
    }

    /** The verified phone number if code is the one sent for verificationId (used once), else null. */
    static synchronized String redeem(String verificationId, String code) {
        Pending pending = verificationId == null ? null : PENDING.get(verificationId);
        if (pending == null || code == null || !pending.code.equals(code) || System.currentTimeMillis() > pending.expiresAt) {
            return null;
        }
        PENDING.remove(verificationId);
        return pending.phoneNumber;
    }
}
