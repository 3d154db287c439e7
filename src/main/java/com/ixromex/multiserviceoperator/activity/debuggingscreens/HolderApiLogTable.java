/*
 * A list row for one ApiLogTable entry, rendered through PlaceHolderView's annotations. The view
 * fields are filled by a generated binder. setdataonBiew copies the entry's name, time, request
 * body, response and URL into them, and taps on R.id.click pass the entry to the OnApilog callback
 * supplied at construction.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.db.ApiLogTable;
import com.ixromex.multiserviceoperator.utils.TimeUtils;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.holder_api_log)
public class HolderApiLogTable {
    @View(R.id.apiname)
    public TextView apiname;
    @View(R.id.date)
    public TextView date;
    @View(R.id.postinf_params)
    public TextView postinf_params;
    @View(R.id.response)
    public TextView response;
    @View(R.id.url)
    public TextView url;

    /**
     * The entry this row displays, set once in the constructor.
     */
    public ApiLogTable mData;

    public OnApilog onApilog;

    public interface OnApilog {
        public void OnLogClick(ApiLogTable apiLogTable);
    }

    public HolderApiLogTable(ApiLogTable mData, OnApilog onApilog) {
        this.mData = mData;
        this.onApilog = onApilog;
    }

    @Click(R.id.click)
    public void onRootClick() {
        // The holder's own entry is passed along, so the callback never needs to know a row
        // position.
        onApilog.OnLogClick(mData);
    }

    @Resolve
    public void setdataonBiew() {
        // Building the text with a StringBuilder shows a null name as "null" instead of throwing.
        apiname.setText(new StringBuilder("")
                .append(mData.getApiname())
                .toString());
        // Any exception from formatting the timestamp is swallowed, and the date view keeps
        // whatever text it already had.
        try {
            date.setText(new StringBuilder("")
                    .append(TimeUtils.getString(mData.getTmestamp(), "E hh:mm: a"))
                    .toString());
        } catch (Exception e) {

        }

        // The body and response lines get fixed prefixes, so a null value still reads as "BODY:
        // null" or "RESPONSE: null".
        postinf_params.setText(new StringBuilder("BODY: ")
                .append(mData.getPostingparams())
                .toString());
        response.setText(new StringBuilder("RESPONSE: ")
                .append(mData.getResponse())
                .toString());


        url.setText(new StringBuilder("")
                .append(mData.getUrl())
                .toString());
    }

}
