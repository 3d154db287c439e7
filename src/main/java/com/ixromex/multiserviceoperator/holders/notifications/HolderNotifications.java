/*
 * Fills a notification row from ModelNotifications data when the library resolves it. The picture
 * is loaded with Glide only when an image address is present.
 */
package com.ixromex.multiserviceoperator.holders.notifications;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.models.ModelNotifications;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import com.bumptech.glide.Glide;

/**
 * One promotion of the driver's inbox: title, message, date and, when there is one, its picture.
 */
@Layout(R.layout.holder_notifications)
public class HolderNotifications {

    @View(R.id.title_text)
    public TextView titleText;

    @View(R.id.message_text)
    public TextView messageText;

    @View(R.id.date_text)
    public TextView dateText;

    @View(R.id.notification_image)
    public ImageView notificationImage;

    public ModelNotifications.DataBean mData;

    public HolderNotifications(ModelNotifications.DataBean mData) {
        this.mData = mData;
    }

    @Resolve
    public void setDataOnView() {
        // Concatenating with "" turns a null title, message or date into the text "null".
        titleText.setText("" + mData.getTitle());
        messageText.setText("" + mData.getMessage());
        dateText.setText("" + mData.getCreated_at());
        // A promotion without a picture shows text only
        if (mData.getImage() == null || mData.getImage().length() == 0) {
            notificationImage.setVisibility(android.view.View.GONE);
        } else {
            // The view is made visible explicitly in this branch, matching the GONE set in the
            // other. Glide then loads the address into it asynchronously, using the view's own
            // context.
            notificationImage.setVisibility(android.view.View.VISIBLE);
            Glide.with(notificationImage.getContext()).load("" + mData.getImage()).into(notificationImage);
        }
    }
}
