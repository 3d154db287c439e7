package app.ui.listeners.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.dialogs.MeterImageBottomDialog;

/**
 * Tapping the meter image opens the camera (once camera permission is granted). The photo comes
 * back to the dialog's onActivityResult under request code 444.
 */
public final class MeterImageClickListener implements View.OnClickListener {
    public final MeterImageBottomDialog dialog;

    public MeterImageClickListener(MeterImageBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.permissionManager.isCameraPermission(true, dialog.getActivity())) {
            try {
                dialog.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 444);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(dialog.getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
