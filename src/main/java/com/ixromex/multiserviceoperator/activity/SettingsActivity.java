/*
 * Builds the screen in two stages. onCreate binds the views, then runs setOptionalRows and
 * setListeners once. onResume calls setDataOnViews each time the screen comes to the front. Both
 * ride-option switches go through fetchAutoUpgrade: a success saves the new value in the session,
 * and any failure flips the switch back. While it flips back, the revertingSwitch flag stops
 * another request from starting. The e-mail, NIF, password and phone dialogs are shown under tags,
 * and they are dismissed by those same tags. Logout clears the session and restarts the app in a
 * new task.
 */
package com.ixromex.multiserviceoperator.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.ApiLogsActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.ConfigurationActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.LocationLogActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.NotificationLogsActivity;
import com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs.CrashLogsActivity;
import com.ixromex.multiserviceoperator.activity.earnings.EarningsActivity;
import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity;
import com.ixromex.multiserviceoperator.activity.workphoto.WorkPhotosActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.DeveloperOptionBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.editaccount.BankDetailsBotomDialog;
import com.ixromex.multiserviceoperator.dialogs.editaccount.ChangeEmailAddress;
import com.ixromex.multiserviceoperator.dialogs.editaccount.ChangeNifNumber;
import com.ixromex.multiserviceoperator.dialogs.editaccount.ChangePasswordBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.editaccount.ChangePhoneNumberDialog;
import com.ixromex.multiserviceoperator.models.ModelLogin;
import com.makeramen.roundedimageview.RoundedImageView;

import com.androidnetworking.error.ANError;

import java.util.HashMap;

import app.ui.callbacks.SettingsUpgradeRetryOne;
import app.ui.callbacks.SettingsUpgradeRetryTwo;
import app.ui.callbacks.ShareTextOkListener;
import app.ui.callbacks.WorkPhotoClickListener;

/**
 * The driver's settings: profile (photo, name, e-mail, phone, NIF), account and work rows (vehicles,
 * work area, segment set-up, bank details, earnings), ride options (auto upgrade, manual downgrade,
 * add money), language, terms, developer options and logout. Rows that only open another screen or
 * dialog are wired from the layout (android:onClick) or from setListeners.
 */
public class SettingsActivity extends BaseActivity {

    /** The open settings screen; LanguageSelectAcivity finishes it after a language change. */
    public static Activity activity;

