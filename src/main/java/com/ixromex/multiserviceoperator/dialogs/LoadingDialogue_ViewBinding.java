/*
 * Copies the loading TextView of an inflated layout into a LoadingDialogue field, throwing if the
 * id is absent, and unbind clears the field again.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class LoadingDialogue_ViewBinding implements Unbinder {
  private LoadingDialogue target;

  public LoadingDialogue_ViewBinding(LoadingDialogue target, View source) {
    this.target = target;

    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingDialogue target = this.target;
    // Nulling target first makes unbind one-shot, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingText = null;
  }
}
