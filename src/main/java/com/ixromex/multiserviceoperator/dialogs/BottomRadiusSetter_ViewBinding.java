/*
 * Finds the radius dialog's six views by id in the inflated layout and writes them into its public
 * fields, and unbind nulls them again. The ok field is bound to the ok_button id.
 * findRequiredViewAsType throws when any id is missing or has the wrong view type, so the layout
 * must hold all six.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class BottomRadiusSetter_ViewBinding implements Unbinder {
  private BottomRadiusSetter target;

  public BottomRadiusSetter_ViewBinding(BottomRadiusSetter target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.discreteSeekBar = Utils.findRequiredViewAsType(source, R.id.discrete_seek_bar, "field 'discreteSeekBar'", SeekBar.class);
    target.radiusText = Utils.findRequiredViewAsType(source, R.id.radius_text, "field 'radiusText'", TextView.class);
    target.loading_text = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loading_text'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'ok'", Button.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BottomRadiusSetter target = this.target;
    // Since target is nulled before the fields, a second unbind throws IllegalStateException
    // rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.discreteSeekBar = null;
    target.radiusText = null;
    target.loading_text = null;
    target.ok = null;
    target.progress = null;
  }
}
