/*
 * Stand-in for Firebase Auth's PhoneAuthCredential (sign-in is a host not rebuilt here): a verification id with
 * the SMS code typed for it.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential {
    private final String verificationId;
    private final String smsCode;

    protected PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }
}
