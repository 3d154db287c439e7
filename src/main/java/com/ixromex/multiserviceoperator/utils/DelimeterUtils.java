package com.ixromex.multiserviceoperator.utils;

/**
 * Separators for keys that pack several values into one string.
 */
public class DelimeterUtils {
    public static final String GEOFENCE_DELIMETER = "~#~";
}
