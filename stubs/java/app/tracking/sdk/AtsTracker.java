/*
 * The location-tracking SDK's tracker (the maker's own SDK, not public; stand-in j.e.a.a for the location):
 * getLastLocation() is the last known location (null before the first fix); updateTag keeps the tag that tells the tracking service which
 * services the driver offers (getTag reads it) and answers with it.
 */
package app.tracking.sdk;

import android.location.Location;

public final class AtsTracker {
    private static String tag = "";

    private AtsTracker() {
    }

    public static Location getLastLocation() {
        Location last = j.e.a.a.b();
        return last.getTime() == 0 && "ats".equals(last.getProvider()) ? null : last;
    }

    public static void updateTag(String newTag, TagUpdateListener listener) {
        if (newTag == null) {
            listener.onFailed("No tag");
            return;
        }
        synchronized (AtsTracker.class) {
            tag = newTag;
        }
        listener.onSuccess(newTag);
    }

    public static synchronized String getTag() {
        return tag;
    }
}
