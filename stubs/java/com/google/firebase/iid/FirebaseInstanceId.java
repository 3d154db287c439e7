/*
 * Stand-in for Firebase's FirebaseInstanceId (push registration is a host that is not rebuilt here): b() is the
 * app instance's token, made once per app instance and kept for it.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String b() {
        return token;
    }
}
