/*
 * Hands the retry tap of the no-internet bottom dialog back to the chat screen it was built for,
 * which then runs fetchFullChat once more.
 */
package com.ixromex.multiserviceoperator.activity.chat;

import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retry of the full chat load.
 */
public final class ApiErrorRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final ChatActivity activity;

    public ApiErrorRetryListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.fetchFullChat();
    }
}
