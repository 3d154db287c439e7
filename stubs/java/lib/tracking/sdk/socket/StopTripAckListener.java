/*
 * The location-tracking SDK's acknowledgement of STOP_TRIP (the maker's own SDK, not public): hands the answer
 * (the trip's encoded polyline) to the callback.
 */
package lib.tracking.sdk.socket;

import lib.tracking.sdk.SocketCallback;

public class StopTripAckListener implements SocketManager.Ack {
    private final SocketCallback callback;

    public StopTripAckListener(SocketCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Object... args) {
        SocketManager.answer(callback, args);
    }
}
