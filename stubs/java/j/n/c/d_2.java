/*
 * The app's name for Firebase's FirebaseApp (stand-in: com.google.firebase.FirebaseApp): c() is getInstance().
 */
package j.n.c;

import com.google.firebase.FirebaseApp;

public final class d_2 {
    private d_2() {
    }

    public static FirebaseApp c() {
        return FirebaseApp.getInstance();
    }
}
