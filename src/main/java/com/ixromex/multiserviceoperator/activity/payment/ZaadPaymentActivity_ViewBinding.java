/*
 * Connects the three views that ZaadPaymentActivity marks with @BindView to its fields by id, and
 * clears them on unbind. Each lookup requires the view to exist and to have the given type. The
 * one-argument constructor searches the activity's whole window. After unbind the target reference
 * is gone, so a second unbind throws IllegalStateException.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class ZaadPaymentActivity_ViewBinding implements Unbinder {
    private ZaadPaymentActivity target;

    public ZaadPaymentActivity_ViewBinding(ZaadPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZaadPaymentActivity_ViewBinding(ZaadPaymentActivity target, View source) {
        this.target = target;

        target.bck = Utils.findRequiredViewAsType(source, R.id.bck, "field 'bck'", LinearLayout.class);
        target.edit_edahabnumber = Utils.findRequiredViewAsType(source, R.id.edit_edahabnumber, "field 'edit_edahabnumber'", EditText.class);
        target.Pay = Utils.findRequiredViewAsType(source, R.id.Pay, "field 'Pay'", Button.class);
    }

    @Override
    public void unbind() {
        ZaadPaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bck = null;
        target.edit_edahabnumber = null;
        target.Pay = null;
    }
}
