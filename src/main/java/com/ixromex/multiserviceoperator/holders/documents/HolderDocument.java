/*
 * Shows one of the driver's documents and opens a viewer screen for it on tap. The whole bound
 * record goes to the viewer as JSON under the DOCUMENT extra, so that screen can rebuild the same
 * record from the string. The number and the expiry share one line, which is hidden when both are
 * empty.
 */
package com.ixromex.multiserviceoperator.holders.documents;

import android.content.Intent;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.DocumentViewerActivity;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.models.ModelDocumentList;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One document of the driver: its name, number and expiry, and where its review stands. A tap opens
 * it to be updated.
 */
@Layout(R.layout.holder_document_item)
public class HolderDocument {

    @View(R.id.document_name_text)
    public TextView documentNameText;
    @View(R.id.document_number_text)
    public TextView documentNumberText;
    @View(R.id.document_status_text)
    public TextView documentStatusText;

    private ModelDocumentList.DataBean mData;

    public HolderDocument(ModelDocumentList.DataBean mData) {
        this.mData = mData;
    }

    @Click(R.id.document_row)
    public void onDocumentClick() {
        // The viewer is started from the text view's context, so the holder needs no context of
        // its own.
        documentNameText.getContext().startActivity(new Intent(documentNameText.getContext(), DocumentViewerActivity.class)
                .putExtra("DOCUMENT", MainApplication.getgson().toJson(mData)));
    }

    @Resolve
    public void setData() {
        documentNameText.setText(new StringBuilder("").append(mData.getDocument_name()).toString());
        StringBuilder number = new StringBuilder("");
        // Null and empty are treated alike, so a blank number adds nothing to the line.
        if (mData.getDocument_number() != null && mData.getDocument_number().length() > 0) {
            number.append(mData.getDocument_number());
        }
        if (mData.getExpire_date() != null && mData.getExpire_date().length() > 0) {
            // The separator is added only when a number came first. Number "N1" with expiry "E1"
            // gives "N1 | E1", and an expiry alone shows just "E1".
            number.append(number.length() > 0 ? " | " : "").append(mData.getExpire_date());
        }
        documentNumberText.setText(number.toString());
        // GONE rather than INVISIBLE lets the row close up when there is nothing to show.
        documentNumberText.setVisibility(number.length() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        documentStatusText.setText(new StringBuilder("").append(mData.getStatus_text()).toString());
    }
}
