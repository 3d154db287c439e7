/*
 * Stand-in for Firebase's FirebaseApp (sign-in and push are hosts not rebuilt here): the one default app.
 */
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    protected FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
