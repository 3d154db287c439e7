/*
 * Opens the photo viewer activity on a single uploaded image taken from a ModelLoadedImages
 * object, with a shared-element transition from the tapped image view. Despite its name, the
 * apiCallListener field holds the delivery package info dialog, which supplies both the context
 * used to start the viewer and the activity for the transition. The image URL is read at click
 * time, not at construction.
 */
package app.listeners.dialogs;

import android.content.Intent;
import android.view.View;

import com.ixromex.multiserviceoperator.activity.workphoto.WorkPhotoViewerActivity;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;
import com.ixromex.multiserviceoperator.models.ModelLoadedImages;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public final class DeliveryPackagePhotoClickListener implements View.OnClickListener {
    public final DeliveryPackageInfoDialog apiCallListener;
    /**
     * Source of the image URL, read through getData().getUploaded_image() on each click.
     */
    public final ModelLoadedImages loadedImages;
    public final RoundedImageView imageView;

    @Override
    public final void onClick(View view) {
        DeliveryPackageInfoDialog apiCallListener = this.apiCallListener;
        ModelLoadedImages loadedImages = this.loadedImages;
        RoundedImageView imageView = this.imageView;
        Objects.requireNonNull(apiCallListener);

        Intent intent = new Intent(apiCallListener.context, WorkPhotoViewerActivity.class);
        StringBuilder sb = new StringBuilder("");
        // If getUploaded_image returns null, the appended text is the string "null", which is what
        // goes into PHOTO_LINK.
        sb.append(loadedImages.getData().getUploaded_image());

        String image_url = sb.toString();
        intent.putExtra("PHOTO_LINK", image_url);

        // shared element transition keyed by the image view's transition name
        androidx.core.app.ActivityOptionsCompat transitionActivityOptions = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(apiCallListener.getActivity(), imageView, androidx.core.view.ViewCompat.getTransitionName(imageView));

        // Starting with the options bundle makes the viewer animate from imageView, keyed by the
        // transition name read above.
        apiCallListener.context.startActivity(intent, transitionActivityOptions.toBundle());
    }

    public DeliveryPackagePhotoClickListener(DeliveryPackageInfoDialog apiCallListener, ModelLoadedImages loadedImages, RoundedImageView imageView) {
        this.apiCallListener = apiCallListener;
        this.loadedImages = loadedImages;
        this.imageView = imageView;
    }
}
