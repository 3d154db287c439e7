/*
 * Parses the DOCUMENT extra once in onCreate and fills the name, number and date from it. The
 * document's link is shown either as a PDF, copied on the io scheduler into the cache, or as an
 * image through Glide. Tapping the image opens the picker with request code 100; onActivityResult
 * shows the picked picture and keeps its base64 text in selectedImage. Tapping the date text runs
 * onDateClick, which writes expiryDate. updateDocument checks the photo, number and date in that
 * order before posting them, and a success shows the server's message and closes the screen.
 */
package com.ixromex.multiserviceoperator.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.github.barteksc.pdfviewer.PDFView;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.AppUitls;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelDocumentList;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * One document of the driver (extra DOCUMENT: the document list's row as JSON): its photo, or its
 * pages when it is a PDF, its number and, where the document expires, its expiry date. The driver
 * picks a new photo, edits the number and date, and sends them for review.
 */
public class DocumentViewerActivity extends BaseActivity {

    public LinearLayout llBackSignup;
    public ImageView documentImage;
    public LinearLayout rootView;
    public PDFView pdfview;
    public TextView dateText;
    public ImageView backButton;
    public TextView documentNameText;
    public EditText documentNumberEdt;
    public LinearLayout documentNumberLayout;
    public LinearLayout expiryDateLayout;
    public Button updateButton;
    public LinearLayout loadingLayout;
    public LinearLayout mainLayout;
    public TextView doucmentNoHeadText;
    public TextView expiryDateHeadText;

    /**
     * Read again by updateDocument for the id, the vehicle id, the already held image link and
     * whether a date is required.
     */
    private ModelDocumentList.DataBean document;
    /** The base64 text of a newly picked photo, "NA" until one is picked. */
    private String selectedImage = "NA";
    /** y-M-d, as the server takes it; "" until chosen. */
    private String expiryDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_viewer);
        ButterKnife.bind(this);
        attachRootView(rootView);
        document = MainApplication.getgson().fromJson("" + getIntent().getStringExtra("DOCUMENT"), ModelDocumentList.DataBean.class);
        documentNameText.setText("" + document.getDocument_name());
        // A null number or date becomes "", so the checks in updateDocument treat it as missing
        // rather than as the text "null".
        documentNumberEdt.setText(document.getDocument_number() == null ? "" : document.getDocument_number());
        expiryDate = document.getExpire_date() == null ? "" : document.getExpire_date();
        dateText.setText(expiryDate);
        // When no date is required the row is hidden and updateDocument skips the date check.
        // expire_date is still sent as loaded or as "".
        expiryDateLayout.setVisibility(document.isExpire_date_required() ? View.VISIBLE : View.GONE);
        // A null link becomes the text "null", which fails the .pdf test and goes to Glide.
        String link = "" + document.getDocument_image();
        if (link.endsWith(".pdf")) {
            documentImage.setVisibility(View.GONE);
            pdfview.setVisibility(View.VISIBLE);
            // The viewer opens only local files, so the server's link is copied into the cache first.
            rx.Observable.fromCallable(() -> {
                // The cache file name is fixed, so each PDF opened replaces the previous copy.
                File file = new File(getCacheDir(), "document.pdf");
                com.google.android.gms.common.util.IOUtils.copyStream(new URL(link).openStream(), new FileOutputStream(file), true, 1024);
                return file;
            }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(x.g.b.a.a())
                    .subscribe(file -> pdfview.fromFile(file).load(), e -> showSnackbar("" + e.getMessage()));
        } else {
            com.bumptech.glide.Glide.with((android.app.Activity) this).load(link).into(documentImage);
        }
        // Request code 100 ties the picker's answer to the check in onActivityResult.
        documentImage.setOnClickListener(v -> startActivityForResult(new Intent(this, ImagePickerActivity.class), 100));
        dateText.setOnClickListener(v -> onDateClick());
        backButton.setOnClickListener(v -> finish());
        llBackSignup.setOnClickListener(v -> finish());
        updateButton.setOnClickListener(v -> updateDocument());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick for code 100 that carries data is handled; a cancelled pick leaves
        // the preview and selectedImage as they were.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<j.t.a.f.c> images = data.getParcelableArrayListExtra("ImagePickerImages");
            try {
                pdfview.setVisibility(View.GONE);
                documentImage.setVisibility(View.VISIBLE);
                // Only the first picked item is used; the preview bitmap and the base64 text are
                // both made from it.
                documentImage.setImageBitmap(AppUitls.handleSamplingAndRotationBitmap(this, images.get(0).h));
                // If either step throws, selectedImage keeps its earlier value and the message is
                // shown.
                selectedImage = AppUitls.getBase64mage(this, images.get(0).h);
            } catch (Exception e) {
                showSnackbar("" + e.getMessage());
            }
        }
    }

    /** Expiry date picker; today is the earliest day. */
    private void onDateClick() {
        Calendar now = Calendar.getInstance();
        // DatePicker months run from 0 to 11, hence month + 1. Parts are not zero-padded, so month
        // index 2 and day 5 give "-3-5" after the year.
        DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, day) -> {
            expiryDate = "" + year + "-" + (month + 1) + "-" + day;
            dateText.setText(expiryDate);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The minimum sits one second before the present moment, so today stays selectable while
        // earlier days are blocked.
        picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        picker.show();
    }

    /** Needs a photo (new or already held), a number and, where the document expires, the date. */
    public final void updateDocument() {
        // A photo counts as present when one was picked or the document already has a non-empty
        // link. The checks run in order, and only the first one that fails is shown.
        if (selectedImage.equals("NA") && (document.getDocument_image() == null || document.getDocument_image().length() == 0)) {
            showSnackbar(getString(R.string.please_select_image));
        } else if (documentNumberEdt.getText().toString().trim().length() == 0) {
            showSnackbar(getString(R.string.please_enter_number));
        } else if (document.isExpire_date_required() && expiryDate.length() == 0) {
            showSnackbar(getString(R.string.please_select_expiry_date));
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("document_id", "" + document.getId());
            params.put("driver_vehicle_id", "" + document.getDriver_vehicle_id());
            params.put("document_number", documentNumberEdt.getText().toString().trim());
            // Sent whether or not the document needs a date: the loaded value, a newly picked one,
            // or "".
            params.put("expire_date", expiryDate);
            // Without a new photo an empty document_image is sent. A picked photo gets the PNG
            // data-URI prefix whatever format it came in.
            params.put("document_image", selectedImage.equals("NA") ? "" : "data:image/png;base64," + selectedImage);
            getApiManager().postRequest(EndPoints.UploadDocument, new OnApiCallListeners() {
                @Override
                public void onProgress(String tag, String progress) {
                    // The form is hidden behind the loader while the request runs and shown again
                    // on any later progress.
                    boolean loading = ("" + ApiListenerKeys.ON_START).equals(progress);
                    loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
                    mainLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onResultOne(String tag, String response) {
                    // The success answer is parsed with the list model only to read its message.
                    Toast.makeText(DocumentViewerActivity.this, "" + MainApplication.getgson().fromJson(response, ModelDocumentList.class).getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onResultZero(String tag, String message) {
                    showSnackbar("" + message);
                }

                @Override
                public void onApiParseException(String tag, String message) {
                    showSnackbar("Parsing Exception" + message);
                }

                @Override
                public void onError(String tag, ANError error) {
                    // The retry runs updateDocument again, so it re-validates and reads the
                    // current inputs rather than the first attempt's values.
                    handleApiErroCode(error, () -> updateDocument());
                }
            }, params);
        }
    }
}
