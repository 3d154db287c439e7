package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the last lifecycle state of each screen, by its simple class name.
 */
public class ActivityStatesManager {
    public static final String NA = "NA";
    public static final String ON_CREATE = "OnCreate";
    public static final String ON_RESUME = "OnResume";
    public static final String ON_PAUSE = "OnPause";
    public static final String ON_DESTROY = "OnDestroy";

    private final SharedPreferences preferences;

    public ActivityStatesManager(Context context) {
        preferences = context.getSharedPreferences("activity_states", Context.MODE_PRIVATE);
    }

    public void setActivityState(String activityName, String state) {
        preferences.edit().putString(activityName, state).apply();
    }

    /** "NA" when the screen was never opened. */
    public String getActivityState(String activityName) {
        return preferences.getString(activityName, NA);
    }
}
