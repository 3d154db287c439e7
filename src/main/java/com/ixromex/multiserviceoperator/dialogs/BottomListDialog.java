/*
 * Shows a bottom dialog listing an array of strings, one row per element, under an optional
 * heading and description. A constructor or newInstance stores the rows, texts and listener in
 * fields. onCreateView then inflates the layout and binds the views, and onViewCreated fills the
 * texts, wires the cancel button and adds a HolderText row for each string. The rows and the
 * listener live only in fields, so a copy re-created by the framework without them closes itself
 * at once.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

import app.common.text.helpers.TextBuilderHelper;
import app.core.ui.dialogs.BottomListCancelListener;

public class BottomListDialog extends BaseBottomDialouge {
    @BindView(R.id.headline)
    public TextView headline;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.cancel)
    public ImageView cancel;
    /**
     * Passed unchanged to every HolderText row that onViewCreated adds.
     */
    public OnBottonDialogListener onBottonDialogListener;
    public String[] mData;
    /**
     * Stays "" when one of the shorter constructors is used; descriptionData works the same way.
     */
    public String headingData = "";
    public String descriptionData = "";

    /**
     * Used when the framework re-creates the dialog. It leaves mData null, which onViewCreated
     * takes as the signal to dismiss.
     */
    public BottomListDialog() {
    }

    public BottomListDialog(String[] data, String headingData, String descriptionData, OnBottonDialogListener onBottonDialogListener) {
        this.mData = data;
        this.headingData = headingData;
        this.descriptionData = descriptionData;
        this.onBottonDialogListener = onBottonDialogListener;
    }

    public BottomListDialog(String[] data, String headingData, OnBottonDialogListener onBottonDialogListener) {
        this.mData = data;
        this.headingData = headingData;
        this.onBottonDialogListener = onBottonDialogListener;
    }

    public BottomListDialog(String[] data, OnBottonDialogListener onBottonDialogListener) {
        this.mData = data;
        this.onBottonDialogListener = onBottonDialogListener;
    }

    public static BottomListDialog newInstance(String[] data, OnBottonDialogListener onBottonDialogListener) {
        return new BottomListDialog(data, onBottonDialogListener);
    }

    public static BottomListDialog newInstance(String[] data, String headingData, OnBottonDialogListener onBottonDialogListener) {
        return new BottomListDialog(data, headingData, onBottonDialogListener);

    }

    public static BottomListDialog newInstance(String[] data, String headingData, String descriptionData, OnBottonDialogListener onBottonDialogListener) {
        return new BottomListDialog(data, headingData, descriptionData, onBottonDialogListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bottom_list_dialog, container, false);
        // Fills the four @BindView fields through BottomListDialog_ViewBinding, and onViewCreated
        // relies on them being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-created by the framework without its rows and listener.
        if (mData == null) {
            dismiss();
            return;
        }
        // Headline and description come from the stored strings, so a dialog built without them
        // passes the default "" values.
        TextBuilderHelper.appendAndSetText(TextBuilderHelper.newBuilder(""), headingData, headline);
        TextBuilderHelper.appendAndSetText(TextBuilderHelper.newBuilder(""), descriptionData, description);
        cancel.setOnClickListener(new BottomListCancelListener(this));
        for (int i = 0; i < mData.length; i++) {
            // Rows are added in array order, so the i-th string becomes the i-th row. An empty
            // array adds no rows but still shows the heading and the cancel button.
            placeholder.addView(new HolderText(mData[i], onBottonDialogListener, getDialog()));
        }
    }

    /**
     * The caller supplies this callback. The dialog itself calls neither method; it only hands the
     * listener to its rows.
     */
    public interface OnBottonDialogListener {
        void OnCancel();

        void onItemSelect(int position);
    }
}
