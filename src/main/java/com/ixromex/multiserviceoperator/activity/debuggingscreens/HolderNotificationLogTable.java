/*
 * Row binder for the placeholder list: the library fills the two annotated text views from the
 * layout, calls the @Resolve method to show the entry's title and body, and passes a tap on the
 * click view, with the row's entry, to the callback given at construction.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.db.NotificationLogTable;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One logged notification: its title and body. Tapping the row reports the entry.
 */
@Layout(R.layout.holder_notification_log)
public class HolderNotificationLogTable {
    @View(R.id.title)
    public TextView title;
    @View(R.id.body)
    public TextView body;

    public NotificationLogTable mData;
    public OnNotificationLog onNotificationLog;

    public interface OnNotificationLog {
        public void OnLogClick(NotificationLogTable notificationLogTable);
    }

    public HolderNotificationLogTable(NotificationLogTable mData, OnNotificationLog onNotificationLog) {
        this.mData = mData;
        this.onNotificationLog = onNotificationLog;
    }

    @Click(R.id.click)
    public void onRootClick() {
        onNotificationLog.OnLogClick(mData);
    }

    @Resolve
    public void setDataAccordingly() {
        // Appending to an empty builder turns a null title or body into the text "null" instead of
        // failing.
        title.setText(new StringBuilder("").append(mData.getTitle()).toString());
        body.setText(new StringBuilder("").append(mData.getBody()).toString());
    }
}
