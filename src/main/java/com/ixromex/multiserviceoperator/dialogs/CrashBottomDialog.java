/*
 * Shows an error text in a bottom sheet with a close icon and a share icon. The text and an
 * OnOkListener come from newInstance or the two-argument constructor. The no-argument constructor
 * keeps the defaults of an empty string and null. onCreateView inflates the layout and binds the
 * views, and onViewCreated then fills the text and attaches the click listeners. That order
 * matters because errorText and the buttons are null until binding has run. Both click listeners
 * receive the dialog itself.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.OnOkListener;

import app.listeners.dialogs.CrashDismissClickListener;
import app.listeners.dialogs.CrashShareClickListener;
import app.common.text.helpers.TextBuilderHelper;

public class CrashBottomDialog extends BaseBottomDialouge {
    @BindView(R.id.share_btn)
    public ImageView shareBtn;
    @BindView(R.id.close_btn)
    public ImageView closeBtn;
    @BindView(R.id.error_text)
    public TextView errorText;
    /**
     * The two-argument constructor overwrites both defaults.
     */
    public String mErrorData = "";
    /**
     * Stored with the error text but not read anywhere in this class.
     */
    public OnOkListener onOkListener = null;

    public CrashBottomDialog() {
    }

    public CrashBottomDialog(String mErrorData, OnOkListener onOkListener) {
        this.mErrorData = mErrorData;
        this.onOkListener = onOkListener;
    }

    public static CrashBottomDialog newInstance(String errordata, OnOkListener onOkListener) {
        return new CrashBottomDialog(errordata, onOkListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crash_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound errorText. A dialog built with the no-argument
        // constructor shows an empty message.
        TextBuilderHelper.appendAndSetText(TextBuilderHelper.newBuilder(""), mErrorData, errorText);

        closeBtn.setOnClickListener(new CrashDismissClickListener(this));
        shareBtn.setOnClickListener(new CrashShareClickListener(this));
    }
}
