/*
 * The location-tracking SDK's answer callback (the maker's own SDK, not public).
 */
package lib.tracking.sdk;

public interface SocketCallback {
    void onSuccess(String response);

    void onFailed(String message);
}