    /** Segment slug of a handyman work mode: only such a driver has availability settings. */
    private static final String HANDYMAN = "HANDYMAN";
    /** Second value of fetchAutoUpgrade: which of the two ride options is switched. */
    public static final String AUTO_UPGRADE = "1";
    /**
     * Besides naming the option sent to the server, each of these constants is the key passed to
     * sessionManager.setRideOption and isRideOption. The switch state saved here is therefore read
     * back under the same key.
     */
    public static final String MANUAL_DOWNGRADE = "2";

    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.provider_id_layout)
    public LinearLayout provider_id_layout;
    @BindView(R.id.user_image)
    public RoundedImageView userImage;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.user_email)
    public TextView userEmail;
    @BindView(R.id.usr_phone)
    public TextView usrPhone;
    @BindView(R.id.developer_layout)
    public LinearLayout developerLayout;
    @BindView(R.id.work_mode_image)
    public ImageView workModeImage;
    @BindView(R.id.employe_id)
    public TextView employeId;
    @BindView(R.id.ats_id)
    public TextView ats_id;
    @BindView(R.id.paymnet_slip)
    public TextView paymnetslip;
    @BindView(R.id.tv_nif_settings)
    public TextView nifSettings;
    @BindView(R.id.segment_setup_text)
    public TextView segment_setup_text;
    @BindView(R.id.referal_code_text)
    public TextView referal_code_text;
    @BindView(R.id.bank_details)
    public TextView bankDetails;
    @BindView(R.id.handyman_setting_layout)
    public LinearLayout handymanSettingLayout;
    @BindView(R.id.auto_upgrad_layout)
    public LinearLayout autoUpgradLayout;
    @BindView(R.id.manual_upgrad_layout)
    public LinearLayout manualUpgradLayout;
    @BindView(R.id.camera_icon)
    public ImageView cameraIcon;
    @BindView(R.id.image_progress)
    public ProgressBar imageProgress;
    @BindView(R.id.auto_upgrad_progress)
    public ProgressBar auto_upgrad_progress;
    @BindView(R.id.manual_upgrad_progress)
    public ProgressBar manual_upgrad_progress;
    @BindView(R.id.work_area_btn)
    public TextView workAreaBtn;
    @BindView(R.id.version_date)
    public TextView versionDate;
    /**
     * Its starting state comes from setOptionalRows. When the user toggles it, a request is posted
     * unless revertingSwitch is set.
     */
    @BindView(R.id.auot_upgrade_switch)
    public Switch autoUpgradeSwitch;
    @BindView(R.id.manual_upgrade_switch)
    public Switch manualUpgradeSwitch;
    /**
     * This switch only writes the session; toggling it sends no request.
     */
    @BindView(R.id.add_money_switch)
    public Switch addMoneySwitch;
    @BindView(R.id.edit_phone)
    public TextView edit_phone;
    @BindView(R.id.edit_email)
    public TextView edit_email;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.account_work_text)
    public TextView account_work_text;
    @BindView(R.id.account_work_layout)
    public LinearLayout account_work_layout;
    @BindView(R.id.earning_text)
    public TextView earning_text;
    @BindView(R.id.earning_layout)
    public LinearLayout earning_layout;
    @BindView(R.id.manage_vehicle_text)
    public TextView manageVehicleText;

    /** Set while a switch is being put back after a failed call, so that no new call starts. */
    private boolean revertingSwitch = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        attachRootView(rootView);
        activity = this;
        // For the Arabic locale the back arrow is turned 180 degrees so it points the
        // right-to-left way.
        if (sessionManager.getLocale().equals("ar")) {
            back.setRotation(180);
        }
        // The switches get their starting state in setOptionalRows before setListeners attaches
        // their change listeners. setChecked fires any listener already attached, so the reverse
        // order would post a server call for each starting value.
        setOptionalRows();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile text is read again from the stored login answer
        // whenever the user comes back from another screen.
        setDataOnViews();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points to this instance. A newer settings screen
        // that registered itself before this one was destroyed keeps its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /** Profile and ids from the stored login answer; the photo opens full screen. */
    private void setDataOnViews() {
        // An exception while reading the driver, such as a missing login answer, becomes a
        // snackbar. The lines after the try still run.
        try {
            ModelLogin.DataBean.DriverBean driver = sessionManager.getDriverDetails().getData().getDriver();
            // StringBuilder.append writes a null part as the text "null", so a missing last name
            // shows as "First null".
            userName.setText(new StringBuilder("").append(driver.getFirst_name()).append(" ").append(driver.getLast_name()).toString());
            userEmail.setText(new StringBuilder("").append(driver.getEmail()).toString());
            usrPhone.setText(new StringBuilder("").append(driver.getPhone_number()).toString());
            employeId.setText(new StringBuilder("").append(driver.getId()).toString());
            Glide.with(this).load("" + driver.getProfile_image()).placeholder(R.drawable.image_placeholder).into(userImage);
        } catch (Exception e) {
            showSnackbar("" + e.getMessage());
        }
        // This line sits outside the try, so it is filled even when the driver details cannot be
        // read.
        ats_id.setText(new StringBuilder("").append(j.e.a.a.a()).toString());
        // Without a stored work configuration the work-mode image keeps its layout default.
        if (sessionManager.getWorkConfig() != null) {
            Glide.with(this).load("" + sessionManager.getWorkConfig().getImage()).placeholder(R.drawable.image_placeholder).into(workModeImage);
        }
        try {
            // The line reads the translated version label, a space, then versionName. If the
            // package manager cannot find the app's own package, the line is left empty.
            versionDate.setText(new StringBuilder("").append(getString(R.string.version)).append(" ")
                    .append(getPackageManager().getPackageInfo(getPackageName(), 0).versionName).toString());
        } catch (PackageManager.NameNotFoundException e) {
            versionDate.setText("");
        }
    }

    /**
     * Rows that the configuration or the driver's state may take away: a driver still signing up
     * (settingShow "2") has no account/work and earning rows yet.
     */
    private void setOptionalRows() {
        // The literal comes first in equals, so a null settingShow counts as not signing up and
        // the rows stay visible.
        boolean signingUp = "2".equals(sessionManager.getSettingShow());
        account_work_layout.setVisibility(signingUp ? View.GONE : View.VISIBLE);
        earning_layout.setVisibility(signingUp ? View.GONE : View.VISIBLE);
        bankDetails.setVisibility(configurationManager.isBankDetailEnable() ? View.VISIBLE : View.GONE);
        referal_code_text.setVisibility(configurationManager.isReferenceAvaialble() ? View.VISIBLE : View.GONE);
        // The null-safe comparison again: only the exact work mode "HANDYMAN" shows the
        // availability row.
        handymanSettingLayout.setVisibility(HANDYMAN.equals(sessionManager.getWorkMode()) ? View.VISIBLE : View.GONE);
        autoUpgradLayout.setVisibility(configurationManager.isAutoUpgrade() ? View.VISIBLE : View.GONE);
        manualUpgradLayout.setVisibility(configurationManager.isManualDowngrade() ? View.VISIBLE : View.GONE);
        // The ride-option progress bars start hidden. fetchAutoUpgrade shows them only while its
        // request runs.
        auto_upgrad_progress.setVisibility(View.GONE);
        manual_upgrad_progress.setVisibility(View.GONE);
        imageProgress.setVisibility(View.GONE);
        addMoneySwitch.setChecked(sessionManager.isAddMoneyAvailable());
        // The second argument is the value from the stored login answer. The first is the same key
        // that fetchAutoUpgrade saves under with setRideOption after a successful change.
        autoUpgradeSwitch.setChecked(sessionManager.isRideOption(AUTO_UPGRADE, sessionManager.getDriverDetails().getData().getDriver().isAuto_upgrade()));
        manualUpgradeSwitch.setChecked(sessionManager.isRideOption(MANUAL_DOWNGRADE, sessionManager.getDriverDetails().getData().getDriver().isManual_downgrade()));
    }

    private void setListeners() {
        back.setOnClickListener(v -> finish());
        userImage.setOnClickListener(new WorkPhotoClickListener(this));
        // These rows open another screen without passing data. The one exception is segment
        // set-up, which adds the current vehicle id as text in DRIVER_VEHICLE_ID.
        manageVehicleText.setOnClickListener(v -> startActivity(new Intent(this, VehicleListActivity.class)));
        findViewById(R.id.work_photos_text).setOnClickListener(v -> startActivity(new Intent(this, WorkPhotosActivity.class)));
        workAreaBtn.setOnClickListener(v -> startActivity(new Intent(this, WorkAreaSetterActivity.class)));
        segment_setup_text.setOnClickListener(v -> startActivity(new Intent(this, LanraLinActivity.class)
                .putExtra("DRIVER_VEHICLE_ID", sessionManager.getVehicleId() + "")));
        earning_text.setOnClickListener(v -> startActivity(new Intent(this, EarningsActivity.class)));
        handymanSettingLayout.setOnClickListener(v -> startActivity(new Intent(this, AvailabilityActivity.class)));
        paymnetslip.setOnClickListener(v -> startActivity(new Intent(this, PaymentSlipActivity.class)));
        // The bank dialog's callback shows its data value as a snackbar, whatever the status.
        bankDetails.setOnClickListener(v -> BankDetailsBotomDialog.getInstance((status, data) -> showSnackbar("" + data))
                .show(getSupportFragmentManager(), "bank-details"));
        // The tag given to show must equal the one given to onProfileEdited. onProfileEdited finds
        // the dialog again by that tag to dismiss it.
        nifSettings.setOnClickListener(v -> ChangeNifNumber.getInstance(() -> onProfileEdited("nif"))
                .show(getSupportFragmentManager(), "nif"));
        edit_email.setOnClickListener(v -> ChangeEmailAddress.getInstance(() -> onProfileEdited("email"))
                .show(getSupportFragmentManager(), "email"));
        edit_phone.setOnClickListener(v -> ChangePhoneNumberDialog.getInstance(() -> {
            // The phone dialog is found by the same "phone" tag it was shown under. The entered
            // number and the picked country code are read from its views.
            ChangePhoneNumberDialog dialog = (ChangePhoneNumberDialog) getSupportFragmentManager().findFragmentByTag("phone");
            // The new number is verified by OTP (type "3"); the verifier then logs out, to log in with it.
            startActivity(new Intent(this, OTPVerifierActivity.class).putExtra("OTP_TYPE", "3")
                    .putExtra("PHONE", "" + dialog.phoneEdt.getText()).putExtra("COUNTRY", dialog.countryCodepicker.getSelectedCountryNameCode()));
            // The dialog is dismissed only after the intent is built, because the number and
            // country come from its views.
            closeDialog("phone");
        }).show(getSupportFragmentManager(), "phone"));
        referal_code_text.setOnClickListener(v -> {
            // The alert shows the referral code as text, and ShareTextOkListener gets the same
            // string for its OK action.
            String shareText = "" + sessionManager.getDriverDetails().getData().getDriver().getReferral_code();
            showAlert(getString(R.string.share_referral_code), shareText, true, new ShareTextOkListener(this, shareText));
        });
        // openDebuggingScreens is passed as the dialog's callback, so the list opens only when
        // DeveloperOptionBottomDialog calls it.
        developerLayout.setOnClickListener(v -> DeveloperOptionBottomDialog.getInstance(this::openDebuggingScreens)
                .show(getSupportFragmentManager(), "developer"));
        autoUpgradeSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (!revertingSwitch) {
                // The checked state becomes status "1" for on or "2" for off. For example,
                // switching auto upgrade off posts status "2" with type "1".
                fetchAutoUpgrade(isChecked ? "1" : "2", AUTO_UPGRADE);
            }
        });
        manualUpgradeSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (!revertingSwitch) {
                fetchAutoUpgrade(isChecked ? "1" : "2", MANUAL_DOWNGRADE);
            }
        });
        // Only the session is changed; no request is sent.
        addMoneySwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> sessionManager.setAddMoneyAvailable(isChecked));
    }

    /** Once the developer password is accepted: the debugging screens, in the order of R.array.debugging_screens. */
    private void openDebuggingScreens() {
        // The picked position indexes this array directly. Entry i must therefore match item i of
        // R.array.debugging_screens, and adding a screen means changing both in the same order.
        final Class<?>[] screens = {ApiLogsActivity.class, NotificationLogsActivity.class, CrashLogsActivity.class, LocationLogActivity.class,
                ConfigurationActivity.class};
        BottomListDialog.newInstance(getResources().getStringArray(R.array.debugging_screens), getString(R.string.developer_options),
                new BottomListDialog.OnBottonDialogListener() {
                    @Override
                    public void OnCancel() {
                    }

                    @Override
                    public void onItemSelect(int position) {
                        startActivity(new Intent(SettingsActivity.this, screens[position]));
                    }
                }).show(getSupportFragmentManager(), "debugging_screens");
    }

    /** An EditProfile dialog reported success (those dialogs stay open then): close it and say so. */
    private void onProfileEdited(String dialogTag) {
        // The success snackbar shows even when no dialog is found under the tag.
        closeDialog(dialogTag);
        showSnackbar(getString(R.string.details_updated_successfully));
    }

    private void closeDialog(String dialogTag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(dialogTag);
        // instanceof is false for null, so a tag with no fragment dismisses nothing and throws
        // nothing.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    /**
     * Switches one ride option on the server.
     *
     * @param status "1" on, "2" off
     * @param type   AUTO_UPGRADE or MANUAL_DOWNGRADE: which option, and which switch shows the progress
     */
    public final void fetchAutoUpgrade(final String status, final String type) {
        // Any type other than AUTO_UPGRADE selects the manual-downgrade switch and progress bar.
        final boolean auto = AUTO_UPGRADE.equals(type);
        final Switch typeSwitch = auto ? autoUpgradeSwitch : manualUpgradeSwitch;
        final ProgressBar progressBar = auto ? auto_upgrad_progress : manual_upgrad_progress;
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "" + status);
        params.put("type", "" + type);
        getApiManager().postRequest(EndPoints.AutoUpgrade, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String progress) {
                // The switch stays disabled from start to finish, so the user cannot send an
                // opposite request while one is running.
                if (("" + ApiListenerKeys.ON_START).equals(progress)) {
                    progressBar.setVisibility(View.VISIBLE);
                    typeSwitch.setEnabled(false);
                } else {
                    progressBar.setVisibility(View.GONE);
                    typeSwitch.setEnabled(true);
                }
            }

            @Override
            public void onResultOne(String tag, String response) {
                // Only a success writes the session, keyed by type. The next setOptionalRows then
                // starts the switch in the new state.
                sessionManager.setRideOption(type, "1".equals(status));
                showSnackbar(getString(R.string.details_updated_successfully));
            }

            @Override
            public void onResultZero(String tag, String message) {
                putBack(typeSwitch, status);
                showSnackbarWithokButton("" + message);
            }

            @Override
            public void onApiParseException(String tag, String message) {
                putBack(typeSwitch, status);
                showSnackbarWithokButton("" + message);
            }

            @Override
            public void onError(String tag, ANError error) {
                // The switch is put back before the error is handled, so it shows its state from
                // before the tap even if the retry is never used.
                putBack(typeSwitch, status);
                if (auto) {
                    // Each retry listener gets this activity plus the same status and type.
                    handleApiErroCode(error, new SettingsUpgradeRetryOne(SettingsActivity.this, status, type));
                } else {
                    handleApiErroCode(error, new SettingsUpgradeRetryTwo(SettingsActivity.this, status, type));
                }
            }
        }, params);
    }

    /** Shows the switch as it was before the failed call. */
    private void putBack(Switch typeSwitch, String status) {
        // setChecked fires the switch's change listener. Without the flag, putting the switch back
        // would post the opposite request.
        revertingSwitch = true;
        // Status "1" means the user switched the option on, so putting it back unchecks it.
        // Likewise status "2" leads to setChecked(true).
        typeSwitch.setChecked(!"1".equals(status));
        revertingSwitch = false;
    }

    public void onLanguageClick(View view) {
        startActivity(new Intent(this, LanguageSelectAcivity.class));
    }

    /**
     * Opens the shared content screen with the terms title and the content key
     * terms_and_Conditions.
     */
    public void onTermsClick(View view) {
        startActivity(new Intent(this, CMSActivity.class)
                .putExtra("TITLE", getString(R.string.terms_and_condition))
                .putExtra("CMS_KEY", "terms_and_Conditions"));
    }

    /**
     * The tag "password" must match the one given to onProfileEdited so the dialog can be
     * dismissed on success.
     */
    public void onChangePasswordClick(View view) {
        ChangePasswordBottomDialog.getInstance(() -> onProfileEdited("password"))
                .show(getSupportFragmentManager(), "password");
    }

    public void onLogoutClick(View view) {
        fetchLogout();
    }

    /** Logout: the server ends the session, then the app starts again from the configuration loader. */
    private void fetchLogout() {
        getApiManager().postRequest(EndPoints.Logout, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String progress) {
                if (("" + ApiListenerKeys.ON_START).equals(progress)) {
                    // The loading dialog is shown at the start event and dismissed on any other
                    // progress value.
                    getLoadingBottomDialogue().show(getSupportFragmentManager(), "loading");
                } else {
                    getLoadingBottomDialogue().dismiss();
                }
            }

            @Override
            public void onResultOne(String tag, String response) {
                // CLEAR_TASK together with NEW_TASK empties the back stack, so no screen of the
                // ended session can be returned to. EXIT true is passed to ConfigLoaderActivity.
                Intent navigationIntent = new Intent(getApplicationContext(), ConfigLoaderActivity.class);
                navigationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                navigationIntent.putExtra("EXIT", true);
                // The session is cleared and the driver marked offline before the new task starts.
                getSessionmanager().clearSession();
                getSessionmanager().setOnline(false);
                startActivity(navigationIntent);
                finish();
            }

            @Override
            public void onResultZero(String tag, String message) {
                showSnackbarWithokButton("" + message);
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showSnackbarWithokButton("" + message);
            }

            @Override
            public void onError(String tag, ANError error) {
                // The retry simply calls fetchLogout again, which takes no parameters.
                handleApiErroCode(error, () -> fetchLogout());
            }
        }, null);
    }
}
