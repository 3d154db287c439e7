/*
 * Stand-in for Android Image Cropper's CropImageActivity (the library is not served). The crop a person would make
 * is the whole image: the source is copied to the app's cache as the crop and its Uri returned (RESULT_OK);
 * a source that can't be read answers 204 (CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) with the error.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import j.z.a.h_2;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(h_2.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream stream = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    stream.write(buffer, 0, read);
                }
            }
            setResult(RESULT_OK, h_2.result(Uri.fromFile(out), null));
        } catch (Exception e) {
            setResult(h_2.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, h_2.result(null, e));
        }
        finish();
    }
}
