/*
 * The location-tracking SDK's logger (the maker's own SDK, not public): log(tag, message, level) writes to the
 * system log at level "e", "w", "i", "d" or (any other) "v".
 */
package lib.tracking.sdk.logging;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void log(String tag, String message, String level) {
        switch (level == null ? "" : level) {
            case "e":
                Log.e(tag, message);
                break;
            case "w":
                Log.w(tag, message);
                break;
            case "i":
                Log.i(tag, message);
                break;
            case "d":
                Log.d(tag, message);
                break;
            default:
                Log.v(tag, message);
        }
    }
}
