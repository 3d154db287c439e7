/*
 * The app's name for Android Image Cropper's CropImage (the library is not served; stand-ins in
 * com.theartofdev.edmodo.cropper): a(uri) is activity(uri), whose a(activity) is start(activity) (request code
 * 203); g(intent) is getActivityResult(intent).
 */
package j.z.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class h_2 {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    public static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    private static final String EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";
    private static final String EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR";

    private h_2() {
    }

    public static ActivityBuilder a(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * Unlike the library, whose getActivityResult reads one parcelled ActivityResult extra, this
     * stub builds the result from the separate URI and error extras that result writes; null data
     * gives null in both.
     */
    public static CropImageView.b g(Intent data) {
        if (data == null) {
            return null;
        }
        Exception error = (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR);
        return new CropImageView.b(data.getParcelableExtra(EXTRA_RESULT_URI), error);
    }

    public static Intent result(Uri uri, Exception error) {
        return new Intent().putExtra(EXTRA_RESULT_URI, uri).putExtra(EXTRA_RESULT_ERROR, error);
    }

    public static final class ActivityBuilder {
        private final Uri source;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** start(activity) */
        public void a(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class).putExtra(EXTRA_SOURCE, source),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
