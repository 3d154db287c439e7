/*
 * The app's name for com.google.gson.Gson (its calls are written under short names): hands them on to Gson.
 */
package j.n.d;

import com.google.gson.Gson;

public class k_2 {
    private final Gson gson;

    public k_2(Gson gson) {
        this.gson = gson;
    }

    /** fromJson */
    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** toJson */
    public String h(Object value) {
        return gson.toJson(value);
    }

    /** The same calls under Gson's own names, as most callers write them. */
    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
