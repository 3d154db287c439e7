/*
 * Shows one saved payment card in a list and reports taps to two listeners supplied by the screen.
 * A tap on the row hands back the card id and its token, and a tap on delete hands back only the
 * id. The holder keeps no state beyond the bound card, so the listeners decide what picking or
 * deleting does.
 */
package com.ixromex.multiserviceoperator.holders;

import android.content.Context;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.models.ModelViewCards;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One saved card: masked number, type and expiry. Tapping the row picks the card; the delete button removes it.
 */
@Layout(R.layout.holder_card_detail)
public class HolderCardDetail {

    @View(R.id.card_number_text)
    public TextView cardNumberText;
    @View(R.id.card_type_text)
    public TextView cardTypeText;
    @View(R.id.expiry_text)
    public TextView expiryText;

    public Context context;
    public ModelViewCards.DataBean mData;
    public OnHolderListener onHolderListener;
    public OnHolderRootListener onHolderRootListener;

    public HolderCardDetail(Context context, ModelViewCards.DataBean mData, OnHolderListener onHolderListener, OnHolderRootListener onHolderRootListener) {
        this.context = context;
        this.mData = mData;
        this.onHolderListener = onHolderListener;
        this.onHolderRootListener = onHolderRootListener;
    }

    @Resolve
    public void setData() {
        cardNumberText.setText(new StringBuilder("").append(mData.getCard_number()).toString());
        cardTypeText.setText(new StringBuilder("").append(mData.getCard_type()).toString());
        // The expiry reads as month/year exactly as the fields hold them, with no zero padding, so
        // 7 and 29 show as "7/29".
        expiryText.setText(new StringBuilder("").append(mData.getExp_month()).append("/").append(mData.getExp_year()).toString());
    }

    @Click(R.id.root)
    public void onRootClick() {
        // Both values are sent as strings, so a null id or token arrives as the text "null".
        onHolderRootListener.onOkClick("" + mData.getCard_id(), "" + mData.getToken());
    }

    @Click(R.id.delete_btn)
    public void onDeleteClick() {
        // Only the id is passed here, so a delete never carries the token.
        onHolderListener.onOkClick("" + mData.getCard_id());
    }

    /**
     * Receives delete taps.
     */
    public interface OnHolderListener {
        void onOkClick(String cardId);
    }

    /**
     * Receives row taps, with the card id and its token.
     */
    public interface OnHolderRootListener {
        void onOkClick(String cardId, String token);
    }
}
