/*
 * Builds a main-screen panel in a LinearLayout: a top area with a work switch and duty, tips and
 * GPS panels, a bottom sheet holding a PlaceHolderView, and a six-item bottom menu. Each
 * constructor inflates the layout and binds the views, and onFinishInflate then wires the clicks
 * and creates the BottomSheetBehavior. Every click and sheet state change goes to an
 * OnMainScreenActionListeners, and the collapsed-sheet handler reads a SessionManager, so
 * setUpListeners must run before the user interacts. The host then drives the view through
 * setTopLayout, the slider and badge setters, and methods that clear and refill the
 * PlaceHolderView while showing or hiding the bars and the sheet.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderBasicProfile;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderLiveOngoingOrders;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderLoadingOrders;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLoadingView;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenSelectionView;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderSignUpStep;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelMainScreen;
import com.ixromex.multiserviceoperator.models.ModelSegmentConfiguration;
import com.ixromex.multiserviceoperator.models.WorkConfig;
import com.ixromex.multiserviceoperator.utils.GpsUtils;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mindorks.placeholderview.PlaceHolderView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import java.util.List;

import app.listeners.mainscreen.MainScreenActionbarMenuClickListener;

public class MainScreenActionbar extends LinearLayout {

    private static final String TAG = "MainScreenActionbar";

    @BindView(R.id.drawer_header)
    public ImageView drawerHeaderImage;

    @BindView(R.id.booking_count)
    public TextView bookingCount;


    @BindView(R.id.bottom_sheet)
    public LinearLayout bottomSheet;

    @BindView(R.id.root)
    public LinearLayout root;

    @BindView(R.id.place_holder_view)
    public PlaceHolderView placeHolderView;

    @BindView(R.id.top_laupit)
    public LinearLayout topLayoutt;

    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;

    @BindView(R.id.one)
    public LinearLayout one;

    @BindView(R.id.two)
    public LinearLayout two;

    @BindView(R.id.three)
    public LinearLayout three;

    @BindView(R.id.four)
    public LinearLayout four;

    @BindView(R.id.five)
    public LinearLayout five;

    @BindView(R.id.six)
    public LinearLayout six;

    @BindView(R.id.female_button)
    public RelativeLayout femaleButton;


    @BindView(R.id.wor_info_layout)
    public LinearLayout worInfoLayout;

    @BindView(R.id.work_Setter_layout)
    public LinearLayout workSetterLayout;

    @BindView(R.id.duty_layout)
    public LinearLayout dutyLayout;

    @BindView(R.id.tips_layout)
    public LinearLayout tipsLayout;

    @BindView(R.id.work_image)
    public ImageView workImage;

    @BindView(R.id.work_segment_name)
    public TextView workSegmentName;


    @BindView(R.id.work_vehicle_info)
    public TextView workVehicleInfo;


    @BindView(R.id.work_services_info)
    public TextView workServicesInfo;


    @BindView(R.id.online_offline_text)
    public TextView onlineOfflineText;


    @BindView(R.id.switch_button)
    public ToggleButton switchButton;


    /**
     * Null until onFinishInflate creates it from bottomSheet, so toggleDrawerState and
     * setUpBottomSheet must not be called before that.
     */
    private BottomSheetBehavior sheetBehavior;

    @BindView(R.id.frag_container)
    public LinearLayout fragContainer;

    /**
     * Stays null until case 4 or 5 of setTopLayout first commits the fragment and is never
     * cleared, so a non-null value means this instance has already added the fragment.
     */
    private FragmentTransaction fragmentTransaction;

    @BindView(R.id.gps_layout)
    public LinearLayout gpsLayout;


    @BindView(R.id.notification_count)
    public TextView notificationCount;

    @BindView(R.id.gps_turn_on_button)
    public TextView gpsTurnOnButton;


    private GpsUtils gpsUtils;

    /**
     * The constructor's context, reused for Glide, color lookups, the Toast and the holders built
     * below.
     */
    private Context mContext;


    /**
     * Null until setUpListeners; the click handlers and the sheet callback call it without a
     * check, so setUpListeners must come first.
     */
    private OnMainScreenActionListeners onMainScreenActionListeners;

    private ConfigurationManager configurationManager;

    /**
     * Read by the collapsed-sheet callback and handed to the sign-up holders, so it must be set
     * before either runs.
     */
    private SessionManager sessionmanager;


    /**
     * All four constructors differ only in what they pass to LinearLayout, and each then runs
     * initializeViews.
     */
    public MainScreenActionbar(Context context) {
        super(context);
        initializeViews(context);
    }


    public MainScreenActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }


    public MainScreenActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }


    public MainScreenActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
    }

    /**
     * Inflates main_action_bar_layout with this view as parent, so its children are attached here.
     * Binding must follow, because ButterKnife.bind with this view as both target and source looks
     * up every bound id among those children and throws if one is missing.
     */
    private void initializeViews(Context context) {
        this.mContext = context;
        gpsUtils = new GpsUtils(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.main_action_bar_layout, this);
        ButterKnife.bind(this, this);


    }


    /**
     * Fills the work panel from workConfig and then re-attaches the switch listener. All steps run
     * inside one try, so if workConfig is null or getVehicle_detail() returns null, the exception
     * is logged and the later steps, setSwitchListener included, are skipped.
     */
    public void setWorkInfoLayout(WorkConfig workConfig) {

        try {


            Glide.with(mContext).load(workConfig.getImage()).into(workImage);

            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            workSegmentName.setText("" + workConfig.getSegment_name());

            // Only an empty vehicle detail hides the line. A later non-empty detail shows it
            // again.
            if (workConfig.getVehicle_detail().length() == 0) {
                workVehicleInfo.setVisibility(GONE);
            } else {
                workVehicleInfo.setVisibility(VISIBLE);
            }

            workVehicleInfo.setText("" + workConfig.getVehicle_detail());


            workServicesInfo.setText("" + workConfig.getService_type());
            setSwitchListener();

        } catch (Exception e) {

            com.ixromex.multiserviceoperator.common.Log.e("MainScreenActionbar", "" + e.getMessage());
        }
    }


    /**
     * Replaces any earlier click listener. ToggleButton flips its checked state before click
     * listeners run, so isChecked() reports the new state, e.g. true just after the user turns it
     * on; nothing here reverts it, so a later setSliderstatus decides what is shown.
     */
    public void setSwitchListener() {

        switchButton.setOnClickListener(view -> {

            onMainScreenActionListeners.onSwitchAction(switchButton.isChecked());

        });
    }

    /**
     * Always re-enables the switch, undoing showSliderLoading. islive 1 sets the text, checks the
     * switch and paints the panel muted_green, and 2 sets the text, unchecks it and paints
     * muted_red. Any other value, e.g. 0, leaves text, checked state and color as they were.
     */
    public void setSliderstatus(int islive, String toggleBtnText) {
        switchButton.setEnabled(true);
        if (islive == 1) {
            onlineOfflineText.setText("" + toggleBtnText);
            switchButton.setChecked(true);
            workSetterLayout.setBackgroundColor(mContext.getResources().getColor(R.color.muted_green));
        }
        if (islive == 2) {
            onlineOfflineText.setText("" + toggleBtnText);
            switchButton.setChecked(false);
            workSetterLayout.setBackgroundColor(mContext.getResources().getColor(R.color.muted_red));
        }
    }

    private void hideWorkSetterLayout() {
        workSetterLayout.setVisibility(GONE);
    }


    /**
     * Showing the work panel also re-runs the GPS check, so the GPS banner follows the current GPS
     * state each time.
     */
    private void showWorkSetterLayout() {
        workSetterLayout.setVisibility(VISIBLE);

        checkGpsCondition();

    }


    public void setfemale(boolean isFemale) {

        if (isFemale) {
            femaleButton.setVisibility(VISIBLE);
        } else {
            femaleButton.setVisibility(GONE);

        }


    }


    private void hideDutySettingLayout() {
        dutyLayout.setVisibility(GONE);
    }


    private void showDutySettingLayour() {
        dutyLayout.setVisibility(VISIBLE);
    }


    private void hideTipslayout() {
        tipsLayout.setVisibility(GONE);
    }


    private void showTipsLayout() {
        tipsLayout.setVisibility(VISIBLE);
    }


    /**
     * The switch stays disabled until setSliderstatus enables it again.
     */
    public void showSliderLoading(String businessSegmentName) {
        onlineOfflineText.setText("" + businessSegmentName);
        switchButton.setEnabled(false);
    }


    /**
     * Any state other than 3, including dragging or hidden, moves the sheet to 3; only from 3 does
     * it go to 4.
     */
    public void toggleDrawerState() {
        if (sheetBehavior.getState() != 3) {
            sheetBehavior.setState(3);
        } else {
            sheetBehavior.setState(4);
        }

    }


    /**
     * Zero hides the badge; any other value, negative ones too, is shown as text on the circle
     * background, e.g. 5 shows "5". The sheet callback later hides the badge on expand and
     * rewrites it from SessionManager on collapse.
     */
    public void setBookingCount(int count) {
        if (count == 0) {
            bookingCount.setVisibility(GONE);
        } else {
            bookingCount.setVisibility(View.VISIBLE);

            bookingCount.setBackground(StatusUtil.getCircleBackground("761827"));
            bookingCount.setText("" + count);
        }
    }

    /**
     * Same rule as setBookingCount, but for the notification badge, which the sheet callback never
     * touches.
     */
    public void setNotificationCount(int count) {
        if (count == 0) {
            notificationCount.setVisibility(GONE);
        } else {
            notificationCount.setVisibility(View.VISIBLE);

            notificationCount.setBackground(StatusUtil.getCircleBackground("761827"));
            notificationCount.setText("" + count);
        }
    }


    /**
     * Runs only when this view is itself inflated from XML, after the constructor has bound the
     * views; a view created in code gets no click handlers and no sheetBehavior.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        try {


            // Items one to six report their position, 1 to 6, to onBottomItemSelected.
            one.setOnClickListener(view -> {

                    onMainScreenActionListeners.onBottomItemSelected(1);

            });

            two.setOnClickListener(view -> {

                    onMainScreenActionListeners.onBottomItemSelected(2);

            });


            three.setOnClickListener(view -> {

                onMainScreenActionListeners.onBottomItemSelected(3);

            });


            four.setOnClickListener(view -> {

                onMainScreenActionListeners.onBottomItemSelected(4);

            });


            five.setOnClickListener(view -> {

                onMainScreenActionListeners.onBottomItemSelected(5);

            });



            six.setOnClickListener(view -> {

                onMainScreenActionListeners.onBottomItemSelected(6);

            });

            // The behavior must exist before setUpBottomSheet configures it. An exception anywhere
            // in this try stops the handlers after it from being attached.
            sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            setUpBottomSheet(BottomSheetBehavior.STATE_COLLAPSED, true);



            drawerHeaderImage.setOnClickListener(new MainScreenActionbarMenuClickListener(this));

            femaleButton.setOnClickListener(view -> onMainScreenActionListeners.onGenderClick());


            worInfoLayout.setOnClickListener(view -> onMainScreenActionListeners.onWorkElemnetClick());


            dutyLayout.setOnClickListener(view -> onMainScreenActionListeners.onDutyLayoutSettingClck());


            // The GPS result is not used here; gpsLayout only changes on a later
            // checkGpsCondition, e.g. from setTopLayout cases 2, 3 or 5.
            gpsTurnOnButton.setOnClickListener(view -> {


                gpsUtils.turnGPSOn(new GpsUtils.onGpsListener() {
                    @Override
                    public void gpsStatus(boolean isGPSEnable) {

                    }
                });

            });


        } catch (Exception e) {
            com.ixromex.multiserviceoperator.common.Log.e(TAG, "" + e.getMessage());
        }


    }


    /**
     * Sets the sheet state and hideability and shows the header image only when the sheet is
     * hideable. hideTopBottomView passes expanded and false, and showTopBottomView passes
     * collapsed and true.
     */
    public void setUpBottomSheet(int state, boolean isHideable) {


        sheetBehavior.setState(state);


        sheetBehavior.setHideable(isHideable);
        drawerHeaderImage.setVisibility(isHideable ? View.VISIBLE : View.GONE);

        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float v) {

            }

            @Override
            public void onStateChanged(View view, int newState) {

                // The raw new state is reported first for every change. Only expanded and
                // collapsed also update the badge and the arrow; other states such as dragging
                // match no case.
                onMainScreenActionListeners.onSliderAction(newState);
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        bookingCount.setVisibility(View.GONE);
                        drawerHeaderImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_vector));
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        // Reads the count from SessionManager, not the last setBookingCount value,
                        // so after a collapse the badge shows the session's count.
                        if (sessionmanager.getBookingCount() == 0) {
                            bookingCount.setVisibility(View.GONE);
                        } else {
                            bookingCount.setVisibility(View.VISIBLE);

                            bookingCount.setBackground(StatusUtil.getCircleBackground("761827"));
                            bookingCount.setText("" + sessionmanager.getBookingCount());
                        }
                        drawerHeaderImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_vector));
                    }
                    break;


                }
            }
        };

        // replaces every registered callback with this one, so after repeated calls a state
        // change is not reported twice.
        sheetBehavior.setBottomSheetCallback(callback);

    }


    /**
     * Clears the list and hands a single loading holder to s0.
     */
    public void showLoaderForLiveRide(int loaderImage, String loadingText) {
        placeHolderView.removeAllViews();
        placeHolderView.s0(new HolderLoadingOrders(loaderImage, loadingText));

    }


    /**
     * Clears the list, then hands each holder to s0 in list order; an empty list leaves the view
     * empty.
     */
    public void showHoldersForLiveTaxiorders(List<HolderLiveOngoingOrders> holderArrayList) {
        placeHolderView.removeAllViews();

        for (int i = 0; i < holderArrayList.size(); i++) {
            placeHolderView.s0(holderArrayList.get(i));

        }
    }

    /**
     * Hides only bottom item two; its click still reports 2 once it is shown again.
     */
    public void hideWallet() {
        two.setVisibility(GONE);
    }

    public void showWallet() {
        two.setVisibility(VISIBLE);
    }

    /**
     * Shows only the selection holder, which gets the listeners. Hiding both bars also expands the
     * sheet and makes it non-hideable.
     */
    public void showSegmentSelectionView(ModelSegmentConfiguration modelSegmentDetail) {
        placeHolderView.removeAllViews();
        placeHolderView.s0(new HolderMainScreenSelectionView(mContext, modelSegmentDetail, onMainScreenActionListeners));

        hideTopBottomView();
    }

    /**
     * After hiding both bars it re-shows only the ones asked for. The sheet stays expanded and
     * non-hideable either way, because showBottomMenu and showTopView do not touch it.
     */
    public void showSegmentSelectionView(ModelSegmentConfiguration modelSegmentDetail, boolean isShowBottom, boolean isShowTopView) {
        placeHolderView.removeAllViews();
        placeHolderView.s0(new HolderMainScreenSelectionView(mContext, modelSegmentDetail, onMainScreenActionListeners));

        hideTopBottomView();

        if (isShowBottom) {
            showBottomMenu();
        }

        if (isShowTopView) {
            showTopView();
        }
    }

    /**
     * Replaces the list with one loading holder and hides both bars; hideLoadingView reverses
     * this.
     */
    public void showLoadingView() {
        placeHolderView.removeAllViews();
        placeHolderView.s0(new HolderMainScreenLoadingView());

        hideTopBottomView();


    }

    /**
     * Clears the list and restores both bars with a collapsed, hideable sheet.
     */
    public void hideLoadingView() {
        placeHolderView.removeAllViews();
        showTopBottomView();

    }


    public void showTopBottomView() {

        showTopView();
        showBottomMenu();
        setUpBottomSheet(BottomSheetBehavior.STATE_COLLAPSED, true);


    }

    public void hideTopBottomView() {


        hideTopView();
        hideBottomMenu();
        setUpBottomSheet(BottomSheetBehavior.STATE_EXPANDED, false);


    }


    public void showTopView() {
        topLayoutt.setVisibility(VISIBLE);
    }

    public void hideTopView() {
        topLayoutt.setVisibility(GONE);
    }


    public void showBottomMenu() {
        bottomLayout.setVisibility(VISIBLE);
    }

    public void hideBottomMenu() {
        bottomLayout.setVisibility(GONE);
    }


    /**
     * visibilityid picks the panels. 1 shows dutyLayout only, 2 shows the work panel with switch,
     * status text, sheet and work info, and 3 shows work plus tips. 5 shows work without switch,
     * status text or sheet and adds the fragment, and 4 hides all three panels and the sheet and
     * adds the fragment. Any other value only shows a Toast. Cases 1 and 3 leave the visibility of
     * the switch, status text and sheet as earlier calls set it.
     */
    public void setTopLayout(int visibilityid, WorkConfig workConfig, FragmentManager supportFragmentManager, Fragment fragemnt) {

        switch (visibilityid) {
            case 2: { // work setter
                showWorkSetterLayout();
                switchButton.setVisibility(VISIBLE);
                onlineOfflineText.setVisibility(VISIBLE);
                bottomSheet.setVisibility(VISIBLE);
                hideDutySettingLayout();
                hideTipslayout();
                setWorkInfoLayout(workConfig);

            }
            break;
            case 1: { // duty
                hideWorkSetterLayout();
                showDutySettingLayour();
                hideTipslayout();

            }
            break;
            case 3: { // tips
                showWorkSetterLayout();
                hideDutySettingLayout();
                showTipsLayout();

            }
            break;

            case 5: { // handyman
                showWorkSetterLayout();
                hideDutySettingLayout();
                hideTipslayout();
                // Case 2 makes the switch, the bottom sheet and the status text visible again
                // after this case.
                switchButton.setVisibility(GONE);


                workSetterLayout.setBackgroundColor(mContext.getResources().getColor(R.color.muted_green));


                bottomSheet.setVisibility(GONE);




                onlineOfflineText.setVisibility(GONE);


                // Both first-time branches add the same fragment under the tag handyman_frag and
                // commit it. They differ only in flipping the static
                // MainActivity.IS_HANDYMAN_FRAG_LOADED, so the flag alternates each time an
                // instance first reaches here. Afterwards fragmentTransaction, which case 4
                // shares, is never null again for this instance.
                if (fragmentTransaction == null && MainActivity.IS_HANDYMAN_FRAG_LOADED == false) {
                    MainActivity.IS_HANDYMAN_FRAG_LOADED = true;
                    fragmentTransaction = supportFragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.frag_container, fragemnt, "handyman_frag");
                } else if (fragmentTransaction == null && MainActivity.IS_HANDYMAN_FRAG_LOADED == true) {
                    MainActivity.IS_HANDYMAN_FRAG_LOADED = false;

                    fragmentTransaction = supportFragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.frag_container, fragemnt, "handyman_frag");
                } else {
                    // the fragment transaction was already made, only the work info is refreshed
                    setWorkInfoLayout(workConfig);
                    // This break leaves the whole switch, skipping the commit, the margin reset
                    // and the work info call below.
                    break;
                }

                fragmentTransaction.commit();

                // Sets the top panel's margins to zero. No other case restores them, so they stay
                // zero after later switches to cases 1 to 3.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayoutt.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);

                topLayoutt.setLayoutParams(layoutParams);

                setWorkInfoLayout(workConfig);

                }
            break;
            case 4: { // handyman order in progress
                hideWorkSetterLayout();
                hideDutySettingLayout();
                hideTipslayout();

                bottomSheet.setVisibility(GONE);


                // Same fragment logic as case 5 on the shared field, so whichever of cases 4 and 5
                // runs first adds the fragment and the other only refreshes the work info.
                if (fragmentTransaction == null && MainActivity.IS_HANDYMAN_FRAG_LOADED == false) {
                    MainActivity.IS_HANDYMAN_FRAG_LOADED = true;
                    fragmentTransaction = supportFragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.frag_container, fragemnt, "handyman_frag");
                } else if (fragmentTransaction == null && MainActivity.IS_HANDYMAN_FRAG_LOADED == true) {
                    MainActivity.IS_HANDYMAN_FRAG_LOADED = false;

                    fragmentTransaction = supportFragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.frag_container, fragemnt, "handyman_frag");
                } else {
                    // the fragment transaction was already made, only the work info is refreshed
                    setWorkInfoLayout(workConfig);
                    break;
                }

                fragmentTransaction.commit();

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayoutt.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);

                topLayoutt.setLayoutParams(layoutParams);

                setWorkInfoLayout(workConfig);

            }
            break;
            default: {

                Toast.makeText(mContext, "Your are sending wrong identifier for alyout visibility", Toast.LENGTH_SHORT).show();
            }


        }

    }


    /**
     * GpsUtils answers through the listener: gpsLayout is shown when GPS is off and hidden when it
     * is on.
     */
    public void checkGpsCondition() {

        gpsUtils.isGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                if (!isGPSEnable) {
                    gpsLayout.setVisibility(VISIBLE);
                } else {
                    gpsLayout.setVisibility(GONE);
                }
            }
        });
    }


    /**
     * Rebuilds the list as one profile holder followed by one step holder per configuration entry,
     * in list order; an empty configuration shows only the profile. Both holder types receive
     * sessionmanager, so setUpListeners must run first.
     */
    public void showSignUpStageIsPending(ModelMainScreen modelMainScreen) {
        placeHolderView.removeAllViews();

        placeHolderView.s0(new HolderBasicProfile(mContext, sessionmanager));

        for (int i = 0; i < modelMainScreen.getData().getConfiguration().size(); i++) {
            placeHolderView.s0(new HolderSignUpStep(mContext,modelMainScreen.getData().getConfiguration().get(i),sessionmanager,configurationManager));
        }
    }


    /**
     * Must run before any user interaction, sheet state change, sign-up or segment selection view,
     * all of which use these objects. A later call replaces all three.
     */
    public void setUpListeners(OnMainScreenActionListeners onMainScreenActionListeners, SessionManager sessionManager, ConfigurationManager configurationManager) {

        this.onMainScreenActionListeners = onMainScreenActionListeners;
        this.sessionmanager = sessionManager;
        this.configurationManager = configurationManager;

    }


    /**
     * onSliderAction receives raw BottomSheetBehavior states, onSwitchAction the switch's state
     * after the click, and onBottomItemSelected 1 to 6 for items one to six.
     */
    public interface OnMainScreenActionListeners {

        void onSliderAction(int sliderState);

        void onGenderClick();

        void onWorkElemnetClick();

        void onDutyLayoutSettingClck();

        void onSwitchAction(boolean isChecked);

        void onBottomItemSelected(int selectedMenu);

    }

}
