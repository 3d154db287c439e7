/*
 * Shows an operator's earnings screen: it builds today's date, loads the segment list, picks the
 * first segment and then requests that day's earnings. Each earnings reply is parsed with Gson
 * into ModelEarnings and drawn into the header text views and two PlaceHolderViews. A date-range
 * dialog fills start and end dates through one shared date picker, whose target is chosen by
 * from_date_pick, and its OK button requests range earnings with is_search set to "1". The segment
 * dialog replaces SEGMENT_ID and refetches the single date. Every fetch first goes through
 * setLoading(true), which clears the lists, so rows from earlier results do not pile up.
 */
package com.ixromex.multiserviceoperator.activity.earnings;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.NoEarningDataBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.SelectSegmentDialouge;
import com.ixromex.multiserviceoperator.holders.earnings.HolderEarningDetails;
import com.ixromex.multiserviceoperator.holders.earnings.HolderEarningTripHeading;
import com.ixromex.multiserviceoperator.holders.earnings.HolderEarningTrips;
import com.ixromex.multiserviceoperator.models.ModelEarnings;
import com.ixromex.multiserviceoperator.models.ModelSegmentList;
import com.ixromex.multiserviceoperator.utils.TimeUtils;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.Calendar;
import java.util.HashMap;

/**
 * The fields below hold the request state (date strings, segment id and parsed models) that the
 * fetch methods and dialog callbacks read and overwrite.
 */
public class EarningsActivity extends BaseActivity {


