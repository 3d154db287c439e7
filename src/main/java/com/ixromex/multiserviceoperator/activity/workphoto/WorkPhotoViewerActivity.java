/*
 * Shows one photo full screen. After ButterKnife binds the image view, Glide loads the address
 * from the PHOTO_LINK extra into it, and the back button handler closes the activity.
 */
package com.ixromex.multiserviceoperator.activity.workphoto;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;

import com.bumptech.glide.Glide;

public class WorkPhotoViewerActivity extends BaseActivity {

    @BindView(R.id.image)
    public ImageView image;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_photo_viewer);

        // Binding must follow setContentView so the decor view already contains the image id.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Concatenating with an empty string turns a missing PHOTO_LINK into the text "null"
        // rather than passing null to load.
        Glide.with((android.app.Activity) WorkPhotoViewerActivity.this).load("" + getIntent().getExtras().getString("PHOTO_LINK")).into(image);

    }

    public void onBackButtonClick(View view) {
        finish();
    }
}
