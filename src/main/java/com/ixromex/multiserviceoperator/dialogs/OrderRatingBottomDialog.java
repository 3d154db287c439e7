/*
 * Bottom sheet that asks for a star rating, passes the chosen value to a listener when submit is
 * pressed, then closes. When the rating is mandatory, the submit button stays disabled while zero
 * stars are selected. Views are bound in onCreateView, and the listeners are attached in
 * onViewCreated, which needs those bound fields.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

public class OrderRatingBottomDialog extends BaseBottomDialouge {

    /*****************************************************
     *
     * Views
     *
     ****************************************************/
    @BindView(R.id.rating)
    public RatingBar rating;
    @BindView(R.id.submitbutton)
    public Button submitbutton;

    /*****************************************************
     *
     * Variables
     *
     ****************************************************/
    public boolean isRatingMandatory = false;

    /***************************************************
     *
     * Constructor
     *
     *************************************************/

    private OnRatingListener onRatingListener;

    public interface OnRatingListener {

        void onSubmtClick(float rating);
    }


    public OrderRatingBottomDialog() {
    }

    /**
     * isRatingMandatory is unboxed here, so passing null throws a NullPointerException.
     */
    public OrderRatingBottomDialog(Boolean isRatingMandatory, OnRatingListener onRatingListener) {
        this.isRatingMandatory = isRatingMandatory;
        this.onRatingListener = onRatingListener;
    }


    /**************************************************
     *
     * Methods
     *
     *************************************************/

    public static OrderRatingBottomDialog newInstance(Boolean isRatingMandatory, OnRatingListener onRatingListener) {
        OrderRatingBottomDialog d = new OrderRatingBottomDialog(isRatingMandatory, onRatingListener);
        return d;
    }

    /*****************************************************
     *
     * Business Logic
     *
     ****************************************************/

    private void setButtonClickperMandatory() {

        if (isRatingMandatory) {
            // RatingBar reports zero when no star is selected; any positive value enables submit.
            if (rating.getRating() == 0) {
                submitbutton.setEnabled(false);
            } else {
                submitbutton.setEnabled(true);
            }
        } else {
            submitbutton.setEnabled(true);
        }

    }


    /*************************************************
     *
     * Override / Implemented Methods
     *
     ************************************************/


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.bottom_order_rating, container, false);
        // Binding must happen here, before onViewCreated uses rating and submitbutton.
        ButterKnife.bind (this, view);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Submit dismisses even without a listener, in which case the rating is not delivered.
        submitbutton.setOnClickListener(l -> {
            if (onRatingListener != null) {
                onRatingListener.onSubmtClick(rating.getRating());
            }
            dismiss();
        });

        // Runs at view creation and again on every change of the stars.
        setButtonClickperMandatory();
        rating.setOnRatingBarChangeListener((ratingBar, stars, fromUser) -> setButtonClickperMandatory());

    }

}
