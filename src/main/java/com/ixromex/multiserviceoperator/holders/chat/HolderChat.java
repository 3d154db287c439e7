/*
 * Holds one chat message and renders it into a two-sided row. The constructors copy the message,
 * timestamp, sender name and type. A binder then fills the public widget fields from holder_chat.
 * setData shows the right side when type is DRIVER and the left side otherwise, filling text, a
 * rounded background and a formatted time. setData must only run after the widget fields are set
 * and with a non-null type, because it calls type.equals and methods on the containers without
 * checks.
 */
package com.ixromex.multiserviceoperator.holders.chat;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.ixromex.multiserviceoperator.utils.TimeUtils;
import com.mindorks.placeholderview.annotations.Layout;

import app.common.text.helpers.TextBuilderHelper;

@Layout(R.layout.holder_chat)
public class HolderChat {

    /**
     * Public so the binder classes in this package can assign and clear them. They are null until
     * a binder's bindViews runs.
     */
    public LinearLayout leftContainer;
    public LinearLayout leftBlock;
    public TextView leftMessage;
    public TextView leftTimestamp;
    public TextView leftName;
    public LinearLayout rightontainer;
    public LinearLayout rightBlock;
    public TextView rightMessage;
    public TextView rightTimestamp;
    /**
     * Copied at construction and only read afterwards, so the holder shows the same content each
     * time it is bound.
     */
    private String message;
    private String timestamp;
    private String name;
    private String type;


    public HolderChat(String message, String timestamp, String name, String type) {
        this.message = message;
        this.timestamp = timestamp;
        this.name = name;
        this.type = type;
    }

    /**
     * Copies the four event fields as they are. A null event throws here, while null fields pass
     * through to setData.
     */
    public HolderChat(ChatEvent event) {
        this.message = event.message ;
        this.timestamp = event.timestamp ;
        this.name = event.name ;
        this.type = event.type ;
    }

    public void setData()
    {
        // Messages sent by the driver are shown on the right, all others on the left
        if (type.equals("DRIVER"))
        {
            // Both visibilities are set on every call, so the views never keep the side chosen by
            // an earlier setData call.
            leftContainer.setVisibility(android.view.View.GONE);
            rightontainer.setVisibility(android.view.View.VISIBLE);
            // The same fixed color string is used on both sides, so the two sides differ in
            // position, not in bubble background.
            rightBlock.setBackground(StatusUtil.getRoundCornerBackground("761827"));
            TextBuilderHelper.appendTo(TextBuilderHelper.newBuilder(""),message,rightMessage);
            try {
                // Prefixing "" turns a null timestamp into the text "null" before formatting. If
                // formatting throws, the view is cleared.
                rightTimestamp.setText(""+ TimeUtils.getString(""+timestamp,"hh:mm: a"));
            }
            catch (Exception ex)
            {
                rightTimestamp.setText("");
            }
            TextBuilderHelper.appendTo(new StringBuilder().append(""),name,leftName);
        }
        else
        {
            leftContainer.setVisibility(android.view.View.VISIBLE);
            rightontainer.setVisibility(android.view.View.GONE);
            leftBlock.setBackground(StatusUtil.getRoundCornerBackground("761827"));
            TextBuilderHelper.appendTo(TextBuilderHelper.newBuilder(""),message,leftMessage);
            try {
                // The left side formats the timestamp with a pattern that adds a leading E field
                // to the one used on the right. A failure clears the text in the same way as on
                // the right.
                leftTimestamp.setText(""+ TimeUtils.getString(""+timestamp,"E  hh:mm: a"));
            }
            catch (Exception ex) {
                leftTimestamp.setText("");
            }
            TextBuilderHelper.appendTo(new StringBuilder().append(""),name,leftName);
        }
    }
}
