/*
 * Stand-in for Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper is not served).
 * The app uses only its result type b (CropResult): g the cropped image's Uri, h the error.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** CropResult */
    public static class b {
        public final Uri g;
        public final Exception h;

        public b(Uri uri, Exception error) {
            this.g = uri;
            this.h = error;
        }
    }
}
