package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

/**
 * A small dialog with a spinner and a line of text, shown while a request runs.
 */
public class LoadingDialogue extends BaseDialoge {

    @BindView(R.id.loading_text)
    public TextView loadingText;

    public String message;

    public LoadingDialogue() {
    }

    public LoadingDialogue(String message) {
        this.message = message;
    }

    public static LoadingDialogue newInstance(String message) {
        return new LoadingDialogue(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        ButterKnife.bind(this, view);
        // Re-created by the framework: no request of the new screen waits on it.
        if (message == null) {
            dismiss();
            return view;
        }
        loadingText.setText("" + message);
        return view;
    }
}
