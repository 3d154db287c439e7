/*
 * Stand-in for the maker's sliding-button library module (not part of this source tree): the ride action button.
 * Button type 0 is a slider that acts when slid to its end; any other type is a plain button that acts on a tap.
 * When cancelable a cancel button stands beside it. showLoading/setLoadingText show a spinner with a text and
 * block the button until reset(). Actions go to the listener: onAction() on a completed slide or tap, onCancel()
 * on cancel.
 */
package com.ixromex.apporiotaxislidingbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

public class ApporioTaxiSlidingButton extends LinearLayout {

    public interface OnSlidingActionListener {
        void onAction();

        void onCancel();
    }

    public interface OnTaxiSlidngListener extends OnSlidingActionListener {
    }

    public interface OnSlideListener extends OnSlidingActionListener {
    }

    private final SeekBar slider;
    private final TextView label;
    private final Button button;
    private final ProgressBar progress;
    private final Button cancel;
    private OnSlidingActionListener listener;
    private int buttonType;
    private boolean loading;
    private String text = "";

    public ApporioTaxiSlidingButton(Context context) {
        this(context, null);
    }

    public ApporioTaxiSlidingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        FrameLayout action = new FrameLayout(context);
        addView(action, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        slider = new SeekBar(context);
        slider.setMax(100);
        action.addView(slider, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        action.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        button = new Button(context);
        action.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cancel = new Button(context);
        cancel.setText("\u2715");
        addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    act();
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
        button.setOnClickListener(v -> act());
        cancel.setOnClickListener(v -> {
            if (!loading && listener != null) {
                listener.onCancel();
            }
        });
        setCancelable(false);
        reset();
    }

    private void act() {
        if (loading || listener == null) {
            return;
        }
        listener.onAction();
    }

    /** A person slides the slider to its end (type 0) or taps the button (other types). */
    public void slide() {
        if (buttonType == 0) {
            slider.setProgress(slider.getMax());
            act();
        } else {
            button.performClick();
        }
    }

    public void setListeners(OnSlidingActionListener listener) {
        this.listener = listener;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
        reset();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        if (!loading) {
            label.setText(this.text);
            button.setText(this.text);
        }
    }

    public String getText() {
        return loading ? label.getText().toString() : text;
    }

    public void setButtonColour(String hex) {
        int colour = Color.parseColor("#" + hex);
        button.setBackgroundTintList(ColorStateList.valueOf(colour));
        slider.setProgressTintList(ColorStateList.valueOf(colour));
        slider.setThumbTintList(ColorStateList.valueOf(colour));
    }

    public void setLoadingColour(String hex) {
        progress.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#" + hex)));
    }

    public void setCancelable(boolean cancelable) {
        cancel.setVisibility(cancelable ? VISIBLE : GONE);
    }

    public boolean isLoading() {
        return loading;
    }

    public void showLoading(String loadingText) {
        loading = true;
        slider.setEnabled(false);
        button.setEnabled(false);
        slider.setVisibility(buttonType == 0 ? VISIBLE : GONE);
        button.setVisibility(GONE);
        label.setVisibility(VISIBLE);
        label.setText(loadingText);
        progress.setVisibility(VISIBLE);
    }

    public void setLoadingText(String loadingText) {
        showLoading(loadingText);
    }

    public void reset() {
        loading = false;
        progress.setVisibility(GONE);
        slider.setProgress(0);
        slider.setEnabled(true);
        button.setEnabled(true);
        boolean isSlider = buttonType == 0;
        slider.setVisibility(isSlider ? VISIBLE : GONE);
        label.setVisibility(isSlider ? VISIBLE : GONE);
        button.setVisibility(isSlider ? GONE : VISIBLE);
        label.setText(text);
        button.setText(text);
    }
}
