/*
 * Lets the user pick a work-area radius with a seek bar in a bottom dialog and saves it to the
 * server. onCreateView binds the views, sets the bar's range and starting position from the
 * constructor values, and shows the chosen radius as text. OK posts that text as the radius. Every
 * API outcome reports through OnRadiusListener.onRadiusSet and closes the dialog: the parsed
 * radius with flag 1 on success, or radius 0 with flag 0 and a message otherwise.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.common.text.helpers.TextBuilderHelper;
import com.androidnetworking.error.ANError;
import app.core.ui.dialogs.BottomRadiusCloseListener;

import java.util.HashMap;

public class BottomRadiusSetter extends BaseBottomDialouge {
    public BottomRadiusSetter() {
    }

    /**
     * The values are only stored here and are applied later in onCreateView.
     */
    public BottomRadiusSetter(OnRadiusListener onRadiusListener, int defaultRadius, int minRadius, int maxRadius) {
        this.onRadiusListener = onRadiusListener;
        this.defaultRadius = defaultRadius;
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
    }

    public interface OnRadiusListener {
        void onRadiusSet(int radius, int flag, String message);
    }

    private int defaultRadius;
    private int minRadius;
    private int maxRadius;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.discrete_seek_bar)
    public SeekBar discreteSeekBar;
    @BindView(R.id.radius_text)
    public TextView radiusText;
    @BindView(R.id.loading_text)
    public TextView loading_text;
    @BindView(R.id.ok_button)
    public Button ok;
    @BindView(R.id.progress)
    public ProgressBar progress;
    private OnRadiusListener onRadiusListener;


    public static BottomRadiusSetter newInstance(OnRadiusListener onRadiusListener, int defaultRadius, int minRadius, int maxRadius) {
        return new BottomRadiusSetter(onRadiusListener, defaultRadius, minRadius, maxRadius);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.radius_setter_dialog, container, false);
        ButterKnife.bind(this, view);
        // Re-created by the framework without its radius range and listener.
        if (onRadiusListener == null) {
            dismiss();
            return view;
        }
        close.setOnClickListener(new BottomRadiusCloseListener(this));
        discreteSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fetchRadiusSetter sends radiusText, not the bar position, so the value shown
                // here is the value the server gets.
                radiusText.setText("" + Math.max(minRadius, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The seek bar's minimum is 0, so the range is 0 to maxRadius, and a position below
        // minRadius counts as minRadius. For example, minRadius 5 and maxRadius 20 give 5 through 20.
        discreteSeekBar.setMax(maxRadius);
        // setMax runs first so that a defaultRadius above the seek bar's default maximum of 100 is
        // not cut down. setProgress then clamps defaultRadius into the range 0 to maxRadius.
        discreteSeekBar.setProgress(defaultRadius);
        // The text is set directly because setProgress does not call onProgressChanged when the
        // position is unchanged, for example with a defaultRadius of 0.
        radiusText.setText("" + Math.max(minRadius, discreteSeekBar.getProgress()));
        ok.setOnClickListener(view1 -> fetchRadiusSetter());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps cannot close the dialog; only the close button or an API
        // result can.
        setCancelable(false);
    }

    private void fetchRadiusSetter() {
        HashMap<String, String> map = new HashMap<>();
        // Sends the shown text, for example "12", as the radius.
        map.put("radius", TextBuilderHelper.newBuilder("").append(radiusText.getText().toString()).toString());
        getApiManager().postRequest(EndPoints.SaveWorkAreaRadiusDriveMode, new OnApiCallListeners() {
            @Override
            public void onApiParseException(String tag, String exception) {
                // Failures report radius 0 and flag 0, with the exception text as the message.
                onRadiusListener.onRadiusSet(0, 0, "Exception " + exception);
                dismiss();
            }

            @Override
            public void onError(String tag, ANError apiErrorInfo) {
                onRadiusListener.onRadiusSet(0, 0, "Error Code" + apiErrorInfo);
                dismiss();
            }

            @Override
            public void onProgress(String tag, String api) {
                // Hides every control, including close, so nothing can be pressed until a callback
                // dismisses the dialog.
                if (TextBuilderHelper.appendAndEquals(TextBuilderHelper.newBuilder(""), ApiListenerKeys.ON_START, api)) {
                    ok.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    loading_text.setText(R.string.setting_radius);
                    close.setVisibility(View.GONE);
                    discreteSeekBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResultOne(String tag, String data) {

                // Parses the shown text back into an int. Flag 1 marks success, and the message is
                // the localized success string.
                onRadiusListener.onRadiusSet(Integer.parseInt(TextBuilderHelper.newBuilder("").append(radiusText.getText().toString()).toString()), 1, TextBuilderHelper.newBuilder("").append(getString(R.string.radius_update_successfuly)).toString());
                dismiss();
            }

            @Override
            public void onResultZero(String tag, String data) {
                // The server's data becomes the message, with radius 0 and flag 0 as for the other
                // failures.
                onRadiusListener.onRadiusSet(0, 0, "" + data);
                dismiss();
            }
        }, map);
    }
}
