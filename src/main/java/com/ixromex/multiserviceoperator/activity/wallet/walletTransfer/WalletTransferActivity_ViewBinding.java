/*
 * Connects WalletTransferActivity's view fields to the inflated layout and later releases them.
 * The constructor finds each view by its id under the given root, casts it to the field's type and
 * assigns it directly to the activity's public field. The one-argument form uses the window's
 * decor view as that root. unbind clears the same fields and the stored target, and a second call
 * throws because the target is already null. country_code is not among these fields, so the
 * activity looks it up itself.
 */
package com.ixromex.multiserviceoperator.activity.wallet.walletTransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class WalletTransferActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private WalletTransferActivity target;

    public WalletTransferActivity_ViewBinding(WalletTransferActivity walletTransferActivity) {
        // Needs setContentView to have run first, because views are searched under the window's
        // decor view.
        this(walletTransferActivity, walletTransferActivity.getWindow().getDecorView());
    }

    public WalletTransferActivity_ViewBinding(WalletTransferActivity walletTransferActivity, View view) {
        this.target = walletTransferActivity;
        // Each lookup is required: a missing id or a view of another type makes
        // findRequiredViewAsType throw, with the quoted field name in its message.
        walletTransferActivity.edt_phone_login = (EditText) Utils.findRequiredViewAsType(view, R.id.edt_phone_login, "field 'edt_phone_login'", EditText.class);
        walletTransferActivity.btn_GetDetails = (Button) Utils.findRequiredViewAsType(view, R.id.btn_GetDetails, "field 'btn_GetDetails'", Button.class);
        walletTransferActivity.user_type = (Spinner) Utils.findRequiredViewAsType(view, R.id.user_type, "field 'user_type'", Spinner.class);
        walletTransferActivity.iv_user = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
        walletTransferActivity.tv_user_name = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        walletTransferActivity.tv_email = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_email, "field 'tv_email'", TextView.class);
        walletTransferActivity.tv_number = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tv_number'", TextView.class);
        walletTransferActivity.ed_enter_money = (EditText) Utils.findRequiredViewAsType(view, R.id.ed_enter_money, "field 'ed_enter_money'", EditText.class);
        walletTransferActivity.btn_send = (Button) Utils.findRequiredViewAsType(view, R.id.btn_send, "field 'btn_send'", Button.class);
        walletTransferActivity.cardView_user_details = (CardView) Utils.findRequiredViewAsType(view, R.id.cardView_user_details, "field 'cardView_user_details'", CardView.class);
    }

    @Override
    public void unbind() {
        WalletTransferActivity walletTransferActivity = this.target;
        if (walletTransferActivity != null) {
            // Clearing target first makes any later unbind fall through to the exception below.
            this.target = null;
            walletTransferActivity.edt_phone_login = null;
            walletTransferActivity.btn_GetDetails = null;
            walletTransferActivity.user_type = null;
            walletTransferActivity.iv_user = null;
            walletTransferActivity.tv_user_name = null;
            walletTransferActivity.tv_email = null;
            walletTransferActivity.tv_number = null;
            walletTransferActivity.ed_enter_money = null;
            walletTransferActivity.btn_send = null;
            walletTransferActivity.cardView_user_details = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
