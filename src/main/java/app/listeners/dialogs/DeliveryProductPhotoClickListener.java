/*
 * Opens the photo viewer activity on one URL from the dialog's product_loaded_images list, picked
 * by a position set at construction, and uses a shared-element transition from the tapped image
 * view. The list is read at click time, so changes made to it after the listener is created are
 * seen.
 */
package app.listeners.dialogs;

import android.content.Intent;
import android.view.View;

import com.ixromex.multiserviceoperator.activity.workphoto.WorkPhotoViewerActivity;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public final class DeliveryProductPhotoClickListener implements View.OnClickListener {
    public final DeliveryPackageInfoDialog dialog;
    /**
     * Index into dialog.product_loaded_images, fixed per listener instance.
     */
    public final int position;
    public final RoundedImageView imageView;

    @Override
    public final void onClick(View view) {
        DeliveryPackageInfoDialog dialog = this.dialog;
        int position = this.position;
        RoundedImageView imageView = this.imageView;
        Objects.requireNonNull(dialog);

        Intent intent = new Intent(dialog.context, WorkPhotoViewerActivity.class);
        StringBuilder sb = new StringBuilder("");
        // An index at or beyond the list size, e.g. 2 on a two-entry list, throws
        // IndexOutOfBoundsException here.
        sb.append(dialog.product_loaded_images.get(position));

        String image_url = sb.toString();
        intent.putExtra("PHOTO_LINK", image_url);

        // shared element transition keyed by the image view's transition name
        androidx.core.app.ActivityOptionsCompat transitionActivityOptions = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(dialog.getActivity(), imageView, androidx.core.view.ViewCompat.getTransitionName(imageView));

        // The options bundle ties the viewer's entry animation to imageView through its transition
        // name.
        dialog.context.startActivity(intent, transitionActivityOptions.toBundle());
    }

    public DeliveryProductPhotoClickListener(DeliveryPackageInfoDialog dialog, int position, RoundedImageView imageView) {
        this.dialog = dialog;
        this.position = position;
        this.imageView = imageView;
    }
}
