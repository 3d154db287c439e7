/*
 * Shows the list of promotional notifications fetched from the server. onCreate binds the views,
 * hands the root view to the base activity, starts the request and clears the pending promotional
 * notification. The request's listener then drives the screen. It swaps the spinner and the list
 * while loading, and fills the PlaceHolderView with one holder per entry on success. Failures are
 * reported through the base activity's dialogs and snackbar.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.holders.notifications.HolderNotifications;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;
import com.ixromex.multiserviceoperator.models.ModelNotifications;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.PlaceHolderView;

import app.ui.callbacks.NotificationRetryListener;
import com.androidnetworking.error.ANError;
import app.common.text.helpers.TextBuilderHelper;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.spin_kit)
    public SpinKitView spinKit;
    @BindView(R.id.back_arrow)
    public ImageView back_arrow;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Fields marked with BindView stay null until this call, so it must follow setContentView
        // and come before attachRootView, which reads rootView.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        fetchNotificatons();

        clearUpNotification(ZNotificationManager.PROMOTIONAL_NOTIFICATION);
        // For the Arabic locale the back arrow is turned half a turn, so it points the other way
        // in the right-to-left layout.
        if(sessionManager.getLocale().equals("ar")){
            back_arrow.setRotation(180);
        }
    }

    public final void fetchNotificatons() {
        getApiManager().postRequest(EndPoints.PromotionalNotifications, new OnApiCallListeners() {
            @Override
            public void onApiParseException(String requestTag, String error) {
                showErrorDialoge(TextBuilderHelper.concat("",requestTag),""+error);
            }

            @Override
            public void onError(String requestTag, ANError error) {
                // Network failures go to the base activity's error handler, along with a
                // NotificationRetryListener built around this activity.
                handleApiErroCode(error, new NotificationRetryListener(NotificationActivity.this));
            }

            @Override
            public void onProgress(String requestTag, String state) {
                // Any state other than ON_START, including the end of the call, hides the spinner
                // and shows the list again.
                if (TextBuilderHelper.matches( TextBuilderHelper.newBuilder(""),ApiListenerKeys.ON_START,state)) {
                    spinKit.setVisibility(View.VISIBLE);
                    placeholder.setVisibility(View.GONE);
                } else {
                    spinKit.setVisibility(View.GONE);
                    placeholder.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResultOne(String requestTag, String response) {
                ModelNotifications mNotification = (ModelNotifications) TextBuilderHelper.parse("", response, MainApplication.getgson(), ModelNotifications.class);
                // Each entry becomes its own HolderNotifications view, in server order. An empty
                // data list adds none and leaves the list blank.
                for (int i = 0; i < mNotification.getData().size(); i++) {
                    placeholder.addView(new HolderNotifications(mNotification.getData().get(i)));
                }
            }

            @Override
            public void onResultZero(String requestTag, String message) {
                // A result-zero reply only shows its message in a snackbar; no list items are
                // added.
                showSnackbarWithokButton(""+message);
            }
        }, null);
    }

    public void onBackButtonClick(View view) {
        finish();
    }
}
