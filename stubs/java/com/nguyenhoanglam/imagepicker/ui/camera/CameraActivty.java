/*
 * Stand-in for ImagePicker's CameraActivty (com.nguyenhoanglam:ImagePicker is not served): the photo a person
 * would take is the file handed to ImagePickerActivity.pick() (by a test or the start driver); it is returned as
 * the one image in "ImagePickerImages". With no photo the camera is closed unanswered (RESULT_CANCELED).
 */
package com.nguyenhoanglam.imagepicker.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;

import j.t.a.f.c;

public class CameraActivty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<c> photo = ImagePickerActivity.images(ImagePickerActivity.takePick(), 1);
        if (photo.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", photo));
        }
        finish();
    }
}
