/*
 * Binder for LanguageSelectAcivity that fills its placeholder grid, Done button and close icon
 * from a view hierarchy and nulls them on unbind. Without an explicit source it searches the
 * activity's window decor view. Construction throws if any of the three ids is missing or has
 * another view type, and unbind throws if it runs a second time.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class LanguageSelectAcivity_ViewBinding implements Unbinder {
  private LanguageSelectAcivity target;

  public LanguageSelectAcivity_ViewBinding(LanguageSelectAcivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageSelectAcivity_ViewBinding(LanguageSelectAcivity target, View source) {
    // The target is stored before the lookups, so the binder keeps it for unbind.
    this.target = target;

    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'doneButton'", Button.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageSelectAcivity target = this.target;
    // Null target means the bindings were already cleared; failing loudly shows a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these three fields are cleared; the manager fields and selectedPosition belong to the
    // activity and are untouched.
    target.placeholder = null;
    target.doneButton = null;
    target.closeBtn = null;
  }
}
