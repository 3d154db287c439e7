/*
 * The app's name for org.json.JSONArray. The app adds to it through its internal value list, field a_4; here
 * a_4 is a list view of this array (add appends with put, get/size read the array).
 */
package u.b;

import org.json.JSONArray;

import java.util.AbstractList;
import java.util.List;

public class a extends JSONArray {
    public final List<Object> a_4 = new AbstractList<Object>() {
        @Override
        public Object get(int index) {
            return opt(index);
        }

        @Override
        public int size() {
            return length();
        }

        @Override
        public void add(int index, Object value) {
            if (index != length()) {
                throw new UnsupportedOperationException("values are only appended");
            }
            put(value);
        }
    };
}
