/*
 * The location-tracking SDK's answer to a tag update (the maker's own SDK, not public).
 */
package app.tracking.sdk;

public interface TagUpdateListener {
    void onSuccess(String tag);

    void onFailed(String message);
}
