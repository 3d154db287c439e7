/*
 * Stand-in for Firebase's FirebaseException (sign-in is a host not rebuilt here).
 */
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
