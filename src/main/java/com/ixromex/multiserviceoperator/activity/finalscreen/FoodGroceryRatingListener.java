/*
 * Receives the submitted star count, stores it on the activity and starts the completion request,
 * showing any thrown exception in an error dialog.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import com.ixromex.multiserviceoperator.dialogs.OrderRatingBottomDialog;

public class FoodGroceryRatingListener implements OrderRatingBottomDialog.OnRatingListener {
    private final FoodGroceryFinalActivity activity;

    public FoodGroceryRatingListener(FoodGroceryFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmtClick(float starCount) {
        try{
            // This must come before the request, because fetchCompleteOrder reads mRating into its
            // parameters.
            this.activity.mRating = starCount;
            this.activity.fetchCompleteOrder();
        }catch (Exception e){
            activity.showErrorDialoge("fetchCompleteOrder", ""+e.getMessage());
        }
    }
}
