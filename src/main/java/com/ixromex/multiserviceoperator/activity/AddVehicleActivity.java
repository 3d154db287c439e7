/*
 * Runs a screen where a driver adds a vehicle, either by filling in a form or by loading an
 * existing vehicle from a code and confirming it with an OTP. On start it shows or hides parts of
 * the form from the configuration manager and loads the picker lists for the area passed in the
 * intent. Each picker writes a chosen id, key or value into a String field that holds "NA" until
 * then, and choosing a make loads the matching model list. Photos come from the camera, the
 * gallery or another image result and are kept as Base64 text for one of two slots, set by the
 * last photo click. Proceed either validates the form and posts it to AddVehicle, or asks for an
 * OTP and posts it with the loaded vehicle id to AddRequestVehicle; the text of vehcileCodeButton
 * decides which, and both posts share one listener that stores the new vehicle id and closes the
 * screen.
 */
package com.ixromex.multiserviceoperator.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.AppUitls;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomAddVehicleFromCodeDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomInputDialog;
import com.ixromex.multiserviceoperator.dialogs.LoadingDialogue;
import com.ixromex.multiserviceoperator.models.ModelVehicle;
import com.ixromex.multiserviceoperator.models.ModelVehicleConfiguration;
import com.ixromex.multiserviceoperator.models.ModelVehicleDetails;
import com.ixromex.multiserviceoperator.models.Modelvehiclemodel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImageView;


import j.z.a.h_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * The label of vehcileCodeButton works as the mode flag: when it reads add_own_vehicle, a vehicle
 * was loaded from a code and Proceed asks for an OTP, and any other label means the manual form is
 * in use. Picker choices live in String fields that hold "NA" until chosen, and the two photos are
 * held as Base64 text, so validation and the request read these fields rather than the views,
 * except for the typed number and free-text make and model.
 */
public class AddVehicleActivity extends BaseActivity {

