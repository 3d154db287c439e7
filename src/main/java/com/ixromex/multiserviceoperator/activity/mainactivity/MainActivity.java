/*
 * Runs the operator home screen. On create it binds the views and wires the action bar, home
 * button, radius setter and handyman fragment. It then picks a map-based DRIVE layout or a
 * map-less layout from the session work mode. Each resume re-syncs the duty slider, checks the
 * overlay and notification permissions, and either fetches the main-screen configuration or builds
 * the top view at once, which may fetch slider data and start the location service. The duty
 * switch posts the new status, and the server's reply decides whether the location service is
 * started or stopped. Session-manager values such as the online flag, work mode and work config
 * are the shared state that these paths read and write.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.NotificationActivity;
import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.activity.SewageActivity;
import com.ixromex.multiserviceoperator.activity.SosRegistarationActivity;
import com.ixromex.multiserviceoperator.activity.VehicleChangeActivity;
import com.ixromex.multiserviceoperator.activity.earnings.EarningsActivity;
import com.ixromex.multiserviceoperator.activity.manualdispatch.ManualDispatchActivity;
import com.ixromex.multiserviceoperator.activity.orderhistory.drivermode.DriverModeHistoryActivity;
import com.ixromex.multiserviceoperator.activity.orderhistory.handyman.LeadsHistoryActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.DocExpireView;
import com.ixromex.multiserviceoperator.customviews.GoToHomeButton;
import com.ixromex.multiserviceoperator.customviews.WorkAreaSetterButton;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.MainScreenActionbar;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderLiveOngoingOrders;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;
import com.ixromex.multiserviceoperator.db.ApiLogTable;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.workConfiguration.WorkConfigurationDialouge;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;
import com.ixromex.multiserviceoperator.models.ModelDemandSpot;
import com.ixromex.multiserviceoperator.models.ModelMainScreen;
import com.ixromex.multiserviceoperator.models.ModelOnlineOffline;
import com.ixromex.multiserviceoperator.models.ModelSegments;
import com.ixromex.multiserviceoperator.models.ModelSliderData;
import com.ixromex.multiserviceoperator.models.WorkConfig;
import com.ixromex.multiserviceoperator.utils.ServiceUtils;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import app.mainscreen.listeners.DriverServiceNotificationSender;
import app.mainscreen.listeners.HeatMapRetryListener;
import app.mainscreen.listeners.HomeButtonStateListener;
import app.mainscreen.listeners.MainFinishOkListener;
import app.mainscreen.listeners.NoOpOkListener;
import app.mainscreen.listeners.OnlineStatusRetryListener;
import app.mainscreen.listeners.OverlayPermissionDismissListener;
import app.mainscreen.listeners.SegmentConfigRetryListener;
import app.mainscreen.listeners.SliderRetryListener;
import app.mainscreen.listeners.SegmentsRetryListener;
import app.tracking.sdk.AtsTracker;
import app.tracking.sdk.TagUpdateListener;
import com.androidnetworking.error.ANError;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import j.n.c.k.w_2;
import j.n.c.k.x_2;
import j.u.q1;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Home activity whose server callbacks write the session manager and then redraw the bound views,
 * so the session stays the source the UI is rebuilt from on every resume.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    @BindView(R.id.goToHomeButton)
    public GoToHomeButton goToHomeButton;
    public  Timer timer;
    public  TimerTask timerTask;
    /**
     * Set to the newest instance in onCreate; the permission request and several toasts use it as
     * their context instead of this.
     */
    public static Activity activity;
    public ModelSliderData modelSliderData;
    private HandymanFragment handymanFragment;
    public ModelOnlineOffline modelOnlineOffline;

    public static boolean IS_HANDYMAN_FRAG_LOADED;

    @BindView(R.id.menu_labels_right)
    public FloatingActionMenu floating_menu;

    @BindView(R.id.radius_setter)
    public WorkAreaSetterButton radius_setter;

    /**
     * Holds the gender dialog so its save and cancel listeners can dismiss it; it is assigned only
     * after the listeners are attached, just before show.
     */
    public AlertDialog alertDialog = null;

    @BindView(R.id.doc_expire_view)
    public DocExpireView doc_expire_view;

    @BindView(R.id.multimapView)
    public MultiMapView multimapView;

    @BindView(R.id.rootView)
    public CoordinatorLayout rootView;

    @BindView(R.id.mainSceenMenuView)
    public MainScreenActionbar mainSceenMenuView;

    public static String samplePolyline = "wvklD_~fuMgJNmCGCaCoA?c@@Ai@?WyDCoINaECI@ABAhB";

    public final Handler handler = new Handler();

    public ScheduledExecutorService scheduleTaskExecutor= Executors.newScheduledThreadPool(5);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        // Overwrites the static reference, so a newer instance replaces an older one.
        activity = MainActivity.this;
        mainSceenMenuView.setUpListeners(onMainScreenActionListeners, getSessionmanager(), getConfigurationManager());
        goToHomeButton.setListeners(getApiManager(), getSessionmanager(), new HomeButtonStateListener(this));
        // Built once here and later passed to the action bar's top layout (codes 4 and 5) in
        // HANDYMAN mode, where its session check is also triggered.
        this.handymanFragment = HandymanFragment.newInstance(rootView, onHandyManFragListener);

        setViewAccordingToWorkMode();
        q1.h();
        clearUpNotification(ZNotificationManager.NOTIFICATION_ONINE_OFFLINE);
        clearNotification();
        radius_setter.setListeners(getSupportFragmentManager(), getSessionmanager());
        // The radius button shows only when both session flags are true; if either is false it is
        // GONE, not INVISIBLE, so it takes no space.
        this.radius_setter.setVisibility(getSessionmanager().isRadiusEnable() && getSessionmanager().isDriverOnlineAble() ? View.VISIBLE : View.GONE);
    }

    /**
     * Slider code 1 means on duty and 2 means off duty, the same pair used by the online/offline
     * request and its error paths.
     */
    private void setOnlineOfflineAccoringtoSession(){
        if(getSessionmanager().isOnline()){
            mainSceenMenuView.setSliderstatus(1, new StringBuilder("").append(getString(R.string.on_duty_now)).toString());
        }else {
            mainSceenMenuView.setSliderstatus(2, new StringBuilder("").append(getString(R.string.off_duty_now)).toString());
        }
    }
    private void setViewAccordingToWorkMode(){
        // Only the exact string DRIVE sets up the map; any other mode, HANDYMAN included, hides
        // the map and the floating menu. The work mode must be non-null or equals throws.
        if(getSessionmanager().getWorkMode().equals("DRIVE")){
            this.multimapView.setupMultiMapView(getSupportFragmentManager(), true, onMultiMapViewListeners);
            if (getSessionmanager().isOnline()) {
                mainSceenMenuView.setSliderstatus(1, new StringBuilder("").append(getString(R.string.on_duty_now)).toString());
            } else {
                mainSceenMenuView.setSliderstatus(2, new StringBuilder("").append(getString(R.string.off_duty_now)).toString());
            }
            // Starts the menu with the plain heat-map label, because no heat map is drawn yet.
            setUpArcmenuButton(false);
        }else {
            this.multimapView.setVisibility(View.GONE);
            floating_menu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the slider follows the session flag even after another screen
        // changed it.
        setOnlineOfflineAccoringtoSession();
        // Because this runs on every resume, the overlay alert reappears each time the screen
        // returns until the permission is granted.
        checkOverLayPermission();
        mainSceenMenuView.setNotificationCount(getSessionmanager().getNotificationCount());
        // fetch mainScreen api
        if(!getSessionmanager().isDriverOnlineAble()){
            fetchSegmentConfiguration();
        }else {
            getSessionmanager().setSettingShow("1");
            setUpTopView();
        }
        // Each timer fires once, 2000 ms after resume; onTick is empty, so the timer serves only
        // as a delay before the GPS check.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {

                multimapView.checkGps();

            }
        }.start();
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {

                mainSceenMenuView.checkGpsCondition();
            }
        }.start();
        // Skips the document-expiry setup, and its server call, when the activity is already
        // closing.
        if (!isFinishing()) {
            this.doc_expire_view.setUp(getApiManager(), getSessionmanager());
        }
    }

    /**
     * Acts only for DRIVE and HANDYMAN; any other work mode leaves the top view untouched. Layout
     * codes 1 and 2 are used in DRIVE and 4 and 5 in HANDYMAN, split by the work-config flag. When
     * the driver cannot go online, no top layout is set in either mode.
     */
    private void setUpTopView(){
        if(getSessionmanager().getWorkMode().equals("DRIVE")) {
            if(getSessionmanager().isHomeAddressEnable()){
                this.goToHomeButton.setVisibility(View.VISIBLE);
                // Enabling happens only when the active value is 1; any other value leaves the
                // button's current enabled state as it was.
                if(getSessionmanager().getHomeAddressActive() == 1 ){
                    this.goToHomeButton.setEnabled(true);
                }
            }else {
                this.goToHomeButton.setVisibility(View.GONE);
            }
            if (getSessionmanager().isDriverOnlineAble() && !getSessionmanager().isWorkConfigEnable()) {
                mainSceenMenuView.setTopLayout(1, null, null, null);
            }
            if (getSessionmanager().isDriverOnlineAble() && getSessionmanager().isWorkConfigEnable()) {
                // With a work configuration present, slider data is requested and the location
                // service is started even before the server reports the duty status.
                fetchSliderData();
                mainSceenMenuView.setTopLayout(2, getSessionmanager().getWorkConfig(), null, null);
                startService();
            }
        }
        else if(getSessionmanager().getWorkMode().equals("HANDYMAN")) {
            floating_menu.setVisibility(View.GONE);
            this.goToHomeButton.setVisibility(View.GONE);
            if (getSessionmanager().isDriverOnlineAble() && !getSessionmanager().isWorkConfigEnable()) {
                mainSceenMenuView.setTopLayout(4, getSessionmanager().getWorkConfig(), getSupportFragmentManager(), handymanFragment);

            }
            if (getSessionmanager().isDriverOnlineAble() && getSessionmanager().isWorkConfigEnable()) {
                mainSceenMenuView.setTopLayout(5, getSessionmanager().getWorkConfig(), getSupportFragmentManager(), handymanFragment);
                handymanFragment.checkSesionAndShowView();
            }
        }
    }

    /**
     * The player id comes from the Firebase instance when the session's Firebase flag is set, and
     * from the other source otherwise; device is always 1. Loader state 1 marks the request in
     * progress and 2 an error.
     */
    public final void fetchSliderData(){
        HashMap<String, String> params = new HashMap<>();
        if (getSessionmanager().isFriebase()) {
            params.put("player_id", new StringBuilder("").append(FirebaseInstanceId.getInstance().b()).toString());
            params.put("device", "1");
        } else {
            params.put("device", "1");
            params.put("player_id", "" + q1.r().a.i);
        }
        getApiManager().postRequest(EndPoints.MainScreenSlider, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String loading) {
                mainSceenMenuView.showLoaderForLiveRide(1, "");
            }
            @Override
            public void onResultOne(String flag, String response) {
                // Gson parses the whole response, and the booking count, the manual-downgrade flag
                // and the gender-filter flag are copied into both the session and the action bar.
                modelSliderData = MainApplication.getgson().fromJson("" + response, ModelSliderData.class);
                getSessionmanager().setBookingCount(modelSliderData.getData().getDriver_mode_count());
                getSessionmanager().setMAnualEnable(modelSliderData.getData().isDriver_area_downgrade_config());
                mainSceenMenuView.setBookingCount(modelSliderData.getData().getDriver_mode_count());
                mainSceenMenuView.setfemale(modelSliderData.getData().isRides_according_to_gender());
                // An active SOS membership forces the driver offline, both locally and by posting
                // status 2 to the server, and then opens the non-cancelable registration dialog.
                if(modelSliderData.getData().sos_memebership_status){
                    // show sos registration
                    modelSliderData.getData().getDriver_online_offline_status();
                    getSessionmanager().setOnline(false);
                    fetchDriverOnlineOffline(false);
                    showDailog();
                }else {
                    // Only status 1 counts as online; any other value, including 0, sets the
                    // session offline.
                    if(modelSliderData.getData().getDriver_online_offline_status() == 1){
                        getSessionmanager().setOnline(true);
                    }else {
                        getSessionmanager().setOnline(false);
                    }
                }
                // Redraws the slider from the session flag that was just written.
                setOnlineOfflineAccoringtoSession();
                // The second constructor argument is always empty, and the full work-set object is
                // also stored as JSON in the last argument.
                WorkConfig workConfig = new WorkConfig("" + modelSliderData.getData().getWork_set().getImage(), ""  , "" + modelSliderData.getData().getWork_set().getVehicle_detail(), "" + modelSliderData.getData().getWork_set().getDriver_vehicle_id(), "" + modelSliderData.getData().getWork_set().getVehicle_type_id(),
                        "" + modelSliderData.getData().getWork_set().getSegment_name(), "" + modelSliderData.getData().getWork_set().getService_type(), "" + modelSliderData.getData().getWork_set().getSlider_type(), "" + modelSliderData.getData().getWork_set().getSegment_slug(), "" + MainApplication.getgson().toJson(modelSliderData.getData().getWork_set()));

                getSessionmanager().saveWorkConfigHighlights(workConfig);
                ArrayList<HolderLiveOngoingOrders> holders = new ArrayList<>();
                // An empty live-order list shows loader state 3 and stores NA as the ride details.
                // The tag builder later reads NA as ride state 2. A non-empty list does not
                // overwrite the stored value.
                if(modelSliderData.getData().getDriver_mode().size() ==0){
                  mainSceenMenuView.showLoaderForLiveRide(3, "");
                  getSessionmanager().setRideDetails("NA");
                }else{
                    for (int i = 0; i <modelSliderData.getData().getDriver_mode().size() ; i++) {
                        holders.add(new HolderLiveOngoingOrders(modelSliderData.getData().getDriver_mode().get(i)));
                    }
                    mainSceenMenuView.showHoldersForLiveTaxiorders(holders);
                }
            }
            @Override
            public void onApiParseException(String flag, String errormsg) {
                mainSceenMenuView.showLoaderForLiveRide(2, "" + errormsg);
                Snackbar.make(rootView, "Parsing exception: " + errormsg, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
            @Override
            public void onResultZero(String flag, String errormsg) {
                mainSceenMenuView.showLoaderForLiveRide(2, "" + errormsg);
                Snackbar.make(rootView, "" + errormsg, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
            @Override
            public void onError(String flag, ANError errorInfo) {
                mainSceenMenuView.showLoaderForLiveRide(2, "");
                // The retry listener holds this activity so that a retry can call fetchSliderData
                // again.
                handleApiErroCode(errorInfo, new SliderRetryListener(MainActivity.this));
            }
        }, params);
    }

    /**
     * Nothing is checked below API 23. On API 23 and later, a missing overlay permission shows the
     * alert and stops there. The notification permission (request code 1) is asked for only on API
     * 33 and later, and only once overlay drawing is allowed.
     */
    private void checkOverLayPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                showAlert( "" + getString(R.string.overlay_missing),  "" + getString(R.string.overlay_missing_explanation), true, new OverlayPermissionDismissListener(this));
            }else {
                if (Build.VERSION.SDK_INT >= 33) {
                    // notification permission for sdk >= 33
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                    }
                }
            }
        }
    }

    public void openSewageActivity(){
        startActivity(new Intent(this, SewageActivity.class));
    }
    // all on clicks
    private MainScreenActionbar.OnMainScreenActionListeners onMainScreenActionListeners = new MainScreenActionbar.OnMainScreenActionListeners() {
        @Override
        public void onSwitchAction(boolean value) {
            // Any exception thrown while building the request, such as a null last location being
            // dereferenced, is shown as the location-settings message instead of crashing.
            try {
                fetchDriverOnlineOffline(value);
            }catch (Exception e){
                showSnackbar(new StringBuilder("").append(getString(R.string.please_check_location_settings)).toString());
            }
        }

        @Override
        public void onBottomItemSelected(int position) {
            // Positions 2 to 6 each open one screen; any other position, such as 0 or 1, does
            // nothing.
            if(position == 2){
                startActivity(new Intent(MainActivity.this, WalletActivity.class));
            }
            if(position == 3){
                // History opens the leads screen in HANDYMAN mode and the driver-mode history in
                // every other mode.
                if(getSessionmanager().getWorkMode().equals("HANDYMAN")){
                    startActivity(new Intent(MainActivity.this, LeadsHistoryActivity.class));
                }else {
                    startActivity(new Intent(MainActivity.this, DriverModeHistoryActivity.class));
                }
            }
            if(position == 4){
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
            if(position == 5){
                startActivity(new Intent(MainActivity.this, EarningsActivity.class));
            }
            if(position == 6){
                startActivity(new Intent(MainActivity.this, NotificationActivity.class));
                // Clears the unread count in both the session and the badge as the notification
                // list opens.
                getSessionmanager().setNotificationCount(0);
                mainSceenMenuView.setNotificationCount(0);
            }
        }

        @Override
        public void onWorkElemnetClick() {
            startActivity(new Intent(MainActivity.this, VehicleChangeActivity.class));
        }

        @Override
        public void onSliderAction(int position) {
            // Slider state 3 hides all three floating controls. State 4 restores them according to
            // the session flags. Other states leave them unchanged.
            if(position == 3 ){
                floating_menu.setVisibility(View.GONE);
                radius_setter.setVisibility(View.GONE);
                goToHomeButton.setVisibility(View.GONE);
            }
            else if(position == 4){
                floating_menu.setVisibility(View.VISIBLE);
                if(getSessionmanager().isRadiusEnable()){
                    radius_setter.setVisibility(View.VISIBLE);
                }else {
                    radius_setter.setVisibility(View.GONE);
                }
               if(getSessionmanager().isHomeAddressEnable()){
                   goToHomeButton.setVisibility(View.VISIBLE);
                   if(getSessionmanager().getHomeAddressActive() == 1 ){
                       goToHomeButton.setEnabled(true);
                   }
               }else {
                   goToHomeButton.setVisibility(View.GONE);
               }
            }

        }

        @Override
        public void onGenderClick() {
            openSelectServiceDialog();
        }

        @Override
        public void onDutyLayoutSettingClck() {
           startActivity(new Intent(MainActivity.this, VehicleChangeActivity.class));
        }
    };

    /**
     * Posts the chosen filter; on success the slider data is fetched again so the gender flag and
     * live orders are redrawn from the server.
     */
    private void fetchGenderChange(String choice){
        HashMap<String, String> params = new HashMap<>();
        params.put("rider_gender_choice", choice + "");
        getApiManager().postRequest(EndPoints.ChangeGenderRide, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String loading) {

            }

            @Override
            public void onResultOne(String flag, String response) {
                fetchSliderData();
            }

            @Override
            public void onApiParseException(String flag, String errormsg) {
                Toast.makeText(MainActivity.this, ""+errormsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResultZero(String flag, String errormsg) {
                Toast.makeText(MainActivity.this, ""+errormsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String flag, ANError errorInfo) {
                Toast.makeText(MainActivity.this, ""+errorInfo.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    /**
     * Shows two check boxes that behave as a mutually exclusive pair and posts the chosen value on
     * save.
     */
    private void openSelectServiceDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_select_gender, null);
        builder.setView(dialogView);
        final CheckBox check_box_female =  dialogView.findViewById(R.id.check_box_female);
        final CheckBox check_box_all =  dialogView.findViewById(R.id.check_box_all);
        final Button cnacel_button = dialogView.findViewById(R.id.cnacel);
        final Button save_button = dialogView.findViewById(R.id.save);

        // Checking one box unchecks the other, and unchecking one checks the other. Because
        // setChecked does not notify when the state is unchanged, the chained listener calls stop
        // after one round. For example, checking female clears all, whose listener then finds
        // female already checked.
        check_box_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    check_box_all.setChecked(true);
                    check_box_female.setChecked(false);
                }else {
                    check_box_all.setChecked(false);
                    check_box_female.setChecked(true);
                }
            }
        });

        check_box_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    check_box_female.setChecked(true);
                    check_box_all.setChecked(false);
                }else {
                    check_box_all.setChecked(true);
                    check_box_female.setChecked(false);
                }
            }
        });

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only if the inflated layout starts with both boxes unchecked and
                // neither is touched, because the listeners otherwise always keep one box checked.
                if(!check_box_all.isChecked() && !check_box_female.isChecked()){
                    Toast.makeText(MainActivity.this, "Please select one type", Toast.LENGTH_SHORT).show();
                }else {
                    String value;
                    // The choice is sent as 0 for all riders and 2 for female riders.
                    if(check_box_all.isChecked()){
                        value = "0";
                    }else {
                        value = "2";
                    }
                    fetchGenderChange(value);
                    alertDialog.dismiss();
                }
            }
        });
        cnacel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Passes the tag string to the tracker unchanged; both outcomes are ignored.
     */
    public void updateAtsTag(String tags) {
        Log.e("atstagsss", tags);
        AtsTracker.updateTag( "" + tags, new TagUpdateListener() {
            @Override
            public void onSuccess(String s) {
            }
            @Override
            public void onFailed(String s) { }
        });
    }

    // one entry per service, fields joined by "@@" and entries by "||"
    private String getCurrentAtssTag() {
        String tags = "";
        for (int i = 0; i < modelOnlineOffline.getData().getSocket_data().size(); i++) {
            for (int j = 0; j < modelOnlineOffline.getData().getSocket_data().get(i).getArr_service().size(); j++) {
                StringBuilder builder = new StringBuilder().append(tags).append("")
                        .append(getSessionmanager().getCountryAreaId()).append("@@")
                        .append(modelOnlineOffline.getData().getSocket_data().get(i).getArr_service().get(j).getId()).append("@@")
                        .append(modelOnlineOffline.getData().getVehicle_type_id()).append("@@")
                        .append(modelOnlineOffline.getData().getSocket_data().get(i).getId()).append("@@");
                builder.append(getSessionmanager().isOnline() ? "1" : "2").append("@@");
                String rideState = "1";
                if (getSessionmanager().getRideDetails().equals("NA")) {
                    rideState = "2";
                }
                tags = builder.append(rideState).append("||").toString();
            }
        }
        Log.e("tagsss", tags);
        return removeLastCharacter(tags);
    }

    // drops the trailing "||" separator
    public static String removeLastCharacter(String s) {
        return s != null && s.length() > 0 ? s.substring(0, s.length() - 2) : null;
    }

    /**
     * Sends no parameters. Progress shows the loading view and hides the floating menu until the
     * top view is rebuilt.
     */
    public final void fetchSegmentConfiguration(){

        getApiManager().postRequest(EndPoints.MainScreen, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String loading) {
                mainSceenMenuView.showLoadingView();
                floating_menu.setVisibility(View.GONE);
            }

            @Override
            public void onResultOne(String flag, String response) {
                 ModelMainScreen modelMainScreen = MainApplication.getgson().fromJson("" + response, ModelMainScreen.class);
                 // The server's online_enable flag is saved first, because setUpTopView at the end
                 // reads it from the session.
                 getSessionmanager().setDriveronlineAble(modelMainScreen.getData().isOnline_enable());

                // Drivers who cannot go online yet see the pending sign-up view without the
                // wallet, and the settings flag is set to 2; otherwise the normal view and wallet
                // are shown and the flag is set to 1.
                if(!modelMainScreen.getData().isOnline_enable()){
                    mainSceenMenuView.showSignUpStageIsPending(modelMainScreen);
                    mainSceenMenuView.showBottomMenu(); mainSceenMenuView.hideWallet();
                    getSessionmanager().setSettingShow("2");
                }else {
                    mainSceenMenuView.hideLoadingView();
                    mainSceenMenuView.showTopView();
                    mainSceenMenuView.showBottomMenu(); mainSceenMenuView.showWallet();
                    getSessionmanager().setSettingShow("1");

                }
                // Runs in both branches; when online is not enabled it only sets the home-button
                // visibility, since no top layout branch matches.
                setUpTopView();
            }
            @Override
            public void onApiParseException(String flag, String errormsg) {
                // The indefinite snackbar stays until dismissed, because the screen has no usable
                // state without this data.
                Snackbar.make(rootView, "Parsing Exception: " + errormsg, BaseTransientBottomBar.LENGTH_INDEFINITE).show();
            }

            @Override
            public void onResultZero(String flag, String errormsg) {
                Snackbar.make(rootView,  "" + errormsg, BaseTransientBottomBar.LENGTH_INDEFINITE).show();
            }

            @Override
            public void onError(String flag, ANError errorInfo) {
                handleApiErroCode(errorInfo, new SegmentConfigRetryListener(MainActivity.this));
            }
        }, null);
    }

    /**
     * Sends status 1 for online and 2 for offline, with the tracker's last location. The server's
     * reply, not the requested value, decides which state is applied.
     */
    public final void fetchDriverOnlineOffline(final boolean value){
        HashMap<String, String> params = new HashMap<>();
        params.put("status", value ? "1" : "2");
        params.put("latitude", new StringBuilder("" ).append(AtsTracker.getLastLocation().getLatitude()).toString());
        params.put("longitude", new StringBuilder("").append(AtsTracker.getLastLocation().getLongitude()).toString());
        getApiManager().postRequest(EndPoints.OnlineOffline, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String loading) {
                mainSceenMenuView.showSliderLoading(new StringBuilder("").append(getString(R.string.please_wait)).toString());
            }

            @Override
            public void onResultOne(String flag, String response) {
                modelOnlineOffline = MainApplication.getgson().fromJson("" + response, ModelOnlineOffline.class);
                // The slider is redrawn before the session flag is written. Status 1 starts the
                // location service and status 2 stops it. Any other value shows an error and
                // changes neither the service nor the session.
                switch (modelOnlineOffline.getData().getOnline_offline()){
                    case "1":
                        mainSceenMenuView.setSliderstatus(1, new StringBuilder("").append(getString(R.string.on_duty_now)).toString());
                      startService();
                        getSessionmanager().setOnline(true);
                        break;
                    case "2":
                        mainSceenMenuView.setSliderstatus(2, new StringBuilder("").append(getString(R.string.off_duty_now)).toString());
                       stopService();
                       getSessionmanager().setOnline(false);
                        break;
                    default:
                        showErrorDialoge("Some wrong status is coming in online-offline API.");
                        break;
                }
            }

            @Override
            public void onApiParseException(String flag, String errormsg) {
                showErrorDialoge(errormsg + "");
            }

            @Override
            public void onResultZero(String flag, String errormsg) {
                showErrorDialoge(new StringBuilder("").append(getString(R.string.online_offline_error)).toString(), new StringBuilder("").append(errormsg).toString(), NoOpOkListener.instance);
                // The session still holds the state from before the request, so this puts the
                // slider back where it was.
                mainSceenMenuView.setSliderstatus(getSessionmanager().isOnline() ? 1 : 2, new StringBuilder("").append(getSessionmanager().isOnline() ? getString(R.string.on_duty_now) : getString(R.string.off_duty_now)).toString());
            }

            @Override
            public void onError(String flag, ANError errorInfo) {
                // On a network error the slider shows off duty whatever the session says, and the
                // retry listener keeps the requested value so a retry sends the same status.
                mainSceenMenuView.setSliderstatus(2, new StringBuilder("").append(getString(R.string.off_duty_now)).toString());
                handleApiErroCode(errorInfo, new OnlineStatusRetryListener(MainActivity.this, value));
            }
        }, params);
    }

    /**
     * Starts the location service only if it is not already running. On API 26 and later it is
     * started as a foreground service, which must then call startForeground promptly. Exceptions
     * thrown while starting are caught and shown in a snackbar.
     */
    private void startService() {
        try {
            if (!ServiceUtils.isMyServiceRunning(this, LocationService.class)) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.startForegroundService(new Intent(this,LocationService.class));
                } else {
                   this.startService(new Intent(this,LocationService.class));
                }
            }
        }catch (Exception e){
            showSnackbar("" + e.getMessage());
        }
    }
    /**
     * Needs no running check; stopping a service that is not running has no effect.
     */
    private void stopService() {
        this.stopService(new Intent(this, LocationService.class));
    }
    /**
     * Only map exceptions are acted on; map readiness and marker drags are ignored.
     */
    private MultiMapView.OnMultiMapViewListeners onMultiMapViewListeners = new MultiMapView.OnMultiMapViewListeners() {
        @Override
        public void OnException(String flag, Exception e) {
            showSnackbar(new StringBuilder("").append(e.getMessage()).toString());

        }

        @Override
        public void onMapReady() {

        }

        @Override
        public void OnMarkerDrag(Marker marker) {

        }
    };

    /**
     * The work configuration dialog can change the segment, so the top view and the menu are
     * rebuilt from the session when it closes, with the menu back to the plain heat-map label.
     */
    private WorkConfigurationDialouge.OnDialougeDismiss onWorkDialougeDismiss = new WorkConfigurationDialouge.OnDialougeDismiss() {
        @Override
        public void onDismiss() {
            // setup top view
            setUpTopView();
            setUpArcmenuButton(false);
        }
    };

    /**
     * The menu depends on the segment slug. TAXI or DELIVERY with manual dispatch gets heat map,
     * manual booking, services and sewage map buttons. TAXI or DELIVERY without manual dispatch gets
     * heat map, services and sewage map. Any other slug gets the heat map only. The slug must be non-null.
     */
    private void setUpArcmenuButton(boolean disable_heat_map){
        int images[];
        String labels[];

        // Uses contains, so any slug that includes TAXI or DELIVERY matches. Example: slug TAXI
        // with manual dispatch on gives four buttons, indices 0 to 3.
        if(getSessionmanager().getWorkConfig().getSegment_slug().contains("TAXI") ||  getSessionmanager().getWorkConfig().getSegment_slug().contains("DELIVERY")){
            if(getConfigurationManager().isMaualDispatch()){
                labels = new String[]{disable_heat_map ? getString(R.string.disable_heat_map): getString(R.string.heat_map),  new StringBuilder("").append(getString(R.string.maual_booking)).toString(), new StringBuilder("").append(getString(R.string.services)).toString(), getString(R.string.sewage)};
                images = new int[]{R.drawable.heat_map_new, R.drawable.ic_manual_dispatch, R.drawable.ic_select_service, R.drawable.ic_sewage};
            }else {
                labels = new String[]{disable_heat_map ? getString(R.string.disable_heat_map): getString(R.string.heat_map),  new StringBuilder("").append(getString(R.string.services)).toString(), getString(R.string.sewage)};
                images = new int[]{R.drawable.heat_map_new, R.drawable.alert, R.drawable.ic_sewage};
            }

        }else {
            labels = new String[]{disable_heat_map ? getString(R.string.disable_heat_map): getString(R.string.heat_map)};
            images = new int[]{R.drawable.heat_map_new};
        }
        com.github.clans.fab.FloatingActionButton actionButton;
        // The menu is closed and emptied before rebuilding, so repeated calls replace the buttons
        // instead of adding to them.
        floating_menu.close(true);
        int size = images.length;

        // removes each existing menu button together with its label
        floating_menu.removeAllMenuButtons();
        for (int i = 0; i < size; i++) {
            actionButton = new com.github.clans.fab.FloatingActionButton(this);
            actionButton.setButtonSize(1);
            actionButton.setLabelText(""+labels[i]);
            actionButton.setImageResource(images[i]);
            final int finalI = i;
            actionButton.setOnClickListener(view -> {
                // The dispatch flag is read again at click time to choose which index maps to
                // which action; for a slug with only the heat-map button, only index 0 can ever be
                // clicked.
                if(!getConfigurationManager().isMaualDispatch()) {
                    // Without manual dispatch, index 1 opens the work configuration dialog and
                    // index 2 the sewage screen.
                    if (finalI == 0) { // 0  disable heat map
                        // The disable label exists only after a successful heat-map fetch;
                        // clicking it clears the map and rebuilds the menu with the enable label.
                        // Otherwise a segment list is requested with an empty vehicle id.
                        if(disable_heat_map){
                            try {
                                clearHeatMap();
                            }catch (Exception e){
                                Toast.makeText(activity, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            fetchSegments("");
                        }
                    }
                    if (finalI == 1) { // 1 for services
                        DialogFragment dialogFragment = WorkConfigurationDialouge.newInstance(onWorkDialougeDismiss);
                        dialogFragment.setCancelable(false);
                        dialogFragment.show(getSupportFragmentManager(), "work-configuration");
                    }
                    if (finalI == 2) {
                        openSewageActivity();
                    }
                }else {
                    if (finalI == 0) { // 0  disable heat map
                        if(disable_heat_map){
                            try {
                                clearHeatMap();
                            }catch (Exception e){
                                Toast.makeText(activity, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            fetchSegments("");
                        }
                    }
                    if (finalI == 1) { // 1 for manual booking
                        startActivity( new Intent(this, ManualDispatchActivity.class));
                    }
                    if (finalI == 2) { // 2 for services
                        DialogFragment dialogFragment = WorkConfigurationDialouge.newInstance(onWorkDialougeDismiss);
                        dialogFragment.setCancelable(false);
                        dialogFragment.show(getSupportFragmentManager(), "work-configuration");
                    }
                    if (finalI == 3) {
                        openSewageActivity();
                    }
                }
            });
            floating_menu.addMenuButton(actionButton);
        }
    }

    // fetch demand spots
    public final void fetchHeatMap() {
        getApiManager().postRequest(EndPoints.DemandSpot, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String loading) {
                // Only the start event shows the snackbar; later progress events are ignored.
                if(("" + ApiListenerKeys.ON_START).equals(loading)) {
                    showSnackbar("Fetching Demand Spots . . .");
                }
            }

            @Override
            public void onResultOne(String flag, String response) {
                ModelDemandSpot modelDemandSpot = MainApplication.getgson().fromJson("" + response, ModelDemandSpot.class);
                ArrayList<LatLng> latLngs = new ArrayList<>();
                for (int i = 0; i < modelDemandSpot.getData().size(); i++) {
                    // Coordinates arrive as strings and are parsed with parseDouble; a non-numeric
                    // value throws NumberFormatException out of this callback before the map is
                    // drawn.
                    latLngs.add(new LatLng(Double.parseDouble(modelDemandSpot.getData().get(i).getPickup_latitude()), Double.parseDouble(modelDemandSpot.getData().get(i).getPickup_longitude())));
                }
                multimapView.setHeatMap(latLngs);
                // Rebuilds the menu so its first button now offers to disable the heat map.
                setUpArcmenuButton(true);
            }
            @Override
            public void onApiParseException(String flag, String errormsg) {
                showErrorDialoge("" + errormsg);
            }
            @Override
            public void onResultZero(String flag, String errormsg) {
              showSnackbar("" + errormsg);
            }
            @Override
            public void onError(String flag, ANError errorInfo) {
                handleApiErroCode(errorInfo, new HeatMapRetryListener(MainActivity.this));
            }
        }, null);
    }

    /**
     * Requests the segment list; the vehicle id is sent as given, an empty string when called from
     * the menu.
     */
    public final void fetchSegments(String vehicle_id){
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_vehicle_id", "" + vehicle_id);
        params.put("calling_for", "SEGMENT");
        getApiManager().postRequest(EndPoints.GetSegmentsList, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String loading) {
                // The bottom loading dialog is shown on the start event and dismissed on any other
                // progress event.
                if(("" + ApiListenerKeys.ON_START).equals(loading)) {
                    getLoadingBottomDialogue().show(getSupportFragmentManager(), "bottom_loading");
                }else {
                    getLoadingBottomDialogue().dismiss();
                }

            }

            @Override
            public void onResultOne(String flag, String response) {
              ModelSegments modelSegment = MainApplication.getgson().fromJson("" + response, ModelSegments.class);
              showSegmentListForDemandSpot(modelSegment);
            }
            @Override
            public void onApiParseException(String flag, String errormsg) {
                // A parse failure shows the flag as the title, and its OK listener holds this
                // activity.
                showErrorDialoge("" +flag, "" + errormsg, new MainFinishOkListener(MainActivity.this));
            }
            @Override
            public void onResultZero(String flag, String errormsg) {
                Snackbar.make(rootView, "" + errormsg, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
            @Override
            public void onError(String flag, ANError errorInfo) {
                // The retry listener keeps the vehicle id so a retry repeats the same request.
                handleApiErroCode(errorInfo, new SegmentsRetryListener(MainActivity.this, vehicle_id));
            }
        }, params);
    }
    // handyman
    private HandymanFragment.OnHandyManFragListener onHandyManFragListener = new HandymanFragment.OnHandyManFragListener() {
        @Override
        public void onWorkAreaClick() {
            startActivity(new Intent(MainActivity.this, WorkAreaSetterActivity.class));
        }

        @Override
        public void onLiveServicClick() {
            DialogFragment dialogFragment = WorkConfigurationDialouge.newInstance(onWorkDialougeDismiss);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "work-configuration");
        }
    };
    /**
     * Resets the map to the driver's position and restores the enable label on the menu's first
     * button.
     */
    private void clearHeatMap() {
        multimapView.clearMapAndMoveDriverToCurrent();
        setUpArcmenuButton(false);
    }

    /**
     * Full-screen, transparent and not cancelable, so the continue button is the only way out; it
     * dismisses the dialog and opens the SOS registration screen.
     */
    private void showDailog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.show_subcription_dailog);
        CardView btnContinue = dialog.findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(MainActivity.this, SosRegistarationActivity.class));
            }
        });
        dialog.show();
    }

    private void showSegmentListForDemandSpot(ModelSegments modelSegments) {
        // The array is sized to the segment count, one display name per segment, in server order.
        String[] choicesOnMap = new String[modelSegments.getData().getArr_segment().size()];
        for (int i = 0; i <modelSegments.getData().getArr_segment().size() ; i++) {
            choicesOnMap[i] = new StringBuilder("").append(modelSegments.getData().getArr_segment().get(i).getSegment_name()).toString();
        }

        BottomListDialog bottomListDialog = BottomListDialog.newInstance(choicesOnMap,
                new StringBuilder("").append(getString(R.string.select_segment)).toString(),
                getString(R.string.for_which_segment_you_want_to_turn_on_demand),
                new BottomListDialog.OnBottonDialogListener() {
                    @Override
                    public void onItemSelect(int position) {
                        fetchHeatMap();
                    }

                    @Override
                    public void OnCancel() {

                    }
                });
        bottomListDialog.show(getSupportFragmentManager(),"bottom_list");
    }


    private void startScheduleServiceNotification() {
        q1.v (new DriverServiceNotificationSender(this));
    }

    private void otpTest(){
        try {
            x_2 firebaseAuth = new x_2(FirebaseAuth.getInstance(com.google.firebase.FirebaseApp.getInstance()));
            TimeUnit unit = TimeUnit.SECONDS;
            x_2.b mCallBack = new x_2.b() {
                @Override
                public void onVerificationCompleted(w_2 phoneAuthCredential) {
                    Toast.makeText(MainActivity.this, "Success " + phoneAuthCredential.g, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    Toast.makeText(MainActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            };
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty("+12025550123");
            firebaseAuth.b("+12025550123", 10L, unit, this, TaskExecutors.MAIN_THREAD, mCallBack, null);
        }catch (Exception e){
            showErrorDialoge(new StringBuilder("").append(e.getMessage()).toString());
        }
    }

    private void test(){
        Toast.makeText(activity, ""+("44".equals(44)), Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes every API log row as one JSON array to test_export/sample.txt under the external
     * storage root. Each call overwrites the file. The mkdirs result is not checked, so a failure
     * there surfaces as the IOException shown in the toast.
     */
    public void exportApiLog(){
        List<ApiLogTable> liveTable = getAnalyticsDbManager().getApiLogs();
        try {
            File catDir = new File(Environment.getExternalStorageDirectory(), "test_export");
            if(!catDir.exists()){
                catDir.mkdirs();
            }
            File file = new File(catDir, "sample.txt");
            FileWriter fw = new FileWriter(file);
            fw.append( MainApplication.getgson().toJson(liveTable));
            fw.flush();
            fw.close();
        } catch (IOException e) {
            Toast.makeText(activity, ""+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
