/*
 * The app's name for Firebase Auth's PhoneAuthCredential (stand-in: com.google.firebase.auth): field g is the
 * SMS code.
 */
package j.n.c.k;

import com.google.firebase.auth.PhoneAuthCredential;

public class w_2 {
    public final PhoneAuthCredential credential;
    public final String g;

    public w_2(PhoneAuthCredential credential) {
        this.credential = credential;
        this.g = credential.getSmsCode();
    }
}