    @BindView(R.id.date_tx) public TextView dateTxt;
    @BindView(R.id.placeholder_one) public PlaceHolderView placeholderOne;
    @BindView(R.id.placeholder_two) public PlaceHolderView placeholderTwo;
    @BindView(R.id.swipe_refresh_layout) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.content_view) public NestedScrollView contentView;
    @BindView(R.id.total_earning) public TextView totalEarning;
    @BindView(R.id.total_cash_collected) public TextView totalCashCollected;
    @BindView(R.id.total_wallet_collected) public TextView totalWalletCollected;
    @BindView(R.id.segment_text) public TextView segmentText;
    /**
     * Picker mode: 0 until a date field is tapped, 1 sends the next picked date to the start date,
     * and 2 sends it to the end date.
     */
    public int from_date_pick=0;

    /**
     * Single date in year-month-day form with only the day zero-padded; it is used for the first
     * fetch, for pull-to-refresh and after a segment change.
     */
    public String SELECTED_DATE = "";
    /**
     * Range end and start dates stay empty until picked and are sent exactly as stored.
     */
    private String SELECTED_DATE_to = "";
    private String SELECTED_DATE_from = "";
    /**
     * Empty until the segment list loads; it is sent as segment_id with every earnings request.
     */
    private String SEGMENT_ID = "";
    /**
     * Null while no earnings are shown; the date picker's cancel handler reads it to decide
     * whether to close the screen.
     */
    private ModelEarnings modelEarnings = null;
    /**
     * Null until the segment list is parsed; while it is null the segment selector does nothing.
     */
    public ModelSegmentList modelSegments = null;
    @BindView(R.id.back)
    public ImageView back;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        ButterKnife.bind(this);
        // Calendar.MONTH is zero-based, hence the +1, and the month is not padded while the day
        // is, so month index 2 and day 5 give "year-3-05".
        SELECTED_DATE =  Calendar.getInstance().get(Calendar.YEAR)+ "-" + (Calendar.getInstance().get(Calendar.MONTH)+1) + "-" + getDayOfMonth(
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        // The arrow is turned 180 degrees for the Arabic locale, which reads right to left.
        if(getSessionmanager().getLocale().equals("ar"))
        {
            back.setRotation(180);
        }



        // Earnings are requested only after segments arrive, because each request needs
        // SEGMENT_ID.
        fetchSegments();
    }

    public void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Requests earnings for one date with is_search "0" and the current segment; results replace
     * what the lists show.
     */
    public final void fetchEarnings(String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put("date",""+date);
        map.put("is_search","0");
        map.put("segment_id",""+SEGMENT_ID);
        getApiManager().postRequest(EndPoints.Earnings, new OnApiCallListeners() {
            @Override
            public void onProgress(String code, String message) {
                setLoading(true);
            }

            @Override
            public void onResultZero(String code, String message) {
                setLoading(false);
                modelEarnings = null;
                DialogFragment dialog= NoEarningDataBottomDialog.getInstance(param -> openDialogForDates());
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(),"no-earning");
            }

            @Override
            public void onResultOne(String code, String message) {
                try{
                    setLoading(false);
                    // Prefixing with "" turns a null message into the text "null" rather than
                    // passing null to Gson; a parse or render failure shows its message in an
                    // error dialog.
                    modelEarnings = MainApplication.getgson().fromJson(""+message, ModelEarnings.class);
                    // setDataOnView only appends rows, so it relies on onProgress having already
                    // cleared both lists.
                    setDataOnView(modelEarnings);
                }catch(Exception ex){
                    showErrorDialoge(""+ex.getMessage());
                }
            }

            @Override
            public void onError(String code, com.androidnetworking.error.ANError errorInfo) {
                setLoading(false);
                // The retry action passed to the error handler repeats the fetch for the same
                // date.
                handleApiErroCode(errorInfo, () -> fetchEarnings(date));
            }

            @Override
            public void onApiParseException(String code, String message) {
                setLoading(false);
                modelEarnings = null;
                // Any exception thrown while showing the error dialog is ignored.
                try {
                    showErrorDialoge(""+code, ""+message);
                }catch (Exception ex){

                }
            }
        }, map);
    }

    /**
     * Requests earnings between the stored start and end dates with is_search "1"; SELECTED_DATE
     * is not sent here.
     */
    private void fetchEarningsdateWise() {
        HashMap<String, String> map = new HashMap<>();
        map.put("from_date",""+SELECTED_DATE_from);
        map.put("to_date",""+SELECTED_DATE_to);
        map.put("segment_id",""+SEGMENT_ID);
        map.put("is_search","1");
        getApiManager().postRequest(EndPoints.Earnings, new OnApiCallListeners() {
            @Override
            public void onProgress(String code, String message) {
                setLoading(true);
            }

            @Override
            public void onResultZero(String code, String message) {
                setLoading(false);
                modelEarnings = null;
                DialogFragment dialog= NoEarningDataBottomDialog.getInstance(param -> openDialogForDates());
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(),"no-earning");
            }

            @Override
            public void onResultOne(String code, String message) {
                try{
                    setLoading(false);
                    modelEarnings = MainApplication.getgson().fromJson(""+message, ModelEarnings.class);
                    setDataOnView(modelEarnings);
                }catch(Exception ex){
                    showErrorDialoge(""+ex.getMessage());
                }
            }

            @Override
            public void onError(String code, com.androidnetworking.error.ANError errorInfo) {
                setLoading(false);
                // The retry action passed here is empty, so this handler does not reissue the
                // range request.
                handleApiErroCode(errorInfo, () -> { });
            }

            @Override
            public void onApiParseException(String code, String message) {
                setLoading(false);
                modelEarnings = null;
                try {
                    showErrorDialoge(""+code, ""+message);
                }catch (Exception ex){

                }
            }
        }, map);
    }

    /**
     * Pads the day to two digits, e.g. 7 becomes "07" and 12 stays "12".
     */
    private String getDayOfMonth(int dayOfMonth) {
        return dayOfMonth<10? "0"+dayOfMonth: ""+dayOfMonth;
    }

    private void setDataOnView(ModelEarnings earnings) {
        // The header reads "start to end", with both server timestamps formatted as day and month
        // name.
        dateTxt.setText(TimeUtils.getString(""+earnings.getData().getFrom_timestamp(),"d MMMM") +getString(R.string.to) + TimeUtils.getString(""+earnings.getData().getTo_timestamp(),"d MMMM"));
        totalEarning.setText(""+earnings.getData().getTotal_earnings());

        totalCashCollected.setText(getString(R.string.cash_collection)+earnings.getData().getReceived_cash());
        totalWalletCollected.setText(getString(R.string.wallet_collection)+earnings.getData().getReceived_in_wallet());

        ///////////  SET HOLDER DATA
        for(int i =0;i<earnings.getData().getHolder_data().size();i++){
            placeholderOne.addView(new HolderEarningDetails(
                    ""+earnings.getData().getHolder_data().get(i).getName(),
                    ""+earnings.getData().getHolder_data().get(i).getValue(),
                    earnings.getData().getHolder_data().get(i).isBold()
            ));
        }

        ////////////   SET HOLDER TRIPS
        for(int i =0;i<earnings.getData().getTrips_details().getTrips_data().size();i++){
            placeholderTwo.addView(new HolderEarningTripHeading(""+earnings.getData().getTrips_details().getTrips_data().get(i).getTimestamp()));

            for(int j = 0;j<earnings.getData().getTrips_details().getTrips_data().get(i).getTrips().size();j++){
                placeholderTwo.addView(new HolderEarningTrips(earnings.getData().getTrips_details().getTrips_data().get(i).getTrips().get(j),EarningsActivity.this));
            }
        }

    }

    /**
     * true clears both lists and the totals, shows the spinner and hides the content; false only
     * stops the spinner and shows the content again without refilling anything.
     */
    private void setLoading(boolean b) {
        if (b) {
            placeholderOne.removeAllViews();
            placeholderTwo.removeAllViews();
            swipeRefreshLayout.setRefreshing(true);
            contentView.setVisibility(View.GONE);
            totalCashCollected.setText("");
            totalWalletCollected.setText("");
            totalEarning.setText("- - - -");
        } else {
            swipeRefreshLayout.setRefreshing(false);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void onDatePickerClick(View v) {
        openDialogForDates();

    }





    /**
     * A single picker serves both date fields, and from_date_pick, set by the tapped field,
     * decides which value is written.
     */
    public final void showDatePickerDialog() {
        final Calendar mcurrentDate = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {
                // The header first shows the picked day as day-month-year; in end-date mode it is
                // then replaced by the "start - end" range.
                dateTxt.setText("" + selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear);
                if(from_date_pick==1) {
                    // Picking a start date also updates SELECTED_DATE, so a later refresh or
                    // segment change fetches that single day.
                    SELECTED_DATE_from = selectedyear + "-" + (selectedmonth + 1) + "-" + getDayOfMonth(selectedday);
                    SELECTED_DATE = selectedyear + "-" + (selectedmonth + 1) + "-" + getDayOfMonth(selectedday);

                }
                if(from_date_pick==2) {
                    SELECTED_DATE_to = selectedyear + "-" + (selectedmonth + 1) + "-" + getDayOfMonth(selectedday);
                    dateTxt.setText(SELECTED_DATE_from + " - " + SELECTED_DATE_to);
                }
            }
        };
        // The picker opens on the current date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(EarningsActivity.this, dateListener, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));

        // Cancelling closes the whole screen when no earnings have been loaded yet, for example
        // when the picker was reached from the no-data dialog.
        datePickerDialog.setOnCancelListener(di -> {
                if (modelEarnings == null) finish();
            });
        datePickerDialog.show();
    }

    public void onSegmentTypeClick(View v) {
        showSegmentSelectorDialog();
    }

    /**
     * Does nothing until modelSegments has been loaded.
     */
    public final void showSegmentSelectorDialog() {
        if (null != modelSegments) {
            DialogFragment dialog = SelectSegmentDialouge.newInstance(modelSegments,
                    new SelectSegmentDialouge.OnSelectSegmentListener() {
                        @Override
                        public void onSegmentSelected(String segment_id, String segment_name, String segment_slug) {
                            SEGMENT_ID = segment_id;
                            // A segment change refetches the single SELECTED_DATE, not the picked
                            // range.
                            fetchEarnings(""+SELECTED_DATE);
                            segmentText.setText(""+segment_name);
                        }
                    });
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "select_segment");
        }
    }

    /**
     * Loads the segments with no request parameters and drives the spinner directly, leaving the
     * content visible.
     */
    public void fetchSegments() {
        getApiManager().postRequest(EndPoints.SegmentList, new OnApiCallListeners() {
            @Override
            public void onProgress(String code, String message) {
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onResultZero(String code, String message) {
                swipeRefreshLayout.setRefreshing(false);
                showSnackbar(""+message);
            }

            @Override
            public void onResultOne(String code, String message) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    modelSegments = MainApplication.getgson().fromJson(""+message, ModelSegmentList.class);
                    // The first segment becomes the default; an empty list throws here, and the
                    // catch below reports it in an error dialog.
                    segmentText.setText(""+modelSegments.getData().get(0).getSegment_name());
                    SEGMENT_ID = modelSegments.getData().get(0).getId()+"";
                    fetchEarnings(SELECTED_DATE+"");
                    // Pull-to-refresh is attached only after segments load successfully and always
                    // refetches SELECTED_DATE.
                    swipeRefreshLayout.setOnRefreshListener(() -> fetchEarnings(""+SELECTED_DATE));
                } catch (Exception ex) {
                    showErrorDialoge("setSegmentsData()", ""+ex.getMessage());
                }
            }

            @Override
            public void onError(String code, com.androidnetworking.error.ANError errorInfo) {
                swipeRefreshLayout.setRefreshing(false);
                // The retry action requests the segment list again.
                handleApiErroCode(errorInfo,  () -> fetchSegments());
            }

            @Override
            public void onApiParseException(String code, String message) {
                swipeRefreshLayout.setRefreshing(false);
                // Unlike onResultZero, a parse failure shows a snackbar that does not dismiss
                // itself.
                showSnackbarIndefinate("Parsing exception"+message);
            }
        }, null);
    }
    public void openDialogForDates() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only so the layout gets its parameters; false keeps the
        // inflated dialog layout out of the activity's views.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_date, viewGroup, false);
        alert.setView(dialogView);
        final AlertDialog alertDialog = alert.create();
        Button ok = (Button) dialogView.findViewById(R.id.btn_ok);
        TextView to_date=(TextView)dialogView.findViewById(R.id.to_date_earnings);
        TextView from_date=(TextView)dialogView.findViewById(R.id.from_date_earnings);
        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the next picked date as the range start.
                from_date_pick=1;
                showDatePickerDialog();
            }

        });
        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks the next picked date as the range end.
                from_date_pick=2;
                showDatePickerDialog();
            }

        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK sends the range as stored, so a date that was never picked goes out as an
                // empty string.
                fetchEarningsdateWise();
                alertDialog.dismiss();

            }
        });

        alertDialog.show();
    }

}
