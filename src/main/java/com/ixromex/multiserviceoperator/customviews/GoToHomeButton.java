/*
 * A home-trip toggle built in code that starts disabled and half transparent until the main screen
 * enables it. setListeners must supply the API, session and listener before the first tap, because
 * the tap handler uses all three. A tap first checks that the session's home address flag is 1. It
 * then posts GoToHome with status "1" to start or "2" to stop, sending the work area id, and the
 * button stays disabled while the request runs. The stored state and the colours change only after
 * a result of "1". Every outcome is sent to the listener as text.
 */
package com.ixromex.multiserviceoperator.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import com.androidnetworking.error.ANError;

import java.util.HashMap;

/**
 * The "go to home" button of the main screen. Once the driver's home address is stored the screen
 * enables it; a tap then asks the server to start (or stop) giving the driver rides towards home.
 * Every outcome is reported as a message through OnGoToHomeButtonListeners.
 */
public class GoToHomeButton extends LinearLayout {

    private TextView text;
    private ApiManager apiManager;
    private SessionManager sessionManager;
    /**
     * Receives one message per tap: a prompt, a success text, the server's message or an error
     * text.
     */
    private OnGoToHomeButtonListeners onGoToHomeButtonListeners;
    /** true while the driver is heading home. */
    private boolean goingHome = false;

    public GoToHomeButton(Context context) {
        super(context);
        initializeViews(context);
    }

    public GoToHomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public GoToHomeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        text = new TextView(context);
        text.setTextColor(getResources().getColor(R.color.white));
        addView(text);
        // setEnabled is overridden below, so this call also dims the button to half alpha from the
        // start.
        setClickable(true);
        // Enabled by the main screen only once a home address is stored.
        setEnabled(false);
        // Draws the initial "go to home" label and primary colour, since goingHome starts false.
        showState();
        setOnClickListener(view -> toggleGoToHome());
    }

    public void setListeners(ApiManager apiManager, SessionManager sessionManager, OnGoToHomeButtonListeners onGoToHomeButtonListeners) {
        this.apiManager = apiManager;
        this.sessionManager = sessionManager;
        this.onGoToHomeButtonListeners = onGoToHomeButtonListeners;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Full alpha when enabled and 0.5 when disabled, so the enabled state can be seen.
        setAlpha(enabled ? 1f : 0.5f);
    }

    private void showState() {
        // The label and colour are derived only from goingHome: green with the stop text while
        // heading home, primary with the go text otherwise.
        text.setText(goingHome ? R.string.stop_going_home : R.string.go_to_home);
        setBackgroundColor(getResources().getColor(goingHome ? R.color.muted_green : R.color.colorPrimary));
    }

    private void toggleGoToHome() {
        // Any flag value other than 1 only shows a prompt to set a home address; no request is
        // sent.
        if (sessionManager.getHomeAddressActive() != 1) {
            onGoToHomeButtonListeners.onButtonStateChange(getContext().getString(R.string.set_your_home_address));
            return;
        }
        // Captured before the request, so the callback applies the direction that was asked for
        // even if goingHome changes in between.
        final boolean start = !goingHome;
        HashMap<String, String> params = new HashMap<>();
        params.put("status", start ? "1" : "2");
        // The address id is taken from the session's work area.
        params.put("driver_address_id", "" + sessionManager.getWorkArea().id);
        apiManager.postRequest(EndPoints.GoToHome, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
                // Disabled only on ApiListenerKeys.ON_START; any other state re-enables the
                // button, so it is locked just while the request is in flight.
                setEnabled(!("" + ApiListenerKeys.ON_START).equals(state));
            }

            @Override
            public void onResultOne(String flag, String response) {
                // The state flips only here; a result other than "1", a parse failure or an error
                // leaves the label and goingHome as they were.
                goingHome = start;
                showState();
                onGoToHomeButtonListeners.onButtonStateChange(getContext().getString(start ? R.string.going_home_started : R.string.going_home_stopped));
            }

            @Override
            public void onResultZero(String flag, String message) {
                onGoToHomeButtonListeners.onButtonStateChange(message);
            }

            @Override
            public void onApiParseException(String flag, String message) {
                onGoToHomeButtonListeners.onButtonStateChange(message);
            }

            @Override
            public void onError(String flag, ANError error) {
                // Sends the error's g value to the listener, after the text "Error code: ".
                onGoToHomeButtonListeners.onButtonStateChange("Error code: " + error.g);
            }
        }, params);
    }

    /**
     * Implemented by the screen that hosts the button, which decides how to show each message.
     */
    public interface OnGoToHomeButtonListeners {
        void onButtonStateChange(String state);
    }
}
