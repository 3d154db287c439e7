package com.ixromex.multiserviceoperator.utils;

/**
 * Actions of the app's own broadcasts, read by CustomBraodcastReceiver.
 */
public class BraodcastUtils {
    /** The test allotment screen's accept button. */
    public static final String ACCEPT = "ACCEPT";
    /** Opens the tracking screen of the ride kept in the session (sent by the floating widget). */
    public static final String OPEN_TRACKING_SCREEN = "OPEN_TRACKING_SCREEN";
}
