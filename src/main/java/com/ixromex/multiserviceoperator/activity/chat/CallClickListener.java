package com.ixromex.multiserviceoperator.activity.chat;

import android.view.View;

import com.ixromex.multiserviceoperator.models.ModelChat;

/**
 * Call button of the chat header: dials the customer's phone from the loaded chat.
 */
public final class CallClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final ModelChat modelChat;

    public CallClickListener(ChatActivity activity, ModelChat modelChat) {
        this.activity = activity;
        this.modelChat = modelChat;
    }

    @Override
    public void onClick(View view) {
        activity.callToPhone("" + modelChat.getData().getPhone());
    }
}
