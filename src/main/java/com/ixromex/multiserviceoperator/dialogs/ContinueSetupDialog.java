/*
 * Bottom sheet with two buttons. Each closes it and then reports DO_IT_LATER (0) or CONTINUE (1)
 * to the listener given to newInstance.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

/**
 * Asked after a set-up step is saved: "Do it later" reports 0, "Continue" reports 1. Both close the
 * sheet.
 */
public class ContinueSetupDialog extends BaseBottomDialouge {

    public static final int DO_IT_LATER = 0;
    public static final int CONTINUE = 1;

    @BindView(R.id.do_it_later_btn)
    public Button doItLaterBtn;
    @BindView(R.id.continue_btn_click)
    public Button continueBtnClick;

    private OnContinueSetupListener onContinueSetupListener;

    /**
     * The only place the listener is set; a dialog made any other way has none.
     */
    public static ContinueSetupDialog newInstance(OnContinueSetupListener onContinueSetupListener) {
        ContinueSetupDialog dialog = new ContinueSetupDialog();
        dialog.onContinueSetupListener = onContinueSetupListener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.continue_setup_dialog, container, false);
        // Fields are bound here, before onViewCreated attaches the click listeners to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet is dismissed first, so the listener's reaction runs after the close has been
        // requested.
        doItLaterBtn.setOnClickListener(v -> {
            dismiss();
            onContinueSetupListener.onOkClick(DO_IT_LATER);
        });
        continueBtnClick.setOnClickListener(v -> {
            dismiss();
            onContinueSetupListener.onOkClick(CONTINUE);
        });
    }

    public interface OnContinueSetupListener {
        void onOkClick(int id);
    }
}
