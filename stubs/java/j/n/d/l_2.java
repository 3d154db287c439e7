/*
 * The app's name for com.google.gson.GsonBuilder: a() is create().
 */
package j.n.d;

import com.google.gson.GsonBuilder;

public class l_2 {
    private final GsonBuilder builder = new GsonBuilder();

    public k_2 a() {
        return new k_2(builder.create());
    }
}
