/*
 * Shows a grid of work photos grouped by segment, and lets the user pick more images for the
 * selected segment and add them to the grid. onCreate binds the views and calls fetchPhotos. On
 * success, fetchPhotos parses the response into modelSegmentGallery and hands it to setDataOnView,
 * which fills the horizontal selector and shows the first segment's photos. SELECTED_SEGMENT and
 * modelSegmentGallery are shared by the selector callback, getMaxCountForSelection, onAddClick and
 * addOnView. Before the gallery loads, SELECTED_SEGMENT is "NA" and the picker gets a count of 0.
 * Picked images return under request code 100 and are appended after the segment's existing
 * photos.
 */
package com.ixromex.multiserviceoperator.activity.workphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.ixromex.multiserviceoperator.holders.UploadWorkPhotoHolder;
import com.ixromex.multiserviceoperator.models.ModelSegmentGallery;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.PlaceHolderView;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivty;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkPhotosActivity extends BaseActivity {
    public List<String> BASE_64_IMAGES = new ArrayList<>();
    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.horizontal_selector_view)
    public HorizontalSelectorView horizontalSelectorView;
    @BindView(R.id.spin_kit)
    public SpinKitView spinKit;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    /**
     * Null until the first successful fetch; each later success replaces it wholesale.
     */
    public ModelSegmentGallery modelSegmentGallery = null;

    /**
     * Id of the segment whose photos are shown, kept as a string because every id comparison here
     * is between strings. It stays "NA" until setDataOnView selects the first segment or the
     * selector reports a choice.
     */
    public String SELECTED_SEGMENT = "NA";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_photos);
        // Binding must come first: rootView, placeholder and the progress views stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        // Lays the photo holders out in a grid of four columns.
        placeholder.setLayoutManager(new GridLayoutManager(this, 4));
         fetchPhotos();
    }

    public final void fetchPhotos() {

        // The request is sent with null as its last argument. onProgress hides the content behind
        // the spinner, and the result and parse callbacks show it again before handling the
        // outcome.
        getApiManager().postRequest(EndPoints.GetSegmentGallery, new OnApiCallListeners() {
            @Override
            public void onProgress(String apiIdentifier, String message) {
                setProgress(true);
            }

            @Override
            public void onResultZero(String apiIndentifier, String message) {
                setProgress(false);
                showErrorDialoge("" + apiIndentifier, "" + message);
            }

            @Override
            public void onResultOne(String apiIndentifier, String response) {
                setProgress(false);
                // Prefixing "" turns a null response into the text "null", which Gson parses to
                // null; setDataOnView then throws, and the catch below shows an error dialog
                // instead of crashing.
                modelSegmentGallery = MainApplication.getgson().fromJson("" + response, ModelSegmentGallery.class);
                try {
                    setDataOnView(modelSegmentGallery);
                }catch (Exception e){
                    showErrorDialoge("setDataOnView", "" + e.getMessage());
                }

            }

            @Override
            public void onApiParseException(String apiIndentifier, String message) {
                setProgress(false);
                showErrorDialoge("" + apiIndentifier, "" + message);
            }

            @Override
            public void onError(String apiIndentifier, com.androidnetworking.error.ANError errorInfo) {
                // Passes fetchPhotos itself as the callback given to handleApiErroCode for this
                // failure.
                handleApiErroCode(errorInfo, () -> fetchPhotos());
            }
        }, null);
    }

    /**
     * Free slots for a segment: maximum_limit minus the images it already has, so a limit of 10
     * with 3 images gives 7. Returns 0 when no segment matches, and the last match wins. The
     * result is not clamped. Also returns 0 while modelSegmentGallery is not loaded.
     */
    private int getMaxCountForSelection(String id) {
        int maximum_file_uploading_limit = 0;
        if (modelSegmentGallery == null) {
            return maximum_file_uploading_limit;
        }
        for (int i = 0; i < modelSegmentGallery.getData().getSegment_gallery().size(); i++) {
            if (id.equals("" + modelSegmentGallery.getData().getSegment_gallery().get(i).getId())) {
                maximum_file_uploading_limit = modelSegmentGallery.getData().getMaximum_limit() - modelSegmentGallery.getData().getSegment_gallery().get(i).getSegment_images().size();
            }
        }
        return maximum_file_uploading_limit;
    }

    /**
     * Builds one selector item per segment, using the segment's id and name as strings. Choosing
     * an item stores its id in SELECTED_SEGMENT and redraws the grid for that segment.
     */
    private void setDataOnView(ModelSegmentGallery data) {
        List<HorizontalSelectorView.ModelSelcterItem> modelSelcterItemList = new ArrayList<>();
        for (int i = 0; i < data.getData().getSegment_gallery().size(); i++) {
            modelSelcterItemList.add(new HorizontalSelectorView.ModelSelcterItem("" + data.getData().getSegment_gallery().get(i).getId(),
                    "" + data.getData().getSegment_gallery().get(i).getSegment_name(), "frfr", false));
        }

        horizontalSelectorView.setData(modelSelcterItemList, item -> {
            SELECTED_SEGMENT = "" + item.id;
            setPhotoAccordingToSelectedSegment(SELECTED_SEGMENT);
        }, 0, false);

        // With no segments, the grid keeps its previous content and SELECTED_SEGMENT keeps its
        // previous value.
        if (data.getData().getSegment_gallery().size() > 0) {
            placeholder.removeAllViews();
            SELECTED_SEGMENT = "" + data.getData().getSegment_gallery().get(0).getId();
            setPhotoAccordingToSelectedSegment(SELECTED_SEGMENT);
        }
    }

    /**
     * Clears the grid, then adds one holder per image of each segment whose id string equals id;
     * if nothing matches, the grid stays empty. Holders receive SELECTED_SEGMENT rather than id,
     * which are equal in every shown caller. Their boolean argument is false here and true for
     * freshly picked images in addOnView.
     */
    private void setPhotoAccordingToSelectedSegment(String id) {
        placeholder.removeAllViews();
        for (int i = 0; i < modelSegmentGallery.getData().getSegment_gallery().size(); i++) {
            if (("" + modelSegmentGallery.getData().getSegment_gallery().get(i).getId()).equals("" + id)) {
                for (int j = 0; j < modelSegmentGallery.getData().getSegment_gallery().get(i).getSegment_images().size(); j++) {
                    placeholder.s0(new UploadWorkPhotoHolder(this, this, "" + SELECTED_SEGMENT, modelSegmentGallery.getData().getSegment_gallery().get(i).getSegment_images().get(j).getImage(), false,getApiManager()));
                }
            }
        }
    }

    /**
     * Exactly one of the spinner and the content layout is visible at a time.
     */
    private void setProgress(boolean showProgress) {
        if (showProgress) {
            spinKit.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            spinKit.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Fills a picker config, launches the picker and waits for its result. Several fields are
     * assigned twice, and the later value wins. For example, n ends as false, and r, s and q end
     * as the albums and done strings. Field p ends as the free-slot count: a limit of 10 with 3
     * existing images gives 7.
     */
    public void onAddClick(View view) {

        j.t.a.f.a config = new j.t.a.f.a();
        Resources resources = getResources();
        config.l = false;
        config.m = true;
        config.n = true;
        config.o = true;
        config.p = Integer.MAX_VALUE;
        config.q = resources.getString(R.string.imagepicker_action_done);
        config.r = resources.getString(R.string.imagepicker_title_folder);
        config.s = resources.getString(R.string.imagepicker_title_image);
        config.t = resources.getString(R.string.imagepicker_msg_limit_images);
        config.u = j.t.a.f.d_2.h;
        config.v = false;
        config.w = false;
        config.y = new ArrayList<>();

        // picker colours
        config.a = "#212121";
        config.g = "#000000";
        config.h = "#FFFFFF";
        config.i = "#FFFFFF";
        config.j_3 = "#4CAF50";
        config.k = "#212121";


        config.l = false;
        config.m = true;
        config.n = false;
        config.o = true;

        config.r = getResources().getString(R.string.albums);
        config.s = getResources().getString(R.string.albums);
        config.q = getResources().getString(R.string.done);

        config.t = "You have reached selection limit";
        config.p = getMaxCountForSelection(SELECTED_SEGMENT);
        config.u = new j.t.a.f.d_2("ImagePicker", false);

        config.v = true;
        config.x = 100;
        config.w = true;

        final Intent intent;


        // Field l is false by this point, so the ImagePickerActivity branch is the one taken; the
        // other branch would open CameraActivty with no launch animation.
        if (!config.l) {
            intent = new Intent(this, ImagePickerActivity.class);
            intent.putExtra("ImagePickerConfig", config);
        } else {
            intent = new Intent(this, CameraActivty.class);
            intent.putExtra("ImagePickerConfig", config);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }

        // Field x was set to 100, so the request code is 100, and a zero would also fall back to
        // 100. This must match the check in onActivityResult, or picked images are ignored.
        final int RC_IMAGE_PICKER = config.x == 0 ? 100 : config.x;
        if (config.l) {
            overridePendingTransition(0, 0);
        }
        startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result with data for request code 100 is handled; super is still
        // called for every result.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {

            ArrayList<j.t.a.f.c> images = data.getParcelableArrayListExtra("ImagePickerImages");
            try {
                addOnView(images);
            }catch (Exception e){
                // Any failure while adding the images shows an error dialog, with finish passed as
                // its callback.
                showErrorDialoge("Unable To conver image", "" + e.getMessage(),this::finish);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Redraws the segment's existing photos first, so picked images appear after them. Because the
     * grid is cleared each time, a second pick replaces the images from the first rather than
     * adding to them.
     */
    private void addOnView(ArrayList<j.t.a.f.c> images) {
        BASE_64_IMAGES.clear();
        placeholder.removeAllViews();
        setPhotoAccordingToSelectedSegment(SELECTED_SEGMENT);
        for (int i = 0; i < images.size(); i++) {
            placeholder.s0(new UploadWorkPhotoHolder(this, this, "" + SELECTED_SEGMENT, images.get(i).h, true,getApiManager()));
        }
    }

}