    /**
     * Zero serves as the empty marker twice: text lengths are compared with it in validateFields,
     * and the loaded vehicle's baby seat, AC and wheelchair flags count as on for any other value,
     * so a flag of 2 still checks its switch.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Every view below stays null until ButterKnife.bind runs in onCreate, so no method that
     * touches them may run before that call.
     */
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.vehicle_text)
    public TextView vehicleText;
    @BindView(R.id.vehicle_header_text)
    public TextView vehicleHeaderText;
    @BindView(R.id.vehcile_code_button)
    public TextView vehcileCodeButton;
    @BindView(R.id.vechileType_text)
    public TextView vechileTypeText;
    @BindView(R.id.vehicle_type_layout)
    public LinearLayout vehicleTypeLayout;
    @BindView(R.id.vehicle_colour_text)
    public TextView vehicleColourText;
    @BindView(R.id.vehicle_colour_layout)
    public LinearLayout vehicleColourLayout;
    @BindView(R.id.vehicle_code_text)
    public TextView vehicleCodeText;
    @BindView(R.id.vehicle_code_layout)
    public LinearLayout vehicleCodeLayout;
    @BindView(R.id.vehicle_make_text)
    public TextView vehicleMakeText;
    @BindView(R.id.vehicle_make_layout)
    public LinearLayout vehicleMakeLayout;
    @BindView(R.id.vehicle_model_text)
    public TextView vehicleModelText;
    @BindView(R.id.vehicle_model_layout)
    public LinearLayout vehicleModelLayout;
    @BindView(R.id.modelYear_text)
    public TextView modelYearText;
    @BindView(R.id.model_year_layout)
    public LinearLayout modelYearLayout;
    @BindView(R.id.vehicle_number)
    public EditText vehicleNumberEdt;
    @BindView(R.id.acNonAc_switch)
    public SwitchCompat acNonAcSwitch;
    @BindView(R.id.acNonAc_layout)
    public LinearLayout acNonAcLayout;
    @BindView(R.id.babySeats_switch)
    public SwitchCompat babySeatsSwitch;
    @BindView(R.id.beabySeats_layout)
    public LinearLayout beabySeatsLayout;
    @BindView(R.id.wheelChair_switch)
    public SwitchCompat wheelChairSwitch;
    @BindView(R.id.wheelChair_layout)
    public LinearLayout wheelChairLayout;
    @BindView(R.id.back)
    public LinearLayout back;
    @BindView(R.id.vehicle_image_view)
    public RoundedImageView vehicleImageView;
    @BindView(R.id.vehicle_number_plate_image_view)
    public RoundedImageView vehicleNumberPlateImageView;
    @BindView(R.id.vehicle_photoText)
    public TextView vehiclePhotoText;
    @BindView(R.id.vehicle_numberPhotoText)
    public TextView vehicleNumberPhotoText;
    @BindView(R.id.proceed_button)
    public Button proceedButton;
    @BindView(R.id.butonLayout)
    public LinearLayout butonLayout;
    @BindView(R.id.loadingBar_layout)
    public LinearLayout loadingBarLayout;
    @BindView(R.id.vehicledropImage)
    public ImageView vehicleModelDropImage;
    @BindView(R.id.vehicle_modelspinKit)
    public SpinKitView vehicleModelSpinKit;
    @BindView(R.id.vechiclemodel_headerText)
    public TextView vehicleModelHeaderText;
    @BindView(R.id.vehiclemake_headerText)
    public TextView vehicleMakeHeaderText;
    @BindView(R.id.date_register_text)
    public TextView dateregisterText;
    @BindView(R.id.register_date_headText)
    public TextView registerDateHeadText;
    @BindView(R.id.date_expiry_text)
    public TextView dateexpiryText;
    @BindView(R.id.expiry_date_headText)
    public TextView expiryDateHeadText;
    @BindView(R.id.expiryDate_layout)
    public LinearLayout expiryDateLayout;
    @BindView(R.id.registerDate_layout)
    public LinearLayout registerDateLayout;
    /**
     * Free-text make input; it replaces the make picker when isVehicleMake is on, and its text is
     * then sent as vehicle_make_id instead of a picker id.
     */
    @BindView(R.id.vehicleTypeEnableText)
    public EditText vehicleMakeTextEnable;


    /**
     * Free-text model input, shown instead of the model picker when isVehicleModel is on; its text
     * is then sent as vehicle_model_id.
     */
    @BindView(R.id.vehicleModelEnableText)
    public EditText vehicleModelTextEnable;
    /**
     * Created once in onCreate and reused for every submit; the shared listener shows it on
     * ON_START and dismisses it on any other progress value.
     */
    private LoadingDialogue loadingDialogue;

    /**
     * Empty until a date is picked; the pickers store year-month-day with no zero padding, which
     * is the text sent to the server and the text checkdatevalidate compares.
     */
    private String DOCUMENT_EXPIRY_DTAE = "";
    private String DOCUMENT_REGISTER_DTAE = "";


    /**
     * One listener serves both submit calls, saveVehicleDetails and
     * fetchsaveRequestedVehicleDetails, so a success ends the same way on either path: the
     * returned driver_vehicle_id goes to the session and the screen closes after the alert.
     */
    private OnApiCallListeners onApiCallListeners = new OnApiCallListeners() {
        @Override
        public void onProgress(String key, String value) {
            // Any progress value other than ON_START is taken as the end of the call and closes
            // the loading dialog.
            if (value.equals(ApiListenerKeys.ON_START)) {
                loadingDialogue.show(getSupportFragmentManager(), "loading");
            } else {
                loadingDialogue.dismiss();
            }
        }

        @Override
        public void onResultOne(String key, String value) {
            // The vehicle id is written to the session before the alert is shown, so it is stored
            // even if the user never presses OK.
            ModelVehicle modelVehicle = MainApplication.getgson()
                    .fromJson(value, ModelVehicle.class);
            getSessionmanager().setVehicleId(String.valueOf(modelVehicle.getData().getDriver_vehicle_id()));
            AlertBottonDialog alertBottonDialog = AlertBottonDialog.newInstance("" + getString(R.string.vehicle_added),
                    "" + getString(R.string.new_vehicle_is_added), new
                            AlertBottonDialog
                                    .OnAlertDialogDismissListener() {
                                @Override
                                public void onOkClick() {
                                    finish();
                                }
                            });
            // Cancel is turned off so the alert can only be left through OK, which finishes the
            // activity.
            alertBottonDialog.setCancelable(false);
            alertBottonDialog.show(getSupportFragmentManager(), "alert");
        }

        @Override
        public void onError(String key, com.androidnetworking.error.ANError error) {
            // In code mode the retry asks for the OTP again; otherwise it resubmits the whole form,
            // reading the field values as they are at retry time.
            handleApiErroCode(error, () -> {
                if (vehcileCodeButton.getText().toString().equals("" + getString(R.string.add_own_vehicle))) {
                    showOtpInputDialog();
                } else {
                    saveVehicleDetails();
                }
            });
        }

        @Override
        public void onResultZero(String key, String message) {
            // The loading dialog is dismissed here as well as in onProgress, then the server's
            // message is shown unchanged.
            loadingDialogue.dismiss();
            Snackbar.make(rootView, "" + message, Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void onApiParseException(String key, String message) {
            loadingDialogue.dismiss();
            Snackbar.make(rootView, "" + message, Snackbar.LENGTH_SHORT).show();
        }
    };
    /**
     * "NA" marks an unchosen value throughout: type, make, model, code and model year hold ids or
     * keys from the server lists, colour holds the display value, and the two photos hold Base64
     * text. validateFields, validateLaterAddedFileds and fetchVehicleModel all test for this exact
     * string.
     */
    private String selectedvehicleType = "NA";
    private String selectedvehicleMake = "NA";
    private String selectedvehicleModel = "NA";
    private String selectedVehiclePhoto = "NA";
    private String selectedvehicleCode = "NA";
    private String selectedvehiclemodelYear = "NA";
    private String selectedvehicleColour = "NA";
    private String selectedVehicleNumberPhoto = "NA";
    /**
     * Request code for the capture intent started in cameraTask and matched in onActivityResult.
     */
    private static final int CAMERS_PICKER = 122;
    /**
     * Which image slot the next picture fills: 1 is the vehicle photo, 2 the number plate. The two
     * photo click handlers set it before opening the chooser and every result path reads it; at
     * -1, before any photo click, a returned picture fills neither slot.
     */
    private int TEMP_IMAGE_TYPE_SELECTION = -1;
    /**
     * Null until the configuration call succeeds; the type, make, colour, code and model year
     * pickers check it and show an indefinite snackbar instead of opening.
     */
    private ModelVehicleConfiguration modelVehicleConfiguration;
    /**
     * Null until the first model fetch succeeds, then holds the last successful result; choosing a
     * new type clears the chosen model but leaves this list as it was until the next fetch.
     */
    private Modelvehiclemodel modelvehiclemodel = null;

    /**
     * Passed with the permission request in cameraTask and matched in onRequestPermissionsResult.
     */
    private static final int RC_CAMERA_PERM = 123;
    /**
     * Kept in step with the three switches by their listeners and sent as "1" or "0". Because
     * setChecked fires the listener when the state changes, loading a vehicle from a code updates
     * these values too.
     */
    private boolean BABY_SEATS = false;
    private boolean WHEEL_CHAIR = false;
    private boolean AC_NON_AC = false;

    /**
     * Set only when a vehicle is loaded from a code, and sent together with the OTP in
     * fetchsaveRequestedVehicleDetails.
     */
    private String VEHICLE_ID = "";
    public SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Day/month/year strings with slashes from the register and expiry pickers; checkdatevalidate
     * parses them with a dd/MM/yyyy pattern to count the days between. Both stay empty until
     * picked.
     */
    private String date1 = "";
    private String date2 = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);
        // Binding must come before attachRootView and setViewAccordingToConfiguration, because
        // both work on bound views.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        // Visibility is set from the configuration before any data arrives, so the make and model
        // entry style stays fixed for the life of the screen.
        setViewAccordingToConfiguration();
        // The dialog must exist before any submit, since the shared listener calls show and
        // dismiss on it without a null check.
        loadingDialogue = LoadingDialogue.newInstance("" + getString(R.string.adding_vehicle));
        // Any exception while building the request, for example when the intent carries no extras
        // and getExtras returns null, is shown as a snackbar instead of ending onCreate.
        try {
            fetchVehicleConfiguration();
        } catch (Exception e) {
            Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
        babySeatsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BABY_SEATS = isChecked;
            }
        });
        wheelChairSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                WHEEL_CHAIR = isChecked;
            }
        });

        acNonAcSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AC_NON_AC = isChecked;
            }
        });

        // A click in code mode returns to the manual form; otherwise it opens the code dialog, and
        // the vehicle it returns fills and locks the form. An exception while filling the form is
        // shown as a snackbar.
        vehcileCodeButton.setOnClickListener(v -> {
            if (vehcileCodeButton.getText().toString().equals("" + getString(R.string.add_own_vehicle))) {
                setInititalView();
            } else {
                BottomAddVehicleFromCodeDialog.newInstance("Some Code", details -> {
                    try {
                        setViewAccordingToLoadedV_Code(details);
                    } catch (Exception e) {
                        showSnackbar("" + e.getMessage());
                    }
                }).show(getSupportFragmentManager(), "vehicle_Add_dialog");
            }
        });

    }

    /**
     * Last image file written or copied for a camera or gallery result; set to null at the start
     * of each gallery result.
     */
    public File file;
    /**
     * The request codes are checked one after another in separate if blocks, and super is called
     * at the end unless the gallery branch returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Takes only the first entry of the "ImagePickerImages" list, wraps its h path as a file
        // Uri and passes it to h_2 together with this activity.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<j.t.a.f.c> images = data.getParcelableArrayListExtra("ImagePickerImages");
                Uri myUri = Uri.fromFile(new File("" + images.get(0).h));
                h_2.a(myUri)
                        .a(AddVehicleActivity.this);
            }
        }
        // The 203 result is read through h_2.g; on RESULT_OK its g Uri goes to comppressImageFile,
        // and on 204 the message of its h exception is shown. Any other result code does nothing
        // here.
        if (requestCode == 203) {
            CropImageView.b result = h_2.g(data);
            if (resultCode == RESULT_OK) {
                comppressImageFile(result.g);
            } else if (resultCode == 204) {
                Exception error = result.h;
                Snackbar.make(rootView, "" + error.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        }
        // The camera branch runs for any result code; the capture intent carries no output Uri, so
        // the picture comes back as the bitmap in the "data" extra. When data or the bitmap is
        // missing, the exception is caught and only printed.
        if (requestCode == CAMERS_PICKER) {
            try {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                // Each capture overwrites the same docs.jpg in the app's files directory, which is
                // why the file is decoded into the preview and Base64 text right away.
                file = savebitmap(photo, "docs");
                if (TEMP_IMAGE_TYPE_SELECTION == 1) {
                    vehicleImageView.setImageBitmap(AppUitls.handleSamplingAndRotationBitmap
                            (AddVehicleActivity.this, file.getPath()));
                    // Once this is set the photo field no longer equals "NA", which is what
                    // validateFields checks for the vehicle photo.
                    selectedVehiclePhoto = AppUitls.getBase64mage(AddVehicleActivity.this, file.getPath());
                }
                if (TEMP_IMAGE_TYPE_SELECTION == 2) {
                    vehicleNumberPlateImageView.setImageBitmap(AppUitls.handleSamplingAndRotationBitmap
                            (AddVehicleActivity.this, file.getPath()));
                    selectedVehicleNumberPhoto = AppUitls.getBase64mage(AddVehicleActivity.this, file.getPath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Gallery picks return with 101. The content is first copied into the files directory, so
        // both the preview and the Base64 text are read from a plain file path.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            file = null;
            Uri uri = data.getData();
            try {
                file = fileAccessForAndroidQ(uri);
                if (TEMP_IMAGE_TYPE_SELECTION == 1) {
                    vehicleImageView.setImageBitmap(AppUitls.handleSamplingAndRotationBitmap
                            (AddVehicleActivity.this, file.getPath()));
                    selectedVehiclePhoto = AppUitls.getBase64mage(AddVehicleActivity.this, file.getPath());
                }
                if (TEMP_IMAGE_TYPE_SELECTION == 2) {
                    vehicleNumberPlateImageView.setImageBitmap(AppUitls.handleSamplingAndRotationBitmap
                            (AddVehicleActivity.this, file.getPath()));
                    selectedVehicleNumberPhoto = AppUitls.getBase64mage(AddVehicleActivity.this, file.getPath());
                }
                // A null file from a failed copy throws at its first use, into the catch below; a
                // zero-length copy returns early, which skips the super call at the end.
                System.out.println(file.length());
                if (file.length() == 0) {
                    System.out.println("Empty file");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Model year choices come from arr_model_year; the dialog's index i points at the same list
     * position, so the label shows the entry's value while selectedvehiclemodelYear keeps its key.
     */
    public void onModelYearLyoutClick(View view) {
        if (modelVehicleConfiguration == null) {
            Snackbar.make(rootView, "Found No Area, please check configuration", Snackbar.LENGTH_INDEFINITE).show();
        } else {
            String[] stringArray = new String[modelVehicleConfiguration.getData().getArr_model_year().size()];
            for (int i = 0; i < modelVehicleConfiguration.getData().getArr_model_year().size(); i++) {
                stringArray[i] = modelVehicleConfiguration.getData().getArr_model_year().get(i).getValue();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.select_model_year);
            String[] items = stringArray;
            DialogInterface.OnClickListener onItemClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    modelYearText.setText("" + modelVehicleConfiguration.getData().getArr_model_year().get(i).getValue());
                    selectedvehiclemodelYear = "" + modelVehicleConfiguration.getData().getArr_model_year().get(i).getKey();
                }
            };
            builder.setItems(items, onItemClick);
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Slot 2 is set before the chooser opens, so whichever result path returns next fills the
     * number plate image; cancelling the chooser still leaves slot 2 set.
     */
    public void onNumberPatePhotoClick(View view) {
        TEMP_IMAGE_TYPE_SELECTION = 2;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.upload_photos));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AddVehicleActivity.this,
                android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
        // first entry opens the camera, second one the gallery
        DialogInterface.OnClickListener onItemClick = (dialog, which) -> {
            if (which == 0) {
                cameraTask();
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 101);
            }
        };
        builder.setAdapter(arrayAdapter, onItemClick);
        builder.show();
    }

    /**
     * Code choices come from arr_vehicle_code; as with model year, the label shows the value and
     * selectedvehicleCode keeps the key.
     */
    public void onVehicleCodeClick(View view) {
        if (modelVehicleConfiguration == null) {
            Snackbar.make(rootView, "Found No Area, please check configuration", Snackbar.LENGTH_INDEFINITE).show();
        } else {
            String[] stringArray = new String[modelVehicleConfiguration.getData().getArr_vehicle_code().size()];
            for (int i = 0; i < modelVehicleConfiguration.getData().getArr_vehicle_code().size(); i++) {
                stringArray[i] = modelVehicleConfiguration.getData().getArr_vehicle_code().get(i).getValue();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.select_vehicle_code);
            String[] items = stringArray;
            DialogInterface.OnClickListener onItemClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    vehicleCodeText.setText("" + modelVehicleConfiguration.getData().getArr_vehicle_code().get(i).getValue());
                    selectedvehicleCode = "" + modelVehicleConfiguration.getData().getArr_vehicle_code().get(i).getKey();
                }
            };
            builder.setItems(items, onItemClick);
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Make labels use getVehicleMakeName and the choice stores getId. Because fetchVehicleModel
     * needs a type as well, picking a make before a type only shows the required-field snackbar
     * and loads no model list.
     */
    public void onVehicleMakeLyoutClick(View view) {
        if (modelVehicleConfiguration == null) {
            Snackbar.make(rootView, "Found No Area, please check configuration", Snackbar.LENGTH_INDEFINITE).show();
        } else {
            String[] stringArray = new String[modelVehicleConfiguration.getData().getVehicle_make().size()];
            for (int i = 0; i < modelVehicleConfiguration.getData().getVehicle_make().size(); i++) {
                stringArray[i] = modelVehicleConfiguration.getData().getVehicle_make().get(i).getVehicleMakeName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("" + getString(R.string.select_vehicle_make));
            String[] items = stringArray;
            DialogInterface.OnClickListener onItemClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    vehicleMakeText.setText("" + modelVehicleConfiguration.getData().getVehicle_make().get(i).getVehicleMakeName());
                    // The make id is stored, the previous model is cleared, and the model list is
                    // fetched again for the new type and make pair.
                    selectedvehicleMake = "" + modelVehicleConfiguration.getData().getVehicle_make().get(i).getId();
                    vehicleModelText.setText("");
                    selectedvehicleModel = "NA";
                    try {
                        fetchVehicleModel();
                    } catch (Exception e) {
                        Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_LONG).show();
                    }
                }
            };
            builder.setItems(items, onItemClick);
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * The model list is the one loaded for the last type and make pair. Before any successful
     * fetch a toast is shown, and an empty list shows an alert instead of an empty dialog.
     */
    public void onVehicleModelClick(View view) {
        if (modelvehiclemodel != null) {
            if (modelvehiclemodel.getData().size() == 0) {
                showAlert("No Model Found", "It seems that selected categories has no model added from back end", true, (dialog, which) -> dialog.dismiss());
            } else {
                String[] stringArray = new String[modelvehiclemodel.getData().size()];
                for (int i = 0; i < modelvehiclemodel.getData().size(); i++) {
                    // Model labels come from getVehicleTypeName of each entry, and the chosen
                    // entry's getId becomes selectedvehicleModel.
                    stringArray[i] = modelvehiclemodel.getData().get(i).getVehicleTypeName();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("" + getString(R.string.select_vehicle_model));
                String[] items = stringArray;
                DialogInterface.OnClickListener onItemClick = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        vehicleModelText.setText("" + modelvehiclemodel.getData().get(i).getVehicleTypeName());
                        selectedvehicleModel = "" + modelvehiclemodel.getData().get(i).getId();
                    }
                };
                builder.setItems(items, onItemClick);
                AlertDialog alert = builder.create();
                alert.show();
            }
        } else {
            Toast.makeText(this, "" + getString(R.string.problem_in_vehicle), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Slot 1 is set before the chooser opens, so the next camera, gallery or compression result
     * fills the vehicle photo.
     */
    public void onVehiclePhotoClick(View view) {
        TEMP_IMAGE_TYPE_SELECTION = 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.upload_photos));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AddVehicleActivity.this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
        // first entry opens the camera, second one the gallery
        DialogInterface.OnClickListener onItemClick = (dialog, which) -> {
            if (which == 0) {
                cameraTask();
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 101);
            }
        };
        builder.setAdapter(arrayAdapter, onItemClick);
        builder.show();
    }

    /**
     * Unlike the code and model year pickers, both the label and selectedvehicleColour take
     * getValue, so the colour is sent by its display value.
     */
    public void onVehicle_colourLyoutClick(View view) {
        if (modelVehicleConfiguration == null) {
            Snackbar.make(rootView, "Found No Area, please check configuration", Snackbar.LENGTH_INDEFINITE).show();
        } else {
            String[] stringArray = new String[modelVehicleConfiguration.getData().getArr_vehicle_color().size()];
            for (int i = 0; i < modelVehicleConfiguration.getData().getArr_vehicle_color().size(); i++) {
                stringArray[i] = modelVehicleConfiguration.getData().getArr_vehicle_color().get(i).getValue();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.select_vehicle_colour);
            String[] items = stringArray;
            DialogInterface.OnClickListener onItemClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    vehicleColourText.setText("" + modelVehicleConfiguration.getData().getArr_vehicle_color().get(i).getValue());
                    selectedvehicleColour = "" + modelVehicleConfiguration.getData().getArr_vehicle_color().get(i).getValue();
                }
            };
            builder.setItems(items, onItemClick);
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * A new type clears the make and model, because the model list is fetched per type and make
     * pair; no new fetch starts until a make is chosen again.
     */
    public void onvehicleTypeClick(View view) {
        if (modelVehicleConfiguration == null) {
            Snackbar.make(rootView, "Found No Area, please check configuration", Snackbar.LENGTH_INDEFINITE).show();
        } else {
            String[] stringArray = new String[modelVehicleConfiguration.getData().getVehicle_type().size()];
            for (int i = 0; i < modelVehicleConfiguration.getData().getVehicle_type().size(); i++) {
                stringArray[i] = modelVehicleConfiguration.getData().getVehicle_type().get(i)
                        .getVehicleTypeName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("" + getString(R.string.select_vehicle_type));
            String[] items = stringArray;
            DialogInterface.OnClickListener onItemClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    vechileTypeText
                            .setText("" + modelVehicleConfiguration
                                    .getData()
                                    .getVehicle_type().get(i).getVehicleTypeName());
                    selectedvehicleType = "" +
                            modelVehicleConfiguration
                                    .getData()
                                    .getVehicle_type().get(i).getId();
                    vehicleMakeText.setText("");
                    selectedvehicleMake = "NA";
                    vehicleModelText.setText("");
                    selectedvehicleModel = "NA";
                }
            };
            builder.setItems(items, onItemClick);
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Builds an rx stream from m.a.a.a.b(this) for the file at the Uri's path, subscribed on the
     * io scheduler and observed on x.g.b.a.a(). The File it emits fills the current slot the same
     * way as the other result paths; a decoding failure shows a snackbar, and a stream error shows
     * an error dialog labelled with this method's name.
     */
    private void comppressImageFile(Uri imageFile) {
        m.a.a.a.b(this)
                .a(new File(imageFile.getPath()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(x.g.b.a.a())
                .subscribe(new rx.functions.Action1<File>() {
                    @Override
                    public void call(File file) {
                        try {
                            if (TEMP_IMAGE_TYPE_SELECTION == 1) {
                                vehicleImageView.setImageBitmap(AppUitls.handleSamplingAndRotationBitmap
                                        (AddVehicleActivity.this, file.getPath()));
                                selectedVehiclePhoto = AppUitls.getBase64mage(AddVehicleActivity.this, file.getPath());
                            }
                            // The slot is read when the File arrives, not when the stream started,
                            // so a photo click made in between sends the image to the newer slot.
                            if (TEMP_IMAGE_TYPE_SELECTION == 2) {
                                vehicleNumberPlateImageView.setImageBitmap(AppUitls.handleSamplingAndRotationBitmap
                                        (AddVehicleActivity.this, file.getPath()));
                                selectedVehicleNumberPhoto = AppUitls.getBase64mage(AddVehicleActivity.this, file.getPath());
                            }
                        } catch (Exception e) {
                            showSnackbar("" + e.getMessage());
                        }
                    }

                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorDialoge("comppressImageFile()", "" + throwable.getMessage());
                    }
                });
    }

    /**
     * Loads the picker lists for the area in the COUNTRY_AREA_ID extra; an absent key is sent as
     * the text "null". While the call runs, the loading bar replaces the button row, and an error
     * offers a retry that calls this method again.
     */
    public final void fetchVehicleConfiguration() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("country_area_id", "" + getIntent().getExtras().get("COUNTRY_AREA_ID"));
        apiManager.postRequest(EndPoints.VehicleConfiguration, new OnApiCallListeners() {

            @Override
            public void onApiParseException(String key, String message) {
                Snackbar.make(rootView, "" + message, Snackbar.LENGTH_INDEFINITE).show();
            }

            @Override
            public void onProgress(String key, String value) {
                if (("" + ApiListenerKeys.ON_START).equals(value)) {
                    loadingBarLayout.setVisibility(View.VISIBLE);
                    butonLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResultOne(String key, String value) {
                // The button row stays hidden until this success, so Proceed cannot be pressed
                // before the configuration exists.
                loadingBarLayout.setVisibility(View.GONE);
                butonLayout.setVisibility(View.VISIBLE);
                modelVehicleConfiguration = getGson().fromJson(value, ModelVehicleConfiguration.class);
            }

            // A zero result and a parse error only show an indefinite snackbar, leaving the
            // loading bar and button row as onProgress set them and the configuration null.
            @Override
            public void onResultZero(String key, String message) {
                Snackbar.make(rootView, "" + message, Snackbar.LENGTH_INDEFINITE).show();
            }

            @Override
            public void onError(String key, com.androidnetworking.error.ANError error) {
                handleApiErroCode(error, () -> fetchVehicleConfiguration());
            }
        }, hashMap);

    }

    /**
     * Guarded by both ids: if either type or make is still "NA", only the required-field snackbar
     * is shown. Otherwise the pair is posted to EndPoints.VehicleMake, and the drop arrow is
     * swapped for a spinner while the call runs.
     */
    public final void fetchVehicleModel() {
        if (selectedvehicleType.equals("NA") || selectedvehicleMake.equals("NA")) {
            Snackbar.make(rootView, "" + getResources().getString(R.string.required_field_missing), Snackbar.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("vehicle_type", "" + selectedvehicleType);
            hashMap.put("vehicle_make", "" + selectedvehicleMake);
            apiManager.postRequest(EndPoints.VehicleMake, new OnApiCallListeners() {
                @Override
                public void onProgress(String key, String value) {
                    if (("" + ApiListenerKeys.ON_START).equals(value)) {
                        vehicleModelDropImage.setVisibility(View.GONE);
                        vehicleModelSpinKit.setVisibility(View.VISIBLE);
                    } else {
                        vehicleModelDropImage.setVisibility(View.VISIBLE);
                        vehicleModelSpinKit.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResultOne(String key, String value) {
                    // Replaces the stored model list; the chosen model was already reset to "NA"
                    // when the make changed.
                    modelvehiclemodel = getGson().fromJson(value, Modelvehiclemodel
                            .class);
                }

                @Override
                public void onResultZero(String key, String message) {
                    // A zero result opens an error dialog titled no_model_found, whose retry runs
                    // the same fetch with the type and make current at that moment.
                    showErrorDialoge(getString(R.string.no_model_found), "" + message, () -> fetchVehicleModel());
                }

                @Override
                public void onError(String key, com.androidnetworking.error.ANError error) {
                    handleApiErroCode(error, () -> fetchVehicleModel());
                }

                @Override
                public void onApiParseException(String key, String message) {
                    Snackbar.make(rootView, "" + message, Snackbar.LENGTH_INDEFINITE).show();
                }
            }, hashMap);
        }
    }

    /**
     * Used in code mode: sends the driver id from the session's driver details, the loaded
     * VEHICLE_ID and the OTP, and reports back through the shared listener.
     */
    private void fetchsaveRequestedVehicleDetails(String otp, String vehicleId) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("driver_id", "" + getSessionmanager().getDriverDetails().getData().getDriver().getId());
        hashMap.put("driver_vehicle_id", "" + vehicleId);
        hashMap.put("otp", "" + otp);
        getApiManager().postRequest(EndPoints.AddRequestVehicle, onApiCallListeners, hashMap);
    }

    /**
     * Parses both strings with the given format and converts date2 minus date1 from milliseconds
     * to days; TimeUnit.convert truncates, so 365 days and 23 hours gives 365, and a date2 before
     * date1 gives a negative count. A parse failure, including an empty string, prints the trace
     * and returns 0.
     */
    public static long getDateDiff(SimpleDateFormat simpleDateFormat, String date1, String date2) {
        try {
            return TimeUnit.DAYS.convert(simpleDateFormat.parse(date2).getTime() - simpleDateFormat.parse(date1).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the manual-form request. When isVehicleMake or isVehicleModel is on, the typed text
     * replaces the picker id. The driver id comes from the DRIVER_ID extra, the switch booleans
     * become "1" or "0", and each photo's Base64 text is sent after a data URI prefix. The error
     * retry in the shared listener calls this again and reads the fields as they are then.
     */
    public final void saveVehicleDetails() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("vehicle_type_id", "" + selectedvehicleType);
        hashMap.put("vehicle_make_id", "" + (getConfigurationManager().isVehicleMake() ? vehicleMakeTextEnable.getText().toString() : selectedvehicleMake));
        hashMap.put("vehicle_model_id", "" + (getConfigurationManager().isVehicleModel() ? vehicleModelTextEnable.getText().toString() : selectedvehicleModel));
        hashMap.put("driver_id", "" + getIntent().getExtras().getString("DRIVER_ID"));
        hashMap.put("vehicle_number", "" + vehicleNumberEdt.getText().toString());
        hashMap.put("vehicle_color", "" + selectedvehicleColour);
        hashMap.put("vehicle_image", "data:image/png;base64," + selectedVehiclePhoto);
        hashMap.put("vehicle_number_plate_image", "data:image/png;base64," + selectedVehicleNumberPhoto);
        hashMap.put("vehicle_register_date", "" + DOCUMENT_REGISTER_DTAE);
        hashMap.put("vehicle_expire_date", "" + DOCUMENT_EXPIRY_DTAE);
        hashMap.put("ac_nonac", AC_NON_AC ? "1" : "0");
        hashMap.put("baby_seat", BABY_SEATS ? "1" : "0");
        hashMap.put("wheel_chair", WHEEL_CHAIR ? "1" : "0");
        hashMap.put("vehicle_additional_data", "");
        hashMap.put("vehicle_code_id", "" + selectedvehicleCode);
        hashMap.put("vehicle_model_year_id", "" + selectedvehiclemodelYear);
        apiManager.postRequest(EndPoints.AddVehicle, onApiCallListeners, hashMap);
    }


    /**
     * Resetting the label switches onProceedbuttonClick back to the form path. Type, make, model
     * and both photos go back to "NA"; VEHICLE_ID is left as it was.
     */
    private void setInititalView() {
        vehcileCodeButton.setText(R.string.add_from_code);
        selectedvehicleType = "NA";
        selectedvehicleMake = "NA";
        selectedvehicleModel = "NA";
        selectedVehiclePhoto = "NA";
        selectedVehicleNumberPhoto = "NA";
        vechileTypeText.setText("");
        vechileTypeText.setClickable(true);
        vehicleMakeText.setText("");
        vehicleMakeLayout.setClickable(true);
        vehicleModelText.setText("");
        vehicleModelLayout.setClickable(true);
        vehicleNumberEdt.setText("");
        vehicleNumberEdt.setEnabled(true);
        babySeatsSwitch.setEnabled(true);
        acNonAcSwitch.setEnabled(true);
        wheelChairSwitch.setEnabled(true);
        // Both previews go back to the stub drawable, matching the photo fields that were just set
        // back to "NA".
        com.bumptech.glide.Glide.with((android.app.Activity) AddVehicleActivity.this).load(R.drawable.ic_image_stub_vector).into(vehicleImageView);
        com.bumptech.glide.Glide.with((android.app.Activity) AddVehicleActivity.this).load(R.drawable.ic_image_stub_vector).into(vehicleNumberPlateImageView);
    }

    /**
     * Each configuration flag picks one of two layouts: make and model appear either as free text
     * or as a picker, never both, and the other flags show or hide the wheelchair, baby seat, AC,
     * add-from-code and date rows. With the add-from-code button hidden, the screen has no way to
     * leave the manual form.
     */
    private void setViewAccordingToConfiguration() {
        if (getConfigurationManager().isVehicleMake()) {
            vehicleMakeTextEnable.setVisibility(View.VISIBLE);
            vehicleMakeLayout.setVisibility(View.GONE);
        } else {
            vehicleMakeTextEnable.setVisibility(View.GONE);
            vehicleMakeLayout.setVisibility(View.VISIBLE);
        }

        if (getConfigurationManager().isVehicleModel()) {
            vehicleModelTextEnable.setVisibility(View.VISIBLE);
            vehicleModelLayout.setVisibility(View.GONE);
        } else {
            vehicleModelTextEnable.setVisibility(View.GONE);
            vehicleModelLayout.setVisibility(View.VISIBLE);
        }
        if (getConfigurationManager().isWheelChairEnable()) {
            wheelChairLayout.setVisibility(View.VISIBLE);
        } else {
            wheelChairLayout.setVisibility(View.GONE);
        }
        if (getConfigurationManager().isBabySeatEnable()) {
            beabySeatsLayout.setVisibility(View.VISIBLE);
        } else {
            beabySeatsLayout.setVisibility(View.GONE);
        }
        if (getConfigurationManager().isacNonAcEnable()) {
            acNonAcLayout.setVisibility(View.VISIBLE);
        } else {
            acNonAcLayout.setVisibility(View.GONE);
        }
        if (getConfigurationManager().isAddVehicleFromCodeEnable()) {
            vehcileCodeButton.setVisibility(View.VISIBLE);
        } else {
            vehcileCodeButton.setVisibility(View.GONE);
        }

        // The same isVehicleModelExpireEnable flag also decides, in validateFields and
        // onProceedbuttonClick, whether the dates are required and checked.
        if (getConfigurationManager().isVehicleModelExpireEnable()) {
            expiryDateLayout.setVisibility(View.VISIBLE);
            registerDateLayout.setVisibility(View.VISIBLE);
        } else {
            expiryDateLayout.setVisibility(View.GONE);
            registerDateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form from a vehicle loaded by code and locks each field. Switching the label to
     * add_own_vehicle is what moves onProceedbuttonClick and the error retry to the OTP path, and
     * VEHICLE_ID is the id that path sends. The selected* fields are left untouched, since the OTP
     * path never reads them.
     */
    private void setViewAccordingToLoadedV_Code(ModelVehicleDetails modelVehicleDetails) {
        VEHICLE_ID = "" + modelVehicleDetails.getData().getDriver_vehicle_id();
        vehcileCodeButton.setText(R.string.add_own_vehicle);
        vechileTypeText.setText("" + modelVehicleDetails.getData().getVehicle_type_name());
        vechileTypeText.setClickable(false);
        vehicleMakeText.setText("" + modelVehicleDetails.getData().getVehicle_make_name());
        vehicleMakeLayout.setClickable(false);
        vehicleModelText.setText("" + modelVehicleDetails.getData().getVehicle_model_name());
        vehicleModelLayout.setClickable(false);
        vehicleNumberEdt.setText("" + modelVehicleDetails.getData().getVehicle_number());
        vehicleNumberEdt.setEnabled(false);
        // Each flag checks its switch when it differs from DEFAULT_VALUE, so 1 checks it and 0
        // clears it; setChecked runs before setEnabled(false) and fires the listener, so the
        // booleans follow the loaded values.
        babySeatsSwitch.setChecked(modelVehicleDetails.getData().getBaby_seat().intValue() != DEFAULT_VALUE);
        babySeatsSwitch.setEnabled(false);
        acNonAcSwitch.setChecked(modelVehicleDetails.getData().getAc_nonac().intValue() != DEFAULT_VALUE);
        acNonAcSwitch.setEnabled(false);
        wheelChairSwitch.setChecked(modelVehicleDetails.getData().getWheel_chair().intValue() != DEFAULT_VALUE);
        wheelChairSwitch.setEnabled(false);
        com.bumptech.glide.Glide.with((android.app.Activity) AddVehicleActivity.this).load("" + modelVehicleDetails.getData().getVehicle_image()).into(vehicleImageView);
        com.bumptech.glide.Glide.with((android.app.Activity) AddVehicleActivity.this).load("" + modelVehicleDetails.getData().getVehicle_number_plate_image()).into(vehicleNumberPlateImageView);
    }

    /**
     * The OTP from the bottom dialog is sent with VEHICLE_ID; any exception while sending is
     * dropped without a message.
     */
    private void showOtpInputDialog() {
        BottomInputDialog.newInstance(otp -> {
            try {
                fetchsaveRequestedVehicleDetails(otp, "" + VEHICLE_ID);
            } catch (Exception ex) {

            }
        }).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Runs two passes over the same fields. The first repaints every filled field grey, clearing
     * red marks from an earlier try; the second paints every missing one red and clears flag1. The
     * result is true only when type, make, model, number, both photos, colour, code and model year
     * are all filled, plus both dates when isVehicleModelExpireEnable is on. For example, with
     * everything filled but the colour, only the colour label turns red and false is returned.
     */
    private boolean validateFields() {
        boolean flag = false;
        if (!selectedvehicleType.equals("NA")) {
            flag = true;
            vehicleHeaderText.setTextColor(getResources().getColor(R.color.muted_grey));
            vehicleTypeLayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
        }
        // In free-text mode the make counts as filled when its text is non-empty; in picker mode
        // its id must not be "NA". The model follows the same rule below.
        if (getConfigurationManager().isVehicleMake()) {
            if (vehicleMakeTextEnable.getText().toString().length() != DEFAULT_VALUE) {
                flag = true;
                vehicleMakeHeaderText.setTextColor(getResources().getColor(R.color.muted_grey));
                vehicleMakeTextEnable.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
            }
        } else {
            if (!selectedvehicleMake.equals("NA")) {
                flag = true;
                vehicleMakeHeaderText.setTextColor(getResources().getColor(R.color.muted_grey));
                vehicleMakeLayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
            }
        }
        if (getConfigurationManager().isVehicleModel()) {
            if (vehicleModelTextEnable.getText().toString().length() != DEFAULT_VALUE) {
                flag = true;
                vehicleModelHeaderText.setTextColor(getResources().getColor(R.color.muted_grey));
                vehicleModelTextEnable.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
            }
        } else {
            if (!selectedvehicleModel.equals("NA")) {
                flag = true;
                vehicleModelHeaderText.setTextColor(getResources().getColor(R.color.muted_grey));
                vehicleModelLayout.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
            }
        }
        if (vehicleNumberEdt.getText().toString().length() != DEFAULT_VALUE) {
            flag = true;
            vehicleText.setTextColor(getResources().getColor(R.color.muted_grey));
            vehicleNumberEdt.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
        }
        if (getConfigurationManager().isVehicleModelExpireEnable()) {
            if (!DOCUMENT_REGISTER_DTAE.equals("")) {
                flag = true;
                registerDateHeadText.setTextColor(getResources().getColor(R.color.muted_grey));
                dateregisterText.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                dateregisterText.setTextColor(getResources().getColor(R.color.muted_grey));
            }
            if (!DOCUMENT_EXPIRY_DTAE.equals("")) {
                flag = true;
                expiryDateHeadText.setTextColor(getResources().getColor(R.color.muted_grey));
                dateexpiryText.setBackground(getResources().getDrawable(R.drawable.grey_round_corner_outline));
                dateexpiryText.setTextColor(getResources().getColor(R.color.muted_grey));
            }
        }

        if (!selectedVehiclePhoto.equals("NA")) {
            flag = true;
            vehiclePhotoText.setTextColor(getResources().getColor(R.color.muted_grey));
        }
        if (!selectedVehicleNumberPhoto.equals("NA"))

        {
            flag = true;
            vehicleNumberPhotoText.setTextColor(getResources().getColor(R.color.muted_grey));
        }
        if (!selectedvehicleColour.equals("NA")) {
            flag = true;
            vehicleColourText.setTextColor(getResources().getColor(R.color.muted_grey));
        }
        if (!selectedvehicleCode.equals("NA"))

        {
            flag = true;
            vehicleCodeText.setTextColor(getResources().getColor(R.color.muted_grey));
        }
        // flag1 carries the outcome of the second pass; the model year is checked again at the end
        // and a missing year returns false directly.
        boolean flag1 = true;
        if (!selectedvehiclemodelYear.equals("NA")) {
            modelYearText.setTextColor(getResources().getColor(R.color.muted_grey));
        }
        else {
            flag1 = flag;
        }
        if (selectedvehicleType.equals("NA")) {
            flag1 = false;
            vehicleHeaderText.setTextColor(getResources().getColor(R.color.muted_red));
            vehicleTypeLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
        }
        if (getConfigurationManager().isVehicleMake()) {
            if (vehicleMakeTextEnable.getText().toString().length() == DEFAULT_VALUE) {
                flag1 = false;
                vehicleMakeHeaderText.setTextColor(getResources().getColor(R.color.muted_red));
                vehicleMakeTextEnable.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
            }
        } else {
            if (selectedvehicleMake.equals("NA")) {
                flag1 = false;
                vehicleMakeHeaderText.setTextColor(getResources().getColor(R.color.muted_red));
                vehicleMakeLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
            }
        }
        if (getConfigurationManager().isVehicleModel()) {
            if (vehicleModelTextEnable.getText().toString().length() == DEFAULT_VALUE) {
                flag1 = false;
                vehicleModelHeaderText.setTextColor(getResources().getColor(R.color.muted_red));
                vehicleModelTextEnable.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
            }
        } else {
            if (selectedvehicleModel.equals("NA")) {
                flag1 = false;
                vehicleModelHeaderText.setTextColor(getResources().getColor(R.color.muted_red));
                vehicleModelLayout.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
            }
        }
        if (vehicleNumberEdt.getText().toString().length() == DEFAULT_VALUE) {
            flag1 = false;
            vehicleText.setTextColor(getResources().getColor(R.color.muted_red));
            vehicleNumberEdt.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
        }
        // Dates are required only when the configuration enables them; their order and spacing are
        // checked separately in checkdatevalidate.
        if (getConfigurationManager().isVehicleModelExpireEnable()) {
            if (!DOCUMENT_REGISTER_DTAE.equals("")) {
            } else {
                flag1 = false;
                registerDateHeadText.setTextColor(getResources().getColor(R.color.muted_red));
                dateregisterText.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                dateregisterText.setTextColor(getResources().getColor(R.color.muted_red));
            }
            if (!DOCUMENT_EXPIRY_DTAE.equals("")) {
            } else {
                flag1 = false;
                expiryDateHeadText.setTextColor(getResources().getColor(R.color.muted_red));
                dateexpiryText.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                dateexpiryText.setTextColor(getResources().getColor(R.color.muted_red));
            }
        }
        if (selectedVehiclePhoto.equals("NA")) {
            flag1 = false;
            vehiclePhotoText.setTextColor(getResources().getColor(R.color.muted_red));
        }
        if (selectedVehicleNumberPhoto.equals("NA"))

        {
            flag1 = false;
            vehicleNumberPhotoText.setTextColor(getResources().getColor(R.color.muted_red));
        }
        if (selectedvehicleColour.equals("NA")) {
            flag1 = false;
            vehicleColourText.setTextColor(getResources().getColor(R.color.muted_red));
        }
        if (selectedvehicleCode.equals("NA"))

        {
            flag1 = false;
            vehicleCodeText.setTextColor(getResources().getColor(R.color.muted_red));
        }
        if (selectedvehiclemodelYear.equals("NA")) {
            flag1 = false;
            modelYearText.setTextColor(getResources().getColor(R.color.muted_red));
        }
        else {
            if (flag1) {
                return true;
            }
            return flag1;
        }
        return flag1;
    }

    /**
     * Checks only model year, code and colour, and shows its own snackbar when any of them is
     * "NA"; onProceedbuttonClick calls it after validateFields on the path without dates.
     */
    private boolean validateLaterAddedFileds() {
        boolean flag = true;
        if (selectedvehiclemodelYear.equals("NA") || selectedvehicleCode.equals("NA") || selectedvehicleColour.equals("NA")) {
            flag = false;
            Snackbar.make(rootView, "" + getResources().getString(R.string.required_fied_miss_incorrect), Snackbar.LENGTH_SHORT).show();
        }
        return flag;
    }

    /**
     * When n.a.a.a.a.u returns true for the camera permission, the capture intent is started with
     * CAMERS_PICKER. Otherwise K is called with the rationale text and RC_CAMERA_PERM, and a grant
     * comes back through onRequestPermissionsResult, which calls this method again.
     */
    @v.a.a.a(RC_CAMERA_PERM)
    public void cameraTask() {
        if (n.a.a.a.a.u(AddVehicleActivity.this, Manifest.permission.CAMERA)) {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // A device with no app for ACTION_IMAGE_CAPTURE throws
                    // ActivityNotFoundException, which is shown as a snackbar; other exceptions
                    // are dropped.
                    startActivityForResult(intent, CAMERS_PICKER);
                } catch (ActivityNotFoundException e) {
                    showSnackbar("" + e.getMessage());
                }
            } catch (Exception e) {
                Exception e1 = e;
            }
        } else {
            n.a.a.a.a.K(this, getString(R.string.rationale_camera),
                    RC_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * Closes the screen without sending anything; nothing from the form is kept.
     */
    public void onBackPressClicked(View view) {
        finish();
    }

    /**
     * Expiry date picker. The minimum is one second before now, so today and later days can be
     * picked. DatePicker months start at 0, hence the + 1: day 7 of month index 2 in year Y gives
     * the label 7-3-Y, date2 7/3/Y for the day count and DOCUMENT_EXPIRY_DTAE Y-3-7 for the
     * server.
     */
    public void onDatePickClick(View view) {
        hidekeyBoard();
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                dateexpiryText.setText("" + selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear);
                date2 = "" + selectedday + "/" + (selectedmonth + 1) + "/" + selectedyear;
                DOCUMENT_EXPIRY_DTAE = "" + selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday;
            }
        }, mYear, mMonth, mDay);
        mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        mDatePicker.show();
    }

    /**
     * Register date picker, the mirror of onDatePickClick: the maximum is one second before now,
     * so days after today cannot be picked, and the three formats go to the register label, date1
     * and DOCUMENT_REGISTER_DTAE.
     */
    public void onDatePickerClick(View view) {
        hidekeyBoard();
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                dateregisterText.setText("" + selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear);
                date1 = "" + selectedday + "/" + (selectedmonth + 1) + "/" + selectedyear;
                DOCUMENT_REGISTER_DTAE = "" + selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday;
            }
        }, mYear, mMonth, mDay);
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        mDatePicker.show();
    }

    /**
     * The button label picks the path: code mode asks for an OTP, and the manual form validates
     * first. With dates enabled, checkdatevalidate runs only once validateFields passes, because
     * || stops at the first true operand, so the date toasts never appear while other fields are
     * missing. Without dates, validateLaterAddedFileds runs as a further check, and exceptions
     * while building the request are shown as a snackbar.
     */
    public void onProceedbuttonClick(View view) {
        if (vehcileCodeButton.getText().equals("" + getString(R.string.add_own_vehicle))) {
            showOtpInputDialog();
        } else {
            hidekeyBoard();
            if (getConfigurationManager().isVehicleModelExpireEnable()) {
                if (!validateFields() || !checkdatevalidate()) {
                    Snackbar.make(rootView, "" + getResources().getString(R.string.required_fied_miss_incorrect), Snackbar.LENGTH_SHORT).show();
                } else {
                    try {
                        saveVehicleDetails();
                    } catch (Exception e) {
                        Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                }

            } else {
                if (!validateFields()) {
                    Snackbar.make(rootView, "" + getResources().getString(R.string.required_fied_miss_incorrect), Snackbar.LENGTH_SHORT).show();
                } else {
                    if (validateLaterAddedFileds()) {
                        try {
                            saveVehicleDetails();
                        } catch (Exception e) {
                            Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls cameraTask only when the camera permission request was granted; cameraTask checks
     * the permission again itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (requestCode == RC_CAMERA_PERM && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraTask();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Writes bmp as JPEG at quality 100 to the files directory under s plus ".jpg", replacing any
     * earlier file of that name. A write failure is logged and the File is still returned, so
     * callers may receive a missing or partial file.
     */
    public File savebitmap(Bitmap bmp, String s) {
        String extr = getApplicationContext().getFilesDir().toString();
        File f = new File(extr, s + ".jpg");
        try {
            OutputStream outStream = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            android.util.Log.e(getClass()
                    .getSimpleName(), "Error writing bitmap", e);
        }

        return f;
    }

    /**
     * Checks the register and expiry dates in three steps, painting both date rows red and
     * returning false at the first failure: equal strings, then an expiry string that compares at
     * or below the register string, then fewer than 365 days between date1 and date2. For example,
     * a gap of 364 days shows the difference_one_year toast and returns false, while 365 returns
     * true.
     */
    public boolean checkdatevalidate() {
        // Two empty strings count as equal, so this branch also covers dates that were never
        // picked; onProceedbuttonClick only reaches this method after validateFields has required
        // both.
        if (DOCUMENT_REGISTER_DTAE.equals(DOCUMENT_EXPIRY_DTAE)) {
            registerDateHeadText.setTextColor(getResources().getColor(R.color.muted_red));
            dateregisterText.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
            dateregisterText.setTextColor(getResources().getColor(R.color.muted_red));
            expiryDateHeadText.setTextColor(getResources().getColor(R.color.muted_red));
            dateexpiryText.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
            dateexpiryText.setTextColor(getResources().getColor(R.color.muted_red));
            showSnackbar(getResources().getString(R.string.register_expiry_cant_be_equal));
            return false;
        } else {
            // compareTo orders the two year-month-day strings character by character as text.
            if (DOCUMENT_EXPIRY_DTAE.compareTo(DOCUMENT_REGISTER_DTAE) <= 0) {
                registerDateHeadText.setTextColor(getResources().getColor(R.color.muted_red));
                dateregisterText.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                dateregisterText.setTextColor(getResources().getColor(R.color.muted_red));
                expiryDateHeadText.setTextColor(getResources().getColor(R.color.muted_red));
                dateexpiryText.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                dateexpiryText.setTextColor(getResources().getColor(R.color.muted_red));
                Toast.makeText(getApplicationContext(), R.string.expiry_date_greater, Toast.LENGTH_LONG).show();
                return false;
            } else {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                // date1 and date2 hold the same picks in day/month/year form, which the dd/MM/yyyy
                // pattern parses; a parse failure makes the difference 0 and so fails this check.
                int difference = (int) getDateDiff(simpleDateFormat, date1, date2);
                Log.d("difference", String.valueOf(difference));
                if (difference >= 365) {
                    return true;
                } else {
                    registerDateHeadText.setTextColor(getResources().getColor(R.color.muted_red));
                    dateregisterText.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                    dateregisterText.setTextColor(getResources().getColor(R.color.muted_red));
                    expiryDateHeadText.setTextColor(getResources().getColor(R.color.muted_red));
                    dateexpiryText.setBackground(getResources().getDrawable(R.drawable.red_rounded_corner_outline));
                    dateexpiryText.setTextColor(getResources().getColor(R.color.muted_red));
                    Toast.makeText(getApplicationContext(), R.string.difference_one_year, Toast.LENGTH_LONG).show();
                    return false;
                }
            }

        }
    }

    /**
     * Copies a content Uri into the app's files directory under its display name. The descriptor,
     * the input stream and the cursor are opened in one try-with-resources, so all three are
     * closed when the copy ends or fails. Any exception shows a toast, and the method returns
     * whatever file was set so far, which is null if the failure came before the name was read.
     */
    public File fileAccessForAndroidQ(Uri selectedfile) {
        File file = null;
        try (ParcelFileDescriptor parcelFileDescriptor =
                     getContentResolver().openFileDescriptor(selectedfile, "r", null);
             FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
             Cursor returnCursor =
                     getContentResolver().query(selectedfile, null, null, null, null)) {
            /*
             * Get the column index of the display name,
             * move to the first row in the Cursor and read the name.
             */
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            // getName keeps only the last path segment of the display name, so any directory parts
            // in it are dropped.
            returnCursor.moveToFirst();
            String name = new File(returnCursor.getString(nameIndex)).getName();
            file = new File(getFilesDir(), name);
            // The canonical parent must be the files directory itself; a display name of "..",
            // which getName leaves as it is, resolves to the directory above and is refused with
            // an IllegalArgumentException.
            File parent = file.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(getFilesDir().getCanonicalFile())) {
                throw new IllegalArgumentException("Invalid file name: " + name);
            }
            // An existing file of the same name is overwritten; the copy runs with a 1024-byte
            // buffer.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                com.google.android.gms.common.util.IOUtils.copyStream(fileInputStream, outputStream, true, 1024);
            }
        } catch (Exception e) {
            Toast.makeText(AddVehicleActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return file;
    }

}
