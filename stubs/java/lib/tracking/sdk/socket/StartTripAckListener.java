/*
 * The location-tracking SDK's acknowledgement of START_TRIP (the maker's own SDK, not public): hands the answer
 * to the callback.
 */
package lib.tracking.sdk.socket;

import lib.tracking.sdk.SocketCallback;

public class StartTripAckListener implements SocketManager.Ack {
    private final SocketCallback callback;

    public StartTripAckListener(SocketCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Object... args) {
        SocketManager.answer(callback, args);
    }
}
