/*
 * Shows a non-cancelable bottom sheet that counts down ten seconds and then acts as if OK was
 * pressed. A tap on the submit button or the end of the countdown calls the optional OnOkListener
 * and dismisses the sheet. onDestroyView cancels the timer so its callbacks stop once the view is
 * gone.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public class BookingExpiredDialog extends BaseBottomDialouge {

    @BindView(R.id.submit_button)
    public Button submitButton;
    /**
     * A field of its own, separate from BaseBottomDialouge.rootView, which the base helpers read.
     */
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.closing_counter_text)
    public TextView closingCounterText;
    @BindView(R.id.closing_progress)
    public ProgressBar closingProgress;
    /**
     * Not saved, so a dialog rebuilt through the no-argument constructor has none, and both paths
     * then only dismiss.
     */
    private OnOkListener onOkListener;
    private CountDownTimer countDownTimer;

    public BookingExpiredDialog() {
    }

    public BookingExpiredDialog( OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public static BookingExpiredDialog getInstance(OnOkListener onOkListener){
        return new BookingExpiredDialog(onOkListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.booking_expire_dialog, viewGroup, false);
        ButterKnife.bind(this,view);

        // Back presses and outside taps cannot close the sheet; only the button or the timer does.
        setCancelable(false);
        submitButton.setOnClickListener((v)->{
            if (onOkListener != null) {
                onOkListener.onOkClick();
            }
            dismiss();
        });
        // A range of 0 to 10 matches the ten whole seconds of the timer below.
        closingProgress.setMax(10);
        closingProgress.setProgress(0);
        countDownTimer = new CountDownTimer(10000,1000){

            @Override
            public void onTick(long l) {
                // l is the time left in milliseconds. With about 7400 left, integer division gives
                // 7 for the text and the bar is set to 10 minus 7, which is 3.
                closingCounterText.setText("" + getString(R.string.closing_in) + l / 1000 + getString(R.string.seconds));
                closingProgress.setProgress((int) (10-l/1000));

            }

            @Override
            public void onFinish() {
                // Any exception from the listener or from dismiss is caught and dropped, so the
                // finish callback always returns normally.
                try {
                    if (onOkListener != null) {
                        onOkListener.onOkClick();
                    }
                    dismiss();
                }
                catch (Exception e){

                }



            }
        }.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks from writing to views being torn down; clearing the field
        // lets a later call skip this step.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
