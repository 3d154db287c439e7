/*
 * The app's name for org.json.JSONException, thrown by u.b.c.v. Unchecked here: the app calls v() both inside and
 * outside try blocks (the compiled code it comes from has no checked exceptions), so it wraps the JSONException.
 */
package u.b;

public class b extends RuntimeException {
    public b(String message, Throwable cause) {
        super(message, cause);
    }
}
