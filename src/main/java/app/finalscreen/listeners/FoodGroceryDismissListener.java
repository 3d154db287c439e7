/*
 * Dismiss handler for alert dialogs, shared through one static instance; its OK action does
 * nothing beyond reading a static field of the food and grocery final activity.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class FoodGroceryDismissListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public static final FoodGroceryDismissListener instance = new FoodGroceryDismissListener();

    @Override
    public final void onOkClick() {
        // Only reads the static field; nothing else happens on OK
        int DEFAULT_VALUE = FoodGroceryFinalActivity.DEFAULT_VALUE;
    }
}
