/*
 * Fills the seven public view fields of a SignatureInputDialog from an inflated layout and clears
 * them again. ButterKnife.bind(this, view) in the dialog reaches this class. The constructor looks
 * each field up by its id and type, and unbind() drops the dialog and nulls the same seven fields.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

import butterknife.internal.Utils;

public class SignatureInputDialog_ViewBinding implements Unbinder {
  private SignatureInputDialog target;

  public SignatureInputDialog_ViewBinding(SignatureInputDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field description when the id is absent or the
    // view has another type, so a layout without one of these ids cannot be bound.
    target.signaturePad =
        Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", ImageView.class);
    target.crnEdt = Utils.findRequiredViewAsType(source, R.id.crn_edt, "field 'crnEdt'", EditText.class);
    target.receiverPhoneEdt =
        Utils.findRequiredViewAsType(source, R.id.receiver_phone_edt, "field 'receiverPhoneEdt'", EditText.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignatureInputDialog target = this.target;
    // Clearing target before the fields makes a second unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signaturePad = null;
    target.rootView = null;
    target.saveButton = null;
    target.clearBtn = null;
    target.crnEdt = null;
    target.receiverPhoneEdt = null;
    target.close = null;
  }
}
