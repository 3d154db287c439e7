/*
 * Click handler tied to the one radius sheet passed to its constructor; every click only dismisses
 * that sheet, so no radius is handed on.
 */
package app.core.ui.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.BottomRadiusSetter;

/**
 * Closes the radius sheet; nothing is saved.
 */
public final class BottomRadiusCloseListener implements View.OnClickListener {
    public final BottomRadiusSetter dialog;

    public BottomRadiusCloseListener(BottomRadiusSetter dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
