/*
 * Lets the user pick a service segment and choose time slots for it, then posts that choice to the
 * server. onCreate requests the segment list. Its success handler fills the explanation banner and
 * loads the first segment's slots, and picking another segment from the dialog reloads slots the
 * same way. The chosen slot ids and the segment id, name and icon live in public static fields,
 * which onSaveButtonClick reads when posting. A successful save requests the segment list again,
 * which (when segments exist) re-selects the first segment and clears the chosen slots.
 */
package com.ixromex.multiserviceoperator.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.SelectSegmentDialouge;
import com.ixromex.multiserviceoperator.holders.availability.HolderDayContainer;
import com.ixromex.multiserviceoperator.models.ModelTimeSlotSegments;
import com.ixromex.multiserviceoperator.models.ModelTimeSlots;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.google.android.material.snackbar.Snackbar;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AvailabilityActivity extends BaseActivity {

    @BindView(R.id.time_slot_place_holder)
    public PlaceHolderView timeSlotPlaceHolder;

    @BindView(R.id.loading_layout)
    public LinearLayout loadingLayout;

    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    @BindView(R.id.root_view)
    public LinearLayout rootView;

    @BindView(R.id.segment_text)
    public TextView segmentText;

    @BindView(R.id.segment_text_two)
    public TextView segmentTextTwo;

    @BindView(R.id.explanation_text)
    public TextView explanationText;

    @BindView(R.id.select_time_slot_text)
    public TextView selectTimeSlotText;

    @BindView(R.id.segmentor_selector_button)
    public LinearLayout segmentorSelectorButton;

    @BindView(R.id.segmentor_selector_button_two)
    public LinearLayout segmentorSelectorButtonTwo;

    @BindView(R.id.explanation_container)
    public LinearLayout explanationContainer;

    @BindView(R.id.save_button)
    public Button saveButton;

    /**
     * Segment list parsed from the latest successful segments response. It is null until then and
     * is handed as-is to the segment dialog.
     */
    private ModelTimeSlotSegments modelTimeSlotSegments = null;
    /**
     * Ids of the currently chosen slots. The list is cleared whenever a segment's slots are
     * fetched, so one save never mixes slots from two segments; an empty list blocks saving.
     */
    public static List<Integer> SELECTED_TIME_SLOT = new ArrayList<>();
    /**
     * "NA" means no segment has been chosen yet, and onSaveButtonClick refuses to post while it
     * holds that value.
     */
    public static String SELECTED_SEGMENT_ID = "NA";
    /**
     * Used in the "select time slots for ..." heading that setDataonView builds.
     */
    public static String SELECTED_SEGMENT_NAME = "NA";
    public static String SELECTED_SEGMENT_IMAGE = "NA";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_availability);
        // Views must be bound before attachRootView and the segment request, because both of them
        // and every listener below use the bound fields.
        ButterKnife.bind(this);
        attachRootView(rootView);
        fetchTomeSlotsSegments();
        explanationContainer.setBackground(StatusUtil.getRoundCornerBackground("F7B500"));
    }

    /**
     * Validates in two steps before posting. An empty slot list shows one message, and a segment
     * still at "NA" shows another; only when both checks pass are the slot ids sent with the
     * segment id. Any exception thrown while building the request is caught and its message shown
     * in a snackbar.
     */
    public void onSaveButtonClick(View view) {
        try {
            if (SELECTED_TIME_SLOT.size() == 0) {

                String message = "" + getString(R.string.no_time_slot_selected);
                Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();

            } else {
                if (!SELECTED_SEGMENT_ID.equals("NA")) {

                    // One object with an "id" entry per selected slot
                    u.b.a alltimesolt = new u.b.a();

                    // Each id becomes its own entry under the key "id", as a string; for example,
                    // slots [4, 9] give two entries holding "4" and "9".
                    for (int i = 0; i < SELECTED_TIME_SLOT.size(); i++) {
                        u.b.c singleTimeslot = new u.b.c();
                        singleTimeslot.v("id", "" + String.valueOf(SELECTED_TIME_SLOT.get(i)));
                        alltimesolt.a_4.add(singleTimeslot);
                    }

                    HashMap<String, String> map = new HashMap<>();
                    map.put("segment_id", SELECTED_SEGMENT_ID);
                    // The slot collection is sent as the string produced by concatenating it,
                    // under the key arr_slot_id.
                    map.put("arr_slot_id", "" + alltimesolt);
                    apiManager.postRequest(EndPoints.SaveTimeSlot, onSaveTimeSlotApiListener, map);

                } else {
                    String message = "" + getString(R.string.no_segment_found);
                    Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            String message = "";
            Snackbar.make(rootView, message + e.getMessage(), Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Resets state before loading. The chosen slot ids and the rows already shown are dropped,
     * then the segment fields are replaced, so the heading and any later save both refer to the
     * new segment. The request asks for that segment's slots with calling_from set to driver, and
     * onFetchTimeSlotApiCallListener handles the response.
     */
    private void fetchTimeSlotsAccordingToSegment(String segmentID, String segmentName, String segmentImage) {
        SELECTED_TIME_SLOT.clear();
        timeSlotPlaceHolder.removeAllViews();
        SELECTED_SEGMENT_ID = segmentID;
        SELECTED_SEGMENT_NAME = segmentName;
        SELECTED_SEGMENT_IMAGE = segmentImage;

        HashMap<String, String> map = new HashMap<>();
        map.put("segment_id", "" + segmentID);
        map.put("calling_from", "driver");
        apiManager.postRequest(EndPoints.GetTimeSlot, onFetchTimeSlotApiCallListener, map);
    }

    /**
     * Handles the slot-list request. Progress swaps the content for the loading layout, and
     * success or a network error swaps them back; a parse exception or a zero result only shows a
     * message and leaves the loading layout as it is.
     */
    private OnApiCallListeners onFetchTimeSlotApiCallListener = new OnApiCallListeners() {

        @Override
        public void onError(String tag, com.androidnetworking.error.ANError apiErrorInfo) {
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            Snackbar.make(rootView, "An Error Code: " + apiErrorInfo.g, Snackbar.LENGTH_INDEFINITE).show();
        }

        @Override
        public void onApiParseException(String tag, String errorMessage) {
            Snackbar.make(rootView, "Parse exception: " + errorMessage, Snackbar.LENGTH_INDEFINITE).show();
        }

        @Override
        public void onProgress(String tag, String progressMessage) {
            loadingLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }

        @Override
        public void onResultOne(String tag, String message) {
            String errorMessage = "";
            ModelTimeSlots model = MainApplication.getgson().fromJson(errorMessage + message, ModelTimeSlots.class);
            // Content is shown only after every slot row has been added. If building the rows
            // throws, both layout lines are skipped, the loading layout stays and the message is
            // shown.
            try {
                setDataonView(model);
                contentLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                Snackbar.make(rootView, errorMessage + e.getMessage(), Snackbar.LENGTH_INDEFINITE).show();
            }
        }

        @Override
        public void onResultZero(String tag, String errorMessage) {
            Snackbar.make(rootView, "" + errorMessage, Snackbar.LENGTH_INDEFINITE).show();
        }
    };

    /**
     * Asks for segments with calling_for set to TIME_SLOT. It is called from onCreate and again
     * after each successful save.
     */
    private void fetchTomeSlotsSegments() {
        HashMap<String, String> map = new HashMap<>();
        map.put("calling_for", "TIME_SLOT");
        apiManager.postRequest(EndPoints.GetSegmentsList, onSegmentsApiCallListeners, map);
    }

    /**
     * Segment-list handler. While loading, both segment labels show ". . ." and the content is
     * hidden; an error, a parse failure or a zero result blanks both labels and shows a message.
     */
    private OnApiCallListeners onSegmentsApiCallListeners = new OnApiCallListeners() {
        @Override
        public void onError(String s, com.androidnetworking.error.ANError apiErrorInfo) {
            segmentText.setText("");
            segmentTextTwo.setText("");
            Snackbar.make(rootView, "An Error Code: " + apiErrorInfo.g, Snackbar.LENGTH_INDEFINITE).show();
        }

        @Override
        public void onApiParseException(String s, String s1) {
            segmentText.setText("");
            segmentTextTwo.setText("");
            Snackbar.make(rootView, "Parse exception: " + s1, Snackbar.LENGTH_INDEFINITE).show();
        }

        @Override
        public void onProgress(String s, String s1) {
            loadingLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            segmentText.setText(". . .");
            segmentTextTwo.setText(". . .");
        }

        @Override
        public void onResultOne(String s, String s1) {
            String emptyString = "";

            // Kept in the field so the selection dialog can later list the same segments.
            modelTimeSlotSegments = MainApplication.getgson().fromJson(emptyString + s1, ModelTimeSlotSegments.class);
            setExplanationText(modelTimeSlotSegments);

            // The first segment is selected automatically: its name goes into both labels and its
            // slots are fetched. With no segments, the loading layout is hidden and a message is
            // shown, while the content stays hidden from onProgress.
            if (modelTimeSlotSegments.getData().getArr_segment().size() > 0) {
                segmentText.setText(emptyString + modelTimeSlotSegments.getData().getArr_segment().get(0).getSegment_name());
                segmentTextTwo.setText(emptyString + modelTimeSlotSegments.getData().getArr_segment().get(0).getSegment_name());
                fetchTimeSlotsAccordingToSegment(
                        emptyString + modelTimeSlotSegments.getData().getArr_segment().get(0).getId(),
                        emptyString + modelTimeSlotSegments.getData().getArr_segment().get(0).getSegment_name(),
                        emptyString + modelTimeSlotSegments.getData().getArr_segment().get(0).getIcon());
            } else {
                loadingLayout.setVisibility(View.GONE);
                String message = "" + getString(R.string.no_segment_for_time_slot);
                Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE).show();
            }
        }

        @Override
        public void onResultZero(String s, String s1) {
            Snackbar.make(rootView, "" + s1, Snackbar.LENGTH_INDEFINITE).show();
            segmentText.setText("");
            segmentTextTwo.setText("");
        }
    };

    /**
     * A failed save re-enables the controls and shows the selectors and content again. A successful
     * one re-enables the controls and reloads everything.
     */
    private OnApiCallListeners onSaveTimeSlotApiListener = new OnApiCallListeners() {

        @Override
        public void onError(String tag, com.androidnetworking.error.ANError apiErrorInfo) {
            restoreControlsAfterFailedSave();
            Snackbar.make(rootView, "An Error Code: " + apiErrorInfo.g, Snackbar.LENGTH_INDEFINITE).show();
        }

        @Override
        public void onApiParseException(String tag, String errorMessage) {
            restoreControlsAfterFailedSave();
            Snackbar.make(rootView, "Parsing Exception" + errorMessage, Snackbar.LENGTH_INDEFINITE).show();
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onProgress(String tag, String progressMessage) {
            // The selectors and save button are disabled while saving, so the segment cannot
            // change and a second save cannot start mid-request. Every result or error makes them
            // clickable again.
            segmentorSelectorButton.setClickable(false);
            segmentorSelectorButtonTwo.setClickable(false);
            saveButton.setClickable(false);
            saveButton.setText("" + getString(R.string.saving_your_slots));
        }

        // Success does not call restoreControlsAfterFailedSave. The visibility of the selectors
        // and content is left to the segment reload started at the end.
        @Override
        public void onResultOne(String s, String s1) {
            segmentorSelectorButton.setClickable(true);
            segmentorSelectorButtonTwo.setClickable(true);
            saveButton.setClickable(true);
            saveButton.setText("" + getString(R.string.save));
            String message = "" + getString(R.string.slots_updated_succ);
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
            fetchTomeSlotsSegments();
        }

        @Override
        public void onResultZero(String tag, String errorMessage) {
            restoreControlsAfterFailedSave();
            Snackbar.make(rootView, "" + errorMessage, Snackbar.LENGTH_INDEFINITE).show();

        }
    };

    /**
     * Undoes the lock applied during saving and makes the first selector and the content visible
     * again. The second selector is shown only when the explanation banner is hidden, which
     * matches the pairing setExplanationText sets, so the banner and the second selector never
     * appear together.
     */
    private void restoreControlsAfterFailedSave() {
        segmentorSelectorButton.setClickable(true);
        segmentorSelectorButtonTwo.setClickable(true);
        saveButton.setClickable(true);
        saveButton.setText("" + getString(R.string.save));
        segmentorSelectorButton.setVisibility(View.VISIBLE);
        segmentorSelectorButtonTwo.setVisibility(explanationContainer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the heading with the current segment name, then appends one HolderDayContainer row
     * per qualifying slot; for example, five slots with two at another status give three rows.
     * Rows are appended, not replaced, so the placeholder must be cleared first, as
     * fetchTimeSlotsAccordingToSegment does.
     */
    private void setDataonView(ModelTimeSlots model) {
        TextView view = selectTimeSlotText;
        String list = "";

        view.setText(list + getString(R.string.select_time_slots) + " " + getString(R.string.for_variable) + " " + SELECTED_SEGMENT_NAME);


        for (int i = 0; i < model.getData().getTime_slots().size(); i++) {

            // Only slots with status 1 are shown
            if (model.getData().getTime_slots().get(i).getStatus() == 1) {
                timeSlotPlaceHolder.addView(new HolderDayContainer(AvailabilityActivity.this, model.getData().getTime_slots().get(i)));
            }
        }
    }

    public void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Opens the segment dialog with the last parsed segment list, and choosing one reloads slots
     * for it and updates both labels. Until the segment list has loaded, the model passed in is
     * null.
     */
    public void onSegmentTypeClick(View view) {

        SelectSegmentDialouge.newInstance(modelTimeSlotSegments, new SelectSegmentDialouge.OnSelectSegmentListener() {
            @Override
            public void onSegmentSelected(String segmentId, String segmentName, String segmentImage) {
                fetchTimeSlotsAccordingToSegment("" + segmentId, segmentName, segmentImage);
                segmentText.setText("" + segmentName);
                segmentTextTwo.setText("" + segmentName);
            }
        })
        .show(getSupportFragmentManager(), "select_segment");

    }

    /**
     * Counts the segments whose isSelected() is false and puts that count into the banner text.
     * With a count of zero the banner is hidden and the second selector shown; otherwise it is the
     * reverse. For example, three segments with one unselected give "... 1 ..." and a visible
     * banner.
     */
    public void setExplanationText(ModelTimeSlotSegments model) {
        int fileCount = 0;
        for (int i = 0; i < model.getData().getArr_segment().size(); i++) {
            if (!model.getData().getArr_segment().get(i).isSelected()) {
                fileCount++;
            }

        }
        explanationText.setText(getString(R.string.it_seems_that_time_slots) + " " + fileCount + " " + getString(R.string.segment_are_not_updated_text));
        if(fileCount==0){
            explanationContainer.setVisibility(View.GONE);
            segmentorSelectorButtonTwo.setVisibility(View.VISIBLE);
        }else{
            explanationContainer.setVisibility(View.VISIBLE);
            segmentorSelectorButtonTwo.setVisibility(View.GONE);

        }
    }
}
