/*
 * The app's name for Firebase's FirebaseException (stand-in: com.google.firebase.FirebaseException).
 */
package j.n.c;

import com.google.firebase.FirebaseException;

public class e_2 extends FirebaseException {
    public e_2(String message) {
        super(message);
    }
}
