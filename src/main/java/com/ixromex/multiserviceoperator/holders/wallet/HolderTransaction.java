/*
 * Fills one wallet transaction row from ModelWalletTransactions data when the library resolves it,
 * then colours the amount by transaction type.
 */
package com.ixromex.multiserviceoperator.holders.wallet;

import android.graphics.Color;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.models.ModelWalletTransactions;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One wallet transaction: its narration, date and amount. Money received is shown in green, money
 * paid in red.
 */
@Layout(R.layout.holder_transaction)
public class HolderTransaction {

    @View(R.id.narration_text)
    public TextView narrationText;
    @View(R.id.date_text)
    public TextView dateText;
    @View(R.id.amount_text)
    public TextView amountText;

    public ModelWalletTransactions.DataBean.RecentTransactionsBean mData;
    public WalletActivity activity;

    public HolderTransaction(ModelWalletTransactions.DataBean.RecentTransactionsBean mData, WalletActivity activity) {
        this.mData = mData;
        this.activity = activity;
    }

    @Resolve
    public void setData() {
        // Each field goes through StringBuilder.append, so a null one appears as "null".
        narrationText.setText(new StringBuilder("").append(mData.getNarration()).toString());
        dateText.setText(new StringBuilder("").append(mData.getDate()).toString());
        amountText.setText(new StringBuilder("").append(mData.getAmount()).toString());
        // "1" is a credit (money received), "2" a debit (money paid).
        if (("" + mData.getTransaction_type()).equals("1")) {
            // Credits, type "1", are shown in dark green. Every other type, including "2" and
            // unknown values, gets the dark red below.
            amountText.setTextColor(Color.parseColor("#2e7d32"));
        } else {
            amountText.setTextColor(Color.parseColor("#c62828"));
        }
    }
}
