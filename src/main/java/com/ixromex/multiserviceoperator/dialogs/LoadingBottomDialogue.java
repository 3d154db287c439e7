/*
 * Bottom sheet showing a spinner and the text handed to newInstance.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;

/**
 * A bottom sheet with a spinner and a line of text, shown while longer work runs.
 */
public class LoadingBottomDialogue extends BaseBottomDialouge {

    /**
     * Read only when the view is created, so changing it after the sheet is shown has no effect.
     */
    public String message;

    public static LoadingBottomDialogue newInstance(String message) {
        LoadingBottomDialogue dialog = new LoadingBottomDialogue();
        dialog.message = message;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        ((TextView) view.findViewById(R.id.loading_text)).setText("" + message);
        return view;
    }
}
