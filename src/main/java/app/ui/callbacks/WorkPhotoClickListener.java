/*
 * On click, opens WorkPhotoViewerActivity to show the driver's profile image, passing its URL as
 * the PHOTO_LINK extra. The user image animates into the viewer as a shared element.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.activity.workphoto.WorkPhotoViewerActivity;

/**
 * Opens WorkPhotoViewerActivity with the driver profile image URL via a shared-element transition.
 */
public final class WorkPhotoClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public WorkPhotoClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The transition is built from the static SettingsActivity.activity field, while the
        // intent and the start call use the captured instance, so both must refer to a live
        // activity.
        Activity currentActivity = SettingsActivity.activity;
        Intent intent = new Intent(activity, WorkPhotoViewerActivity.class);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // The call chain is followed without null checks, so driver details must already be
        // loaded. Appending to "" turns a null URL into the text "null".
        sb.append(activity.sessionManager.getDriverDetails().getData().getDriver().getProfile_image());
        intent.putExtra("PHOTO_LINK", sb.toString());
        // userImage and its transition name form the shared element, and the viewer must use the
        // same name for the animation to match.
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(currentActivity, activity.userImage, ViewCompat.getTransitionName(activity.userImage));
        activity.startActivity(intent, activityOptionsCompat.toBundle());
    }

}
