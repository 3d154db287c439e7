/*
 * Chat screen for one booking, whose id comes from the ORDER_ID intent extra. Each resume empties
 * the message list, resets Childcount and reloads the whole conversation from EndPoints.Chat. That
 * reload fills the header (name, booking number, image, call button) and adds one HolderChat row
 * per message. Messages sent from the edit box through EndPoints.SendMessage, and ChatEvent
 * notifications, are then appended one at a time. All three paths share Childcount, which must
 * match the rows in placeHolderView because each append passes Childcount - 1. Failures go to
 * BaseActivity's snackbar, dialog and retry helpers.
 */
package com.ixromex.multiserviceoperator.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.holders.chat.HolderChat;
import com.ixromex.multiserviceoperator.models.ModelChat;
import com.ixromex.multiserviceoperator.models.ModelMessage;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends BaseActivity {

    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.horizontal_progress)
    public ProgressBar horizontalProgress;
    @BindView(R.id.place_holder)
    public PlaceHolderView placeHolderView;
    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.spin_kit)
    public SpinKitView spinKit;
    @BindView(R.id.send_button)
    public ImageView sendButton;
    @BindView(R.id.user_image)
    public RoundedImageView userImage;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.call_button)
    public ImageView callButton;
    @BindView(R.id.ride_id)
    public TextView rideId;
    /**
     * Rows added to placeHolderView since the last reset in onResume; set to the full chat size
     * after loading and increased by one for each appended message.
     */
    public int Childcount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this, getWindow().getDecorView());

        attachRootView(rootView);
        clearNotification();

        editText.setBackground(StatusUtil.getRectangularRounded("BBBBBB"));

        sendButton.setBackground(StatusUtil.getCircleBackground("761827"));
        getSessionmanager().setChatCount(0);

    }


    // get all chat
    public final void fetchFullChat() {
        final HashMap<String, String> map = new HashMap<>();

        // The "" prefix turns a missing ORDER_ID extra into the string "null" rather than a null
        // value in the map.
        map.put("booking_id", "" + getIntent().getExtras().getString("ORDER_ID"));
        map.put("type", "2");
        getApiManager().postRequest(EndPoints.Chat, new OnApiCallListeners() {
            @Override
            public void onProgress(String requestNo, String start_stop) {
                // Compares against the string form of ON_START, so the bar shows when the request
                // starts and any other value hides it.
                if (("" + ApiListenerKeys.ON_START).equals(start_stop)) {
                    horizontalProgress.setVisibility(View.VISIBLE);
                } else {
                    horizontalProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResultOne(String requestNo, String json) {
                try {
                    // Any exception while parsing or reading the reply, a null field included,
                    // lands in the catch below and is shown as a snackbar, and rows already added
                    // stay in the list.
                    ModelChat modelChat = MainApplication.getgson().fromJson("" + json, ModelChat.class);
                    userName.setText("" + modelChat.getData().getUser_name());
                    rideId.setText(getString(R.string.booking_number) + " #" + modelChat.getData().getNumber());
                    // An empty phone hides the call button; otherwise the button gets a
                    // CallClickListener holding the parsed model.
                    if (modelChat.getData().getPhone().length() == 0) {
                        callButton.setVisibility(View.GONE);
                    } else {
                        callButton.setVisibility(View.VISIBLE);
                        callButton.setOnClickListener(new CallClickListener(ChatActivity.this, modelChat));
                    }

                    for (int i = 0; i < modelChat.getData().getChat().size(); i++) {
                        placeHolderView.s0(new HolderChat("" + modelChat.getData().getChat().get(i).getMessage(), "" + modelChat.getData().getChat().get(i).getTimestamp(), "" + modelChat.getData().getUser_name(), "" + modelChat.getData().getChat().get(i).getSender()));

                    }
                    // For example, a reply with 5 messages sets Childcount to 5, so the next
                    // appended message raises it to 6 and passes 5.
                    Childcount = modelChat.getData().getChat().size();
                    com.bumptech.glide.Glide.with((android.app.Activity) ChatActivity.this).load("" + modelChat.getData().getUser_image()).into(userImage);


                } catch (Exception e) {
                    showSnackbar("" + e.getMessage());
                }
            }

            @Override
            public void onResultZero(String requestNo, String message) {
                showSnackbarWithokButton("" + message);
            }

            @Override
            public void onError(String requestNo, com.androidnetworking.error.ANError error) {

                handleApiErroCode(error, new ApiErrorRetryListener(ChatActivity.this));


            }

            @Override
            public void onApiParseException(String requestNo, String exception) {
                showErrorDialoge("" + requestNo, "" + exception, new ErrorDialogListener(ChatActivity.this));
            }
        }, map);
    }


    // send message
    public final void fetchSendMessage(final String message) {

        final HashMap<String, String> map = new HashMap();
        map.put("booking_id", "" + getIntent().getExtras().getString("ORDER_ID"));
        map.put("message", "" + message);

        getApiManager().postRequest(EndPoints.SendMessage, new OnApiCallListeners() {
            @Override
            public void onProgress(String requestNo, String start_stop) {
                // Swapping the send button for the spinner while the request runs means the button
                // cannot be pressed again until the request ends.
                if (("" + ApiListenerKeys.ON_START).equals(start_stop)) {
                    spinKit.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                } else {
                    spinKit.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResultOne(String requestNo, String json) {
                // The box is cleared before parsing, so the typed text is gone even when the reply
                // cannot be read.
                editText.setText("");
                try {
                    ModelMessage messageModel = MainApplication.getgson().fromJson("" + json, ModelMessage.class);
                    placeHolderView.s0(new HolderChat("" + messageModel.getData().getChat().getMessage(), "" + messageModel.getData().getChat().getTimestamp(), "" + messageModel.getData().getChat().getDriver(), "" + messageModel.getData().getChat().getSender()));
                    // Incrementing first makes Childcount - 1 the zero-based position of the row
                    // just appended.
                    Childcount++;
                    placeHolderView.k0(Childcount - 1);
                } catch (Exception e) {
                    showSnackbar("" + e.getMessage());
                }
            }

            @Override
            public void onResultZero(String requestNo, String message) {
                showSnackbar("" + message);
            }

            @Override
            public void onError(String requestNo, com.androidnetworking.error.ANError error) {

                // Unlike fetchFullChat, the retry listener here is built with the message text as
                // well as the activity.
                handleApiErroCode(error, new SendRetryListener(ChatActivity.this, message));


            }

            @Override
            public void onApiParseException(String requestNo, String exception) {
                showSnackbar("" + exception);
            }
        }, map);
    }

    /**
     * EventBus delivers this on the main thread, so it can touch the views directly; it appends
     * the same way a sent message does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatNotificationEvent(ChatEvent chatEvent) {
        placeHolderView.s0(new HolderChat(chatEvent));
        Childcount++;
        placeHolderView.k0(Childcount - 1);
    }


    // on back click
    public void onBackClick(View view) {
        finish();

    }


    // on resume method
    @Override
    public void onResume() {
        try {
            // Clearing the rows and the counter first stops the reload from duplicating messages
            // and keeps Childcount in step with the list.
            placeHolderView.removeAllViews();
            Childcount = 0;
            fetchFullChat();


            // if order cancel
            if (getSessionmanager().getCancel().equals("CANCEL_BOOKING")) {
                getSessionmanager().setCancel("NA");
                onRideCancelEvent();
            }


        } catch (Exception e) {
            showErrorDialoge("" + e.getMessage());

        }
        super.onResume();

    }

    // on ride cancel event
    @Override
    public void onRideCancelEvent() {
        // Clears the session cancel flag and shows the ride-cancelled alert, whose response is
        // handled by a CancelAlertListener around this activity.
        super.onRideCancelEvent();
        getSessionmanager().setCancel("NA");
        showAlert(getString(R.string.ride_cancel), "" + getString(R.string.this_ride_is_cancelled_by_driver), false, new CancelAlertListener(this));
    }

    public void onSendButtonClick(View view) {
        // Only a non-empty box sends, but text made only of spaces still has a non-zero length and
        // is sent.
        if (editText.getText().length() != 0) {
            fetchSendMessage("" + editText.getText().toString());
            hidekeyBoard();
        }

    }
}
