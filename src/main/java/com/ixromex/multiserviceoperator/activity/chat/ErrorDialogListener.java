package com.ixromex.multiserviceoperator.activity.chat;

import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * OK of the error shown when the chat answer cannot be read: the chat closes.
 */
public final class ErrorDialogListener implements OnOkListener {
    public final ChatActivity activity;

    public ErrorDialogListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.finish();
    }
}
