/*
 * The app's name for org.json.JSONException (thrown by u.b.c.v).
 */
package u.b;

import org.json.JSONException;

public class b extends JSONException {
    public b(String message) {
        super(message);
    }
}
