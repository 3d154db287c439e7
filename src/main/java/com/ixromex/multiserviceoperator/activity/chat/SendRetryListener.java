package com.ixromex.multiserviceoperator.activity.chat;

import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry of a message that could not be sent: the same text is sent again.
 */
public final class SendRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final ChatActivity activity;
    public final String message;

    public SendRetryListener(ChatActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onRetry() {
        activity.fetchSendMessage(message);
    }
}
