/*
 * Collects a driver's second registration step and posts it to the phase-two sign-up endpoint: a
 * profile photo, a service area for the configured country, an address, and optional gender,
 * smoker and referral fields. onCreate loads the areas and driver id from the launching intent's
 * extras. Camera and gallery picks return through onActivityResult, are written to a file in app
 * storage and pass through comppressImageFile, which sets the preview and the Base64 string in
 * selectedImage. fetchSignupapi runs validateFields, builds the request map and hands the reply to
 * onApiCallListeners, which swaps the spinner and proceed button and on success opens phase three.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.AppUitls;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImageView;

import j.z.a.h_2;

import rx.functions.Action1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterActivityPhaseTwo extends BaseActivity {

    private static final String TAG ="RegisterActivityPhaseTwo" ;
    /**
     * Zero, used both as the first array index and as the length an empty referral code is
     * compared against.
     */
    public static final int defaultValue= 0;
    /**
     * Request code for the camera capture intent; the gallery pick uses the literal 101 instead.
     */
    private static final int CAMERS_PICKER =122;
    /**
     * Request code shared by the camera permission request and its result handling in
     * onRequestPermissionsResult.
     */
    private static final int RC_CAMERA_PERM = 123;
    @BindView(R.id.profileImage)
    public RoundedImageView profileImage;
    @BindView(R.id.edtAddressLine)
    public EditText edtAddressLine;
    @BindView(R.id.edtCity)
    public EditText edtCity;
    @BindView(R.id.edtPostalCode)
    public EditText edtPostalCode;
    @BindView(R.id.proceedButton)
    public Button proceedButton;
    @BindView(R.id.spinKit)
    public SpinKitView spinKit;
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.layput_postal)
    public LinearLayout layput_postal;
    @BindView(R.id.genderText)
    public TextView genderText;
    @BindView(R.id.genderRadioGroup)
    public RadioGroup genderRadioGroup;
    @BindView(R.id.male_radio_button)
    public RadioButton male_radio_button;
    @BindView(R.id.website_text)
    public EditText website_text;
    @BindView(R.id.website_header_text)
    public TextView website_header_text;
    @BindView(R.id.website_layout)
    public LinearLayout website_layout;
    @BindView(R.id.referalText)
    public TextView referalText;
    @BindView(R.id.referalCodeEdt)
    public EditText referalCodeEdt;
    @BindView(R.id.tv_address_line)
    public TextView tv_address_line;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.tv_postal)
    public TextView tv_postal;

    @BindView(R.id.areaHeaderText)
    public TextView areaHeaderText;
    @BindView(R.id.areaText)
    public TextView areaText;
    @BindView(R.id.areaLayout)
    public LinearLayout areaLayout;
    @BindView(R.id.smokerText)
    public TextView smokerText;
    @BindView(R.id.smokerRadioGroup)
    public RadioGroup smokerRadioGroup;
    @BindView(R.id.smokerLayout)
    public LinearLayout smokerLayout;
    @BindView(R.id.llBackSignup)
    public LinearLayout llBackSignup;
    @BindView(R.id.allowPassengerSmokeCheckBox)
    public CheckBox allowPassengerSmokeCheckBox;

    /**
     * Areas for the country code passed in the intent; stays null if loading fails in onCreate,
     * which chooseArea reports to the user.
     */
    private List<ModelConfiguration.DataBean.CountriesBean.CountryAreaBean> areas;
    public String imagePathCompressed = "";
    public File file;

    /**
     * Starts as "NA" and keeps that value if the intent extras cannot be read; it is sent as
     * driver_id as-is.
     */
    private String driverId ="NA";
    /**
     * Null until the user picks an entry in chooseArea; validateFields refuses to pass while it is
     * null, so the request code can read its id safely.
     */
    private ModelConfiguration.DataBean.CountriesBean.CountryAreaBean selectedArea = null;
    /**
     * "NA" marks that no photo has been processed yet; comppressImageFile replaces it with the
     * Base64 text of the chosen image.
     */
    private String selectedImage = "NA";


    public void chooseArea(View view) {

        // Without a loaded area list there is nothing to offer, so the user gets a message and no
        // dialog opens.
        if (areas == null) {
            Snackbar.make(root, "" + "Found No Area, please check configuration", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Names are copied in list order so the index the dialog reports maps straight back to
        // areas.get(index); an empty list gives a dialog with no rows.
        String[] items = new String[areas.size()];
        for (int i = defaultValue; i < areas.size(); i++) {
            items[i] = areas.get(i).getAreaName();
        }

        // Prepare Alert Builder for Shown to User
        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivityPhaseTwo.this);

        // Prepare the title of Dialoge
        String title = "" + getString(R.string.select_your_Area);
        builder.setTitle(title);

        // Set List dialog
        builder.setItems(items, (dialog, item) -> {
            // The chosen area is kept for validation and for the country_area_id and
            // COUNTRY_AREA_ID values sent later.
            selectedArea = areas.get(item);
            areaText.setText("" + selectedArea.getAreaName());
            areaText.setTextColor(getResources().getColor(R.color.colorPrimary));
        });


        // finally Create Our Alert Dialog and show TO Other
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 reads a list extra named "ImagePickerImages" and builds a file Uri from the
        // first entry; this path does not touch selectedImage.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {

            ArrayList<j.t.a.f.c> images = data.getParcelableArrayListExtra("ImagePickerImages");
            Uri resultUri = Uri.fromFile(new File("" + images.get(0).h));


            h_2.a(resultUri).a(RegisterActivityPhaseTwo.this);


        }

        // Request 203 reads its result through h_2; on success only the Uri is taken, and on
        // result code 204 the carried exception's message is shown.
        if (requestCode == 203) {
            CropImageView.b result = h_2.g(data);

            if (resultCode == RESULT_OK) {

                Uri uri = result.g;

                // You will get data  ---> Destination Uri from this result


            } else if (resultCode == 204) {
                // There is Error During crop Of the Capured or Selected Capured Image
                Exception error = result.h;
                Snackbar.make(rootView, "" + error.getMessage(), Snackbar.LENGTH_SHORT).show();

            }

        }

        // Camera result: the thumbnail bitmap in the "data" extra is saved as docs.jpg in app
        // files and then processed like a gallery pick. Any exception here, including from a
        // missing data extra, is printed and otherwise ignored.
        if (requestCode == CAMERS_PICKER) {
        try {
            file = savebitmap ((Bitmap) data.getExtras ().get ("data"),"docs");
            Uri destination = data.getData();
            URI path =file.toURI ();

            comppressImageFile (path);

        } catch (Exception e) {
            e.printStackTrace ();
        }

    }


        // Gallery result: the picked content Uri is copied into app storage first, because
        // comppressImageFile works from a file path rather than a content Uri.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            file = null;
            Uri uri = data.getData();
            try {
                file = fileAccessForAndroidQ(uri);
                URI path  = file.toURI ();
                comppressImageFile (path);
            } catch (Exception e) {
                e.printStackTrace ();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the bitmap as a full-quality JPEG named myfilename plus ".jpg" in the app files
     * directory, replacing any earlier file of that name. A write failure is only logged, and the
     * File is returned regardless, so it may be missing or partial.
     */
    public File savebitmap(Bitmap bmp, String myfilename) {
        Context context = getApplicationContext ();
        File filesDir = context.getFilesDir ();

        String extension = ".jpg";
        File imageFile = new File (filesDir, myfilename + extension);

        try {

            FileOutputStream out = new FileOutputStream (imageFile);
            bmp.compress (Bitmap.CompressFormat.JPEG,   100, out);
            out.flush ();
            out.close ();

        } catch (Exception e) {

            Log.e (this.getClass ().getSimpleName (), "Error writing bitmap", e);
        }

        return imageFile;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phasetwo);
        // Views must be bound before setViewAccordingToConfiguration and the rest of the screen
        // touch them.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(root);
        setViewAccordingToConfiguration();
        try {
            // If the extras are absent, the exception skips both assignments, leaving areas null
            // and driverId at "NA"; the failure is shown in a snackbar.
            areas = configurationManager.getAreaAccordingToCountryCode(""+getIntent().getExtras().getString("COUNTRY_CODE"));
            driverId = getIntent().getExtras().getString("DRIVER_ID");
        } catch (Exception e) {
            Snackbar.make(root, "Exception : " + e.getMessage(), Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Offers Camera at index 0 and Gallery at index 1; the click handler relies on that order,
     * sending 0 to cameraTask and anything else to a gallery pick under request code 101.
     */
    public void onPhotoButtonClick(View view) {
        // Pick Image From Gallery Or Camera.

        // PopUp Dialog Box TO Choose Image Mode
        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivityPhaseTwo.this);

        String title = getString(R.string.upload_photos);
        builder.setTitle(title);


        String[] items = new String[2];
        items[defaultValue] = getString(R.string.camera);
        items[1] = getString(R.string.gallery);

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
        for (String name : items)
            adapter.add(name);



        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());

        builder.setAdapter(adapter, (dialog, which) -> {
            if (which == 0) {
                cameraTask();
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 101);
            }
        });
        builder.show();
    }

    /**
     * Turns the URI back into a File and runs it through the m.a.a.a chain subscribed on the io
     * scheduler. The success callback shows the returned file in profileImage and stores its
     * Base64 text in selectedImage, which clears the missing-photo check in validateFields. Any
     * failure reaches showErrorDialoge with the message.
     */
    private void comppressImageFile(URI path) {

        m.a.a.a.b(this).a(new File(path.getPath())).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(x.g.b.a.a()).subscribe(new Action1<File>() {
            @Override
            public void call(File file) {
                try {

                    profileImage.setImageBitmap(
                            AppUitls.handleSamplingAndRotationBitmap(RegisterActivityPhaseTwo.this, file.getPath()));
                    selectedImage = AppUitls.getBase64mage(RegisterActivityPhaseTwo.this, file.getPath());


                } catch (Exception e) {
                    Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showErrorDialoge("comppressImageFile()", "" + throwable.getMessage());
            }
        });

    }

    /**
     * Runs in two passes. The first resets each filled field to grey and sets the flag true. The
     * second marks each missing field red and sets it false. The result is true exactly when no
     * second-pass check fires, because in that case an area is chosen and the first pass has
     * already set the flag. Example: area, photo and address filled, city empty; the first pass
     * sets true, the city check sets false, so false is returned.
     */
    private boolean validateFields() {
        boolean isAllFieldsRight = false;

        if (selectedArea != null) {
            areaHeaderText.setTextColor(getResources().getColor(R.color.muted_grey));
            areaText.setTextColor(getResources().getColor(R.color.colorPrimary));
            areaLayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
            isAllFieldsRight = true;
        }

        if(!selectedImage.equals ("NA")) {
            isAllFieldsRight = true;
        }

        // The referral code only counts toward the result when the configuration makes it
        // mandatory at signup.
        if (configurationManager.isReferCodeMandatoryAtSignup() && referalCodeEdt.getText().toString().length() != defaultValue) {
            referalText.setTextColor(getResources().getColor(R.color.muted_grey));
            referalCodeEdt.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
            isAllFieldsRight = true;
        }

        if (!edtAddressLine.getText().toString().equals("")) {
            tv_address_line.setTextColor(getResources().getColor(R.color.muted_grey));
            edtAddressLine.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
            isAllFieldsRight = true;
        }

        if(!edtCity.getText().toString().equals("")) {
            tv_city.setTextColor(getResources().getColor(R.color.muted_grey));
            edtCity.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
            isAllFieldsRight = true;
        }

        // Gender is checked only when the configuration enables it; -1 means no radio button in
        // the group is selected.
        if (configurationManager.isGender()) {
            if (genderRadioGroup.getCheckedRadioButtonId() != -1) {
                genderRadioGroup.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                isAllFieldsRight = true;
            }
        }

        if(!edtPostalCode.getText().toString().equals("")) {
            tv_postal.setTextColor(getResources().getColor(R.color.muted_grey));
            edtPostalCode.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
            isAllFieldsRight = true;
        }


            //Validations
            if (selectedArea == null) {
                areaHeaderText.setTextColor(getResources().getColor(R.color.muted_red));
                areaText.setTextColor(getResources().getColor(R.color.muted_red));
                areaLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                isAllFieldsRight = false;
            }

            // The photo has no text field, so its error is drawn as a red border and outline on
            // the image view itself.
            if(selectedImage.equals ("NA")){
                profileImage.mutateBackground (true);
                profileImage.setBorderColor (getResources ().getColor (R.color.muted_red));
                profileImage.setBorderWidth (getResources ().getDimension (R.dimen.corner_radius));
                profileImage.setBackground (getResources ().getDrawable (R.drawable.red_rounded_corner_outline));
                isAllFieldsRight = false;
            }


            if (edtAddressLine.getText().toString().equals("")) {
                tv_address_line.setTextColor(getResources().getColor(R.color.muted_red));
                edtAddressLine.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                isAllFieldsRight = false;
            }

            if (edtCity.getText().toString().equals("")) {
                tv_city.setTextColor(getResources().getColor(R.color.muted_red));
                edtCity.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                isAllFieldsRight = false;
            }

            if (edtPostalCode.getText().toString().equals("")) {
                tv_postal.setTextColor(getResources().getColor(R.color.muted_red));
                edtPostalCode.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                isAllFieldsRight = false;
            }

            if (configurationManager.isGender()) {
                if (genderRadioGroup.getCheckedRadioButtonId() == -1) {
                    genderRadioGroup.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                    isAllFieldsRight = false;
                }
            }

            if (configurationManager.isReferCodeMandatoryAtSignup() && referalCodeEdt.getText().toString().length() == defaultValue) {
                referalText.setTextColor(getResources().getColor(R.color.muted_red));
                referalCodeEdt.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                isAllFieldsRight = false;
            }


        return isAllFieldsRight;
    }


    public void onSignUpButtonClick(View view) {

        hidekeyBoard ();

        fetchSignupapi ();

    }

    /**
     * Validates first and only sends when every required field passes. Otherwise it shows one
     * message chosen in a fixed order: photo, address, city, postal code. Any other failure, such
     * as area, gender or referral, falls to the generic mandatory-field message.
     */
    public final void fetchSignupapi() {

        {
            if (validateFields()) {


                HashMap<String, String> hashMap = new HashMap<>();
                // Smoker type is "1" only when the yes button is checked, so a hidden or
                // unanswered smoker group sends "0".
                hashMap.put("smoker_type", smokerRadioGroup.getCheckedRadioButtonId() == R.id.yes_smoker_radio_button ? "1" : "0");
                hashMap.put("country_area_id", "" + selectedArea.getId());
                hashMap.put("driver_address", "" + edtAddressLine.getText().toString());
                hashMap.put("city", "" + edtCity.getText().toString());
                hashMap.put("postal_code", "" + edtPostalCode.getText().toString());
                hashMap.put("gender", configurationManager.isGender() ? "1" : "0");
                hashMap.put("allow_other_smoker", allowPassengerSmokeCheckBox.isChecked() ? "1" : "0");

                // Any state other than male, including no selection when gender is not configured,
                // sends "2".
                hashMap.put("driver_gender", genderRadioGroup.getCheckedRadioButtonId() == R.id.male_radio_button ? "1" : "2");
                hashMap.put("driver_id", driverId);
                hashMap.put("referral_code", "" + referalCodeEdt.getText().toString());
                // The map is logged before the image is added, so the long Base64 string stays out
                // of the log.
                Log.e("hashmapp",hashMap.toString());
                // The stored Base64 text gets a data-URI prefix here; selectedImage itself holds
                // only the encoded bytes.
                hashMap.put("profile_image", "data:image/png;base64," + selectedImage);

                // The reply is routed to onApiCallListeners below, which owns the spinner and
                // button state from here on.
                apiManager.postRequest(EndPoints.SignUpPhaseTwo, onApiCallListeners, hashMap);

            } else {
                if(selectedImage.equals ("NA")){
                    Snackbar.make(root, "" + getResources().getString(R.string.please_select_image), Snackbar.LENGTH_SHORT).show();

                } else if (edtAddressLine.getText().toString().equals("")) {
                    Snackbar.make(root, "" + getResources().getString(R.string.please_enter_proper_address), Snackbar.LENGTH_SHORT).show();

                } else if (edtCity.getText().toString().equals("")) {
                    Snackbar.make(root, "" + getResources().getString(R.string.please_enter_city), Snackbar.LENGTH_SHORT).show();

                } else if (edtPostalCode.getText().toString().equals("")) {
                    Snackbar.make(root, "" + getResources().getString(R.string.please_enter_postal_code), Snackbar.LENGTH_SHORT).show();

                } else {
                    Snackbar.make(root, "" + getResources().getString(R.string.mandatory_fied_miss_incorrect), Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Reacts to the sign-up request's progress and outcome. Every failure path hides the spinner
     * and shows the proceed button again so the user can resubmit, while success moves on to phase
     * three.
     */
    private OnApiCallListeners onApiCallListeners = new OnApiCallListeners() {
        @Override
        public void onApiParseException(String message, String original) {
            Snackbar.make(rootView, "" + original, Snackbar.LENGTH_SHORT).show();
            spinKit.setVisibility(View.GONE);
            proceedButton.setVisibility(View.VISIBLE);

        }

        @Override
        public void onError(String original, com.androidnetworking.error.ANError errorInfo) {
            spinKit.setVisibility(View.GONE);
            proceedButton.setVisibility(View.VISIBLE);
            // The error handler gets a callback that runs fetchSignupapi again, which re-validates
            // the fields before sending.
            handleApiErroCode(errorInfo, () -> fetchSignupapi());

        }

        @Override
        public void onProgress(String message, String original) {

            // Only the ON_START progress key switches to the loading state; other progress
            // messages change nothing.
            if (("" + ApiListenerKeys.ON_START).equals(original)) {
                spinKit.setVisibility(View.VISIBLE);
                proceedButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onResultOne(String message, String original) {

            // The driver id is read again from the intent extras rather than from driverId;
            // selectedArea is non-null here because validation required it before the request was
            // sent.
            startActivity(new Intent(RegisterActivityPhaseTwo.this, RegisterActivityPhaseThree.class)
                    .putExtra("DRIVER_ID", "" + getIntent().getExtras().getString("DRIVER_ID"))
                    .putExtra("COUNTRY_AREA_ID", "" + selectedArea.getId()));
            finish();
        }

        @Override
        public void onResultZero(String message, String original) {
            Snackbar.make(rootView, "" + original, Snackbar.LENGTH_SHORT).show();
            spinKit.setVisibility(View.GONE);
            proceedButton.setVisibility(View.VISIBLE);
        }
    };


    /**
     * Only switches optional sections on when their configuration flag is set and never hides
     * anything. The male button and postal layout are always made visible.
     */
    private void setViewAccordingToConfiguration() {


        if (configurationManager.isGender()) {
            genderText.setVisibility(View.VISIBLE);
            genderRadioGroup.setVisibility(View.VISIBLE);
        }

        if (configurationManager.isSmoker()) {
            smokerText.setVisibility(View.VISIBLE);
            smokerLayout.setVisibility(View.VISIBLE);
        }

        male_radio_button.setVisibility(View.VISIBLE);
        layput_postal.setVisibility(View.VISIBLE);

        if (configurationManager.isReferenceAvaialble()) {
            referalCodeEdt.setVisibility(View.VISIBLE);
            referalText.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Shows a bottom dialog saying the account was created; pressing OK opens LoginActivity and
     * closes this screen.
     */
    private void showAlert() {

        AlertBottonDialog.newInstance("" + getString(R.string.sign_up_successsfull),
                "" + getString(R.string.your_account_is_created),
                new AlertBottonDialog.OnAlertDialogDismissListener() {
                    @Override
                    public void onOkClick() {
                        startActivity(new Intent(RegisterActivityPhaseTwo.this, LoginActivity.class));
                        finish();
                    }
                }).show(getSupportFragmentManager(), "alert");
    }


    /**
     * Sends an image-capture intent under CAMERS_PICKER when the n.a.a.a.a.u check on the camera
     * permission returns true. Otherwise it calls n.a.a.a.a.K with the rationale text and
     * RC_CAMERA_PERM, and a later grant reaches this method again through
     * onRequestPermissionsResult. A missing camera app is ignored silently.
     */
    @v.a.a.a(RC_CAMERA_PERM)
    public void cameraTask() {
        if (n.a.a.a.a.u(this, "android.permission.CAMERA")) {
            try {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                try {
                    startActivityForResult(intent, CAMERS_PICKER);
                } catch (ActivityNotFoundException e) {

                }
            } catch (Exception e) {
            }
        } else {
            n.a.a.a.a.K(this, getString(R.string.rationale_camera),
                    RC_CAMERA_PERM, "android.permission.CAMERA");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only a granted camera request opens the camera; a denial is not asked for again.
            if (requestCode == RC_CAMERA_PERM && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraTask();
            }
        } catch (Exception e) {
        }

    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Copies a content Uri into the app files directory under the provider's display name. new
     * File(name).getName() keeps only the last path segment, so a name with slashes cannot place
     * the copy elsewhere. The copy uses a 1024-byte buffer and is told to close the streams. On
     * any exception a toast shows the message and the method returns null, or the file if the
     * failure came during the copy.
     */
    public File fileAccessForAndroidQ(Uri iUri) {
        File destinationFile = null;
        try{
            ParcelFileDescriptor parcelFileDescriptor;
            parcelFileDescriptor = getContentResolver().openFileDescriptor(iUri, "r", null);
            FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());

            Cursor returnCursor = getContentResolver().query(iUri, null, null, null, null);
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            String name = (returnCursor.getString(nameIndex));

            destinationFile = new File(getFilesDir(), new File(name).getName());

            com.google.android.gms.common.util.IOUtils.copyStream(inputStream, new FileOutputStream(destinationFile), true, 1024);
        } catch (Exception e ) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return destinationFile;
    }

}
