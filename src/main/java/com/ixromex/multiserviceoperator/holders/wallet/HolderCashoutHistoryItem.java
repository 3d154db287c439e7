/*
 * Fills one cash-out history row from ModelCheckoutHistory data when the placeholder view library
 * resolves it. It writes the amount, status and date as text and shows or hides the comment line.
 */
package com.ixromex.multiserviceoperator.holders.wallet;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.wallet.CashOutHistoryActivity;
import com.ixromex.multiserviceoperator.models.ModelCheckoutHistory;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One cash-out request: amount, status, date and the comment of whoever acted on it.
 */
@Layout(R.layout.holder_cashout_history_item)
public class HolderCashoutHistoryItem {

    @View(R.id.amount_text)
    public TextView amountText;
    @View(R.id.status_text)
    public TextView statusText;
    @View(R.id.date_text)
    public TextView dateText;
    @View(R.id.comment_text)
    public TextView commentText;

    public CashOutHistoryActivity activity;
    public ModelCheckoutHistory.DataBean mData;

    public HolderCashoutHistoryItem(CashOutHistoryActivity activity, ModelCheckoutHistory.DataBean mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Resolve
    public void setData() {
        // StringBuilder.append writes a null amount, status or date as "null". The amount is shown
        // as received, with no currency formatting.
        amountText.setText(new StringBuilder("").append(mData.getAmount()).toString());
        statusText.setText(new StringBuilder("").append(mData.getCashout_status()).toString());
        dateText.setText(new StringBuilder("").append(mData.getCreated_at()).toString());
        // The comment line is shown only when there is one.
        if (mData.getComment() == null || mData.getComment().length() == 0) {
            commentText.setVisibility(android.view.View.GONE);
        } else {
            // Visibility is set in both branches, so a bound row never depends on the layout's
            // default for the comment line.
            commentText.setVisibility(android.view.View.VISIBLE);
            // The comment is set only in this branch, so only non-empty text reaches the view.
            commentText.setText(mData.getComment());
        }
    }
}
