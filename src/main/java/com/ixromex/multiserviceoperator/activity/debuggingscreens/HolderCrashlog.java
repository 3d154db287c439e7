/*
 * Holds one crash-log row and the two TextViews of its list item. It shows the row's crash text
 * and timestamp, and reports taps to a listener. The binders assign date and errorDetails, then
 * call setDataAccordingly, and send clicks to onRootClick.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.db.CrashLogTable;
import com.ixromex.multiserviceoperator.utils.TimeUtils;
import com.mindorks.placeholderview.annotations.Layout;

import app.common.text.helpers.TextBuilderHelper;

@Layout(R.layout.holder_crash_log)
public class HolderCrashlog
{

    /**
     * Assigned by a binder's bindViews; setDataAccordingly needs it to be non-null.
     */
    public TextView errorDetails ;

    public TextView date ;

    /**
     * The row shown by this item, which is also passed back to the listener on each tap.
     */
    public CrashLogTable mData ;


    /**
     * Receives the row on tap; onRootClick needs it to be non-null.
     */
    public OnCrashlog onCrashlog ;


    // region ======================================Constructor:==========================================
    public HolderCrashlog(CrashLogTable locationLog, OnCrashlog onCrashlog)
    {
        // Both values are stored as given, with no null check.
        this.mData = locationLog;
        this.onCrashlog = onCrashlog;
    }

    //endregion =================================================================================




    // region ======================================onRootClick:==========================================
    public void onRootClick()
    {
        // Hands the whole row, not a position, to the listener.
        onCrashlog.OnLogClick(mData);
    }
    //endregion =================================================================================


    // region ======================================setDataAccordingly:==========================================
    public void setDataAccordingly()
    {
        // The crash text goes through TextBuilderHelper starting from an empty seed before it
        // reaches errorDetails.
        errorDetails.setText(TextBuilderHelper
                .create("")
                .append(mData.getCrashLog())
                .toString()
        );

        try
        {
            // Any exception from TimeUtils.getString is caught and printed, and date then keeps
            // whatever text it had before.
            date.setText(""+ TimeUtils.getString(mData.getTmestamp(),"E hh:mm: a"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //endregion =================================================================================



    // region ======================================interface OnCrashlog:==========================================
    public interface  OnCrashlog
    {
        /**
         * Implemented by the screen that lists crash logs, and called once per tap with that
         * item's row.
         */
        void OnLogClick(CrashLogTable crashLog);
    }
    //endregion =================================================================================





}
