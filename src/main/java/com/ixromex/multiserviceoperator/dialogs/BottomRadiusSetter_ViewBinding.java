package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import views.binding.ViewBindingHelper;

/**
 * Fills the radius dialog's view fields. The ok field is bound to R.id.ok_button.
 */
public class BottomRadiusSetter_ViewBinding implements Unbinder {
  private BottomRadiusSetter target;

  public BottomRadiusSetter_ViewBinding(BottomRadiusSetter target, View source) {
    this.target = target;

    target.close = ViewBindingHelper.findViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.discreteSeekBar = ViewBindingHelper.findViewAsType(source, R.id.discrete_seek_bar, "field 'discreteSeekBar'", SeekBar.class);
    target.radiusText = ViewBindingHelper.findViewAsType(source, R.id.radius_text, "field 'radiusText'", TextView.class);
    target.loading_text = ViewBindingHelper.findViewAsType(source, R.id.loading_text, "field 'loading_text'", TextView.class);
    target.ok = ViewBindingHelper.findViewAsType(source, R.id.ok_button, "field 'ok'", Button.class);
    target.progress = ViewBindingHelper.findViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BottomRadiusSetter target = this.target;
    // unbind may run only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.close = null;
    target.discreteSeekBar = null;
    target.radiusText = null;
    target.loading_text = null;
    target.ok = null;
    target.progress = null;
  }
}
