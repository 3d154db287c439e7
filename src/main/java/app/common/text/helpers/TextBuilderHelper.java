package app.common.text.helpers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

/**
 * Small text, map and JSON helpers used when building API requests and reading their answers. The
 * screens name them under several short names; each name does one of the few things below.
 */
public final class TextBuilderHelper {
    private TextBuilderHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /** A builder holding first then second. */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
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

    /** Whether builder + key is exactly value (e.g. an API progress state against ApiListenerKeys.ON_START). */
    public static boolean matches(StringBuilder builder, String key, String value) {
        return builder.append(key).toString().equals(value);
    }

    public static boolean isKeyMatch(StringBuilder builder, String key, String value) {
        return matches(builder, key, value);
    }

    public static boolean appendedEquals(StringBuilder builder, String key, String value) {
        return matches(builder, key, value);
    }

    public static boolean appendAndEquals(StringBuilder builder, String key, String value) {
        return matches(builder, key, value);
    }

    /** Parses prefix + json into the given model class. */
    public static Object fromJson(String prefix, String json, Gson gson, Class<?> type) {
        return gson.fromJson(prefix + json, type);
    }

    public static Object parse(String prefix, String json, Gson gson, Class<?> type) {
        return fromJson(prefix, json, gson, type);
    }

    public static Object parseJson(String prefix, String json, Gson gson, Class<?> type) {
        return fromJson(prefix, json, gson, type);
    }

    /** Puts key → builder + amount into the map. */
    public static void putAmount(StringBuilder builder, Object amount, Map<String, String> map, String key) {
        map.put(key, builder.append(amount).toString());
    }

    /** Puts key → builder + value into the map and starts the next builder with next. */
    public static StringBuilder appendAndPut(StringBuilder builder, Object value, Map<String, String> map, String key, String next) {
        map.put(key, builder.append(value).toString());
        return new StringBuilder(next);
    }

    /** Puts key → builder's text into the map and starts the next builder with next. */
    public static StringBuilder putAndContinue(StringBuilder builder, Map<String, String> map, String key, String next) {
        map.put(key, builder.toString());
        return new StringBuilder(next);
    }

    /** Shows builder + value in the view. */
    public static void appendTo(StringBuilder builder, Object value, TextView view) {
        view.setText(builder.append(value).toString());
    }

    public static void appendAndSetText(StringBuilder builder, Object value, TextView view) {
        appendTo(builder, value, view);
    }

    public static int textLength(TextView view) {
        return view.getText().toString().length();
    }

    public static MarkerOptions markerOptionsAt(LatLng latLng) {
        return new MarkerOptions().position(latLng);
    }

    public static void showSnackbar(String prefix, Object message, View view, int duration) {
        Snackbar.make(view, prefix + message, duration).show();
    }

    public static void showToast(String prefix, Object message, Context context, int duration) {
        Toast.makeText(context, prefix + message, duration).show();
    }
}
