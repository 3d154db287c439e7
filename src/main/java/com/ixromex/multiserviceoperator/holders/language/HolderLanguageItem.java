/*
 * Defines one row in a language list. The row shows the first element of a language Pair and
 * highlights itself when its position equals the static LanguageSelectAcivity.selectedPosition. A
 * tap stores the row's position there, and the row then asks the list to redraw so every row can
 * compare against the new value.
 */
package com.ixromex.multiserviceoperator.holders.language;

import android.graphics.Color;
import android.util.Pair;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.LanguageSelectAcivity;
import com.ixromex.multiserviceoperator.managers.LocaleManager;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.holder_language_item)
public class HolderLanguageItem {


    @View(R.id.text)
    public TextView text;

    @Position
    public int mPosition;

    public Pair language;
    public LocaleManager localeManager;
    public PlaceHolderView placeHolderView;

    @Click(R.id.text)
    public void onitemClick()
    {
        // The selection is a single static position shared by all rows, so the rows are compared
        // by position, not by language.
        LanguageSelectAcivity.selectedPosition=mPosition;
        // The notify call is what lets rows other than this one drop their highlight once they are
        // rebound.
        placeHolderView.J0.notifyDataSetChanged();
    }

    public HolderLanguageItem(Pair language, PlaceHolderView placeHolderView, LocaleManager localeManager) {
        this.language = language;
        this.localeManager=localeManager;
        this.placeHolderView=placeHolderView;

    }


    public void setViewAccordingToSelection()
    {
        // Only the row whose mPosition equals the shared position gets the first background and
        // white text; every other row gets the off_white background and #333333 text.
        if (LanguageSelectAcivity.selectedPosition==mPosition)
        {
            text.setBackground(StatusUtil.getRoundCornerBackground("761827"));
            text.setTextColor(Color.parseColor("#ffffff"));
        }
        else
        {
            text.setBackground(StatusUtil.getRoundCornerBackground(R.color.off_white));
            text.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Resolve
    public void setdata() {
        // StringBuilder.append turns a null first element into the text "null", so a row never
        // shows as blank.
        text.setText(new StringBuilder("").append(language.first).toString());
        setViewAccordingToSelection();
    }
}
