package com.ixromex.multiserviceoperator.activity.chat;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * OK of the ride-cancelled alert: the chat of a cancelled ride closes.
 */
public final class CancelAlertListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public final ChatActivity activity;

    public CancelAlertListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.finish();
    }
}
