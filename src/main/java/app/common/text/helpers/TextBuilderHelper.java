package app.common.text.helpers;

import java.util.HashMap;

import j.n.d.k_2;

/**
 * Small text, map and JSON helpers used when building API requests and reading their answers.
 */
public final class TextBuilderHelper {
    private TextBuilderHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** A map holding the one entry key → value. */
    public static HashMap<String, String> newMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Parses prefix + json into the given model class. */
    public static Object fromJson(String prefix, String json, k_2 gson, Class<?> type) {
        return gson.b(prefix + json, type);
    }
}
