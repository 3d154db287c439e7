/*
 * Binds the cancel and allow buttons of a NotificationAccessBotomDialog from an inflated layout by
 * id, with a checked cast to Button, and nulls both on unbind. A missing view throws during
 * binding, and a second unbind throws as well.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class NotificationAccessBotomDialog_ViewBinding implements Unbinder {
  private NotificationAccessBotomDialog target;

  public NotificationAccessBotomDialog_ViewBinding(NotificationAccessBotomDialog target,
      View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.allowBtn = Utils.findRequiredViewAsType(source, R.id.allow_btn, "field 'allowBtn'", Button.class);
  }

  @Override
  public void unbind() {
    NotificationAccessBotomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.allowBtn = null;
  }
}
