/*
 * A text button built in code that shows the session's default request radius in km. Its text is
 * the bare radius label until setListeners supplies the session, which must happen before the
 * first tap. A tap opens BottomRadiusSetter with the default, minimum and maximum radius read from
 * the session as integers. A result flag of 1 stores the new radius and redraws the text; every
 * result shows its message as a toast.
 */
package com.ixromex.multiserviceoperator.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.dialogs.BottomRadiusSetter;
import com.ixromex.multiserviceoperator.managers.SessionManager;

/**
 * Shows the radius (km) around the driver in which requests are received; a tap opens
 * BottomRadiusSetter, and a saved radius is kept in the session and shown.
 */
public class WorkAreaSetterButton extends AppCompatTextView {

    private FragmentManager fragmentManager;
    private SessionManager sessionManager;

    public WorkAreaSetterButton(Context context) {
        super(context);
        initializeViews();
    }

    public WorkAreaSetterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews();
    }

    public WorkAreaSetterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews();
    }

    private void initializeViews() {
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setTextColor(getResources().getColor(R.color.white));
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        setText(R.string.radius);
        setOnClickListener(view -> openRadiusSetter());
    }

    public void setListeners(FragmentManager fragmentManager, SessionManager sessionManager) {
        this.fragmentManager = fragmentManager;
        this.sessionManager = sessionManager;
        showRadius();
    }

    private void showRadius() {
        String radius = sessionManager.getRadiusDefault();
        // An empty default shows only the label; a default of "5" gives the label, then ": 5 KM".
        setText(radius.length() == 0 ? getContext().getString(R.string.radius) : getContext().getString(R.string.radius) + ": " + radius + " KM");
    }

    /**
     * Parses a whole number, e.g. "10" gives 10; "", "abc", "7.5" or null give the fallback,
     * because Integer.parseInt throws NumberFormatException for each of them.
     */
    private static int toInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void openRadiusSetter() {
        // Read before the dialog opens, so the stored minimum and maximum are the same strings
        // that were given to the dialog.
        final String min = sessionManager.getRadiusMin();
        final String max = sessionManager.getRadiusMax();
        BottomRadiusSetter.newInstance((radius, flag, message) -> {
            Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
            // Only flag 1 changes the session: the enable flag, minimum and maximum are written
            // back unchanged, alongside the new radius as text. Other flags only show the toast.
            if (flag == 1) {
                sessionManager.setDriverRadiusDeails(sessionManager.isRadiusEnable(), min, max, "" + radius);
                showRadius();
            }
        }, toInt(sessionManager.getRadiusDefault(), 0), toInt(min, 0), toInt(max, 0)).show(fragmentManager, "radius_setter");
    }
}
