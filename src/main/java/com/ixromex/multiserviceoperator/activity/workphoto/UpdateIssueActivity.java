/*
 * Lets the user describe an issue with an order, attach two photos and post it with the order's
 * coordinates. Tapping either image view records the slot in FLAG and opens the image picker with
 * request code 100. onActivityResult takes the first returned image and passes it to
 * comppressImageFile, which compresses it in the background and stores the preview and a base64
 * string for that slot. The send button checks the description and both slots, builds a form of
 * order id, latitude, longitude, two data-URI images and the description, and posts it to
 * EndPoints.UPDATEISSUR through getApiManager(). Success shows the server's message and closes the
 * screen; every other outcome shows a snackbar and allows another try.
 */
package com.ixromex.multiserviceoperator.activity.workphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.AppUitls;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivty;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import j.z.a.h_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class UpdateIssueActivity extends BaseActivity {


    /**
     * View fields are filled by findViewById in onCreate and are null before then.
     */
    public ImageView firstImage, secondImage;

    public EditText description;

    public Button send;
    /**
     * "NA" marks a slot with no image yet. After compression the slot holds the base64 text of its
     * file, and the send handler refuses to post while either slot still reads "NA".
     */
    private String selectedImage1 = "NA";
    private String selectedImage2 = "NA";
    public LinearLayout root;
    public SpinKitView spinKit;


    // 1 while picking the first image, 2 while picking the second one
    public int FLAG = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Both pickers launch with request code 100. Tracing one tap: firstImage sets FLAG to
            // 1, the picker returns here with 100, and comppressImageFile captures slot 1 and
            // fills the first preview.
            case 100: {
                try {
                    // Only the first entry of the returned list is used. Null data, an empty list
                    // or any other exception is swallowed, so the slot keeps its previous value.
                    ArrayList<j.t.a.f.c> images = data.getParcelableArrayListExtra("ImagePickerImages");
                    Uri fileUri1 = Uri.parse(images.get(0).h);
                    comppressImageFile(fileUri1);
                } catch (Exception e) {

                }


                break;
            }
            case 203: {
                CropImageView.b activityResult = h_2.g(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = activityResult.g;


                } else if (resultCode == 204) {
                    Exception error = activityResult.h;
                }

                break;
            }
            default:
                break;
        }


    }

    /**
     * Path of the compressed file for each slot; the send step reads the base64 fields, not these.
     */
    private String imagePro1;
    private String imagePro2;

    /**
     * Compresses the picked file off the main thread. The slot is taken from FLAG when compression
     * starts, so picking again before it finishes does not change which slot is filled.
     */
    private void comppressImageFile(Uri file) {
        final int slot = FLAG;


        // Compression is subscribed on RxJava's io scheduler, so the file work stays off the
        // calling thread; the success Action1 receives the compressed File.
        m.a.a.a.b(UpdateIssueActivity.this)
                .a(new File(file.getPath())).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(x.g.b.a.a()).subscribe(new Action1<File>() {
            @Override
            public void call(File file) {

                try {

                    // Slot 1 updates the first preview and selectedImage1, slot 2 the second. Any
                    // other value, such as FLAG still at 0, leaves both untouched.
                    if (slot == 1) {

                        imagePro1 = file.getPath();
                        firstImage.setImageBitmap(AppUitls.handleSamplingAndRotationBitmap(UpdateIssueActivity.this, file.getPath()));
                        // Replacing "NA" here is what lets the send handler accept this slot.
                        selectedImage1 = AppUitls.getBase64mage(UpdateIssueActivity.this, file.getPath());
                    } else if (slot == 2) {
                        imagePro2 = file.getPath();
                        secondImage.setImageBitmap(AppUitls.handleSamplingAndRotationBitmap(UpdateIssueActivity.this, file.getPath()));
                        selectedImage2 = AppUitls.getBase64mage(UpdateIssueActivity.this, file.getPath());
                    }
                } catch (Exception e) {
                }

            }

        }, new Action1<Throwable>() {
            // A failed compression changes nothing, so the slot keeps its earlier image or "NA".
            @Override
            public void call(Throwable throwable) {

            }


        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_issue);
        firstImage = (ImageView) findViewById(R.id.iv_first_iamge);
        secondImage = (ImageView) findViewById(R.id.iv_second_image);
        root = (LinearLayout) findViewById(R.id.roots);
        spinKit = (SpinKitView) findViewById(R.id.spin_kit_v);
        description = (EditText) findViewById(R.id.et_additional_Des);
        send = (Button) findViewById(R.id.btnSendIssue);
        // The launching intent must carry extras. The three values are read once and captured as
        // finals by the send listener; a missing key becomes the text "null" when it is
        // concatenated below.
        final String ORDER_ID = getIntent().getExtras().getString("ORDER_ID");
        final String lat = getIntent().getExtras().getString("lat");
        final String lng = getIntent().getExtras().getString("lng");


        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: an empty description is reported first, and only then are
                // the two image slots checked.
                if (description.getText().toString().equals("")) {
                    Toast.makeText(UpdateIssueActivity.this, "Add Description", Toast.LENGTH_SHORT).show();
                } else {

                    // Both slots must hold base64 text; filling just one shows "Upload Image"
                    // instead.
                    if (!selectedImage2.equals("NA") && !selectedImage1.equals("NA")) {

                        HashMap<String, String> params = new HashMap<>();
                        String image1 = "";

                        params.put("order_id", "" + ORDER_ID);


                        params.put("latitude", "" + lat);


                        params.put("longitude", "" + lng);

                        // Each image is sent as a data URI: the PNG base64 prefix followed by that
                        // slot's encoded text.
                        image1 += "data:image/png;base64,";

                        image1 += selectedImage1;

                        params.put("image1", image1);

                        String image2 = "";

                        image2 += "data:image/png;base64,";
                        image2 += selectedImage2;


                        params.put("image2", image2);
                        String des = "";

                        String added_des = "";

                        added_des += description.getText().toString();

                        des += added_des;

                        params.put("description", des);


                        // onProgress shows the spinner. The success, zero-result, error and
                        // parse-failure callbacks hide it again.
                        send.setEnabled(false);
                        // The button is disabled before posting so a second tap cannot send twice.
                        // The zero-result, error and parse-failure callbacks enable it again,
                        // while success finishes the activity instead.
                        getApiManager().postRequest(EndPoints.UPDATEISSUR, new OnApiCallListeners() {
                            @Override
                            public void onResultOne(String url, String response) {


                                spinKit.setVisibility(View.GONE);
                                // The response is parsed with the application's shared Gson into
                                // ModelUpdateIssue, and its message is shown before the screen
                                // closes.
                                ModelUpdateIssue modelUpdateIssue = MainApplication.getgson().fromJson("" + response, ModelUpdateIssue.class);

                                Toast.makeText(UpdateIssueActivity.this, "" + modelUpdateIssue.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();

                            }

                            @Override
                            public void onResultZero(String url, String response) {
                                spinKit.setVisibility(View.GONE);
                                send.setEnabled(true);
                                // The raw response text is shown, prefixed with an empty string so
                                // a null shows as "null".
                                Snackbar.make(root, "" + response, Snackbar.LENGTH_SHORT).show();


                            }

                            @Override
                            public void onError(String url, com.androidnetworking.error.ANError error) {
                                spinKit.setVisibility(View.GONE);
                                send.setEnabled(true);
                                Snackbar.make(root, "" + error, Snackbar.LENGTH_SHORT).show();


                            }

                            @Override
                            public void onApiParseException(String url, String errorMessage) {
                                spinKit.setVisibility(View.GONE);
                                send.setEnabled(true);
                                Snackbar.make(root, "" + errorMessage, Snackbar.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onProgress(String url, String message) {
                                spinKit.setVisibility(View.VISIBLE);

                            }
                        }, params);


                    } else {

                        Toast.makeText(UpdateIssueActivity.this, "Upload Image", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });


        // FLAG is set to 1 before the picker opens, so the result that comes back fills the first
        // slot.
        firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG = 1;

                // The config gets two rounds of assignments and the later ones win: l ends false,
                // p ends 1, x ends 100, and the string fields end with the literal texts rather
                // than the resource strings.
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
                config.a = "#212121";
                config.g = "#000000";
                config.h = "#FFFFFF";
                config.i = "#FFFFFF";
                config.j_3 = "#4CAF50";
                config.k = "#212121";
                config.l = false;
                config.m = false;
                config.n = false;
                config.o = true;
                config.r = "album";
                config.s = "album";
                config.q = "done";
                config.t = "You have reached selection limit";
                config.p = 1;
                config.u = new j.t.a.f.d_2("ImagePicker", false);
                config.v = true;
                config.x = 100;
                config.w = true;
                Intent intent;
                // Because l ends false, ImagePickerActivity is launched with the config as a
                // parcelable extra, and the camera branch is not taken.
                if (!config.l) {
                    intent = new Intent(UpdateIssueActivity.this, ImagePickerActivity.class);
                    intent.putExtra("ImagePickerConfig", config);
                } else {
                    intent = new Intent(UpdateIssueActivity.this, CameraActivty.class);
                    intent.putExtra("ImagePickerConfig", config);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                }
                // x is 100, so the request code is 100, the case onActivityResult handles; a zero
                // x would also fall back to 100.
                int requestCode = config.x != 0 ? config.x : 100;
                if (config.l) overridePendingTransition(0, 0);
                startActivityForResult(intent, requestCode);
            }
        });


        // Same launch as the first image except FLAG is 2, so the compressed result goes to the
        // second slot.
        secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG = 2;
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
                config.a = "#212121";
                config.g = "#000000";
                config.h = "#FFFFFF";
                config.i = "#FFFFFF";
                config.j_3 = "#4CAF50";
                config.k = "#212121";
                config.l = false;
                config.m = false;
                config.n = false;
                config.o = true;
                config.r = "album";
                config.s = "album";
                config.q = "done";
                config.t = "You have reached selection limit";
                config.p = 1;
                config.u = new j.t.a.f.d_2("ImagePicker", false);
                config.v = true;

                config.x = 100;
                config.w = true;
                Intent intent;
                if (!config.l) {
                    intent = new Intent(UpdateIssueActivity.this, ImagePickerActivity.class);
                    intent.putExtra("ImagePickerConfig", config);
                } else {
                    intent = new Intent(UpdateIssueActivity.this, CameraActivty.class);
                    intent.putExtra("ImagePickerConfig", config);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                }
                int requestCode = config.x != 0 ? config.x : 100;
                if (config.l) overridePendingTransition(0, 0);
                startActivityForResult(intent, requestCode);
            }
        });


    }
}
