/*
 * The app's name for org.json.JSONObject: v(name, value) is put(name, value).
 */
package u.b;

import org.json.JSONException;
import org.json.JSONObject;

public class c extends JSONObject {
    public c() {
        super();
    }

    public c v(String name, Object value) {
        try {
            put(name, value);
        } catch (JSONException e) {
            throw new b(e.getMessage(), e);
        }
        return this;
    }
}
