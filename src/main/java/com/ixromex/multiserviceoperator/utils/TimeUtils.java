package com.ixromex.multiserviceoperator.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats timestamps for display.
 */
public class TimeUtils {

    /**
     * Formats a timestamp with a SimpleDateFormat pattern in the device's time zone. The server sends
     * seconds and the app's own logs keep milliseconds; a value below 10^11 is taken as seconds.
     * Text that is not a number is returned as it is.
     */
    public static String getString(String timestamp, String pattern) {
        try {
            long time = Long.parseLong(("" + timestamp).trim());
            if (time < 100000000000L) {
                time = time * 1000;
            }
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        } catch (NumberFormatException e) {
            return "" + timestamp;
        }
    }
}
