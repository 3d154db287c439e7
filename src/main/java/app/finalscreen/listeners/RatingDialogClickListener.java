/*
 * On click, shows the order rating bottom dialog with the activity's rating-mandatory flag and a
 * FoodGroceryRatingListener bound to the same activity, under the fragment tag "rating".
 */
package app.finalscreen.listeners;

import android.view.View;

import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryRatingListener;
import com.ixromex.multiserviceoperator.dialogs.OrderRatingBottomDialog;

public final class RatingDialogClickListener implements android.view.View.OnClickListener {
    public final FoodGroceryFinalActivity activity;

    public RatingDialogClickListener(FoodGroceryFinalActivity $receiver) {
        this.activity = $receiver;
    }

    @Override
    public final void onClick(View view) {
        // Requires modelFoodgroceryPaymentInfo and its data to be loaded before the click, because
        // a null anywhere in that chain throws here.
        OrderRatingBottomDialog
                .newInstance(
                        this.activity.modelFoodgroceryPaymentInfo.getData().isRating_mandatory(),
                        new FoodGroceryRatingListener(
                                this.activity
                        )
                )
                .show(
                        this.activity.getSupportFragmentManager(),
                        "rating"
                );
    }
}
