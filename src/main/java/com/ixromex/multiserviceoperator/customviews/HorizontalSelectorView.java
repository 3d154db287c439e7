/*
 * A horizontally scrolling row of text choices built in code, one TextView per item in the same
 * order as the list. setData rebuilds the row and sets the selection flags without calling the
 * listener. A tap updates the flags, redraws the colours and then calls the listener with the
 * tapped item. In single-select mode exactly one item is highlighted; in multi-select mode each
 * tap toggles only the tapped item.
 */
package com.ixromex.multiserviceoperator.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of choices (segments, order types, account types). Tapping one highlights it
 * and reports it; setting the data only highlights the given position and reports nothing.
 */
public class HorizontalSelectorView extends HorizontalScrollView {

    private LinearLayout container;
    /**
     * The caller's list itself, not a copy, so the selection flags set here are visible in the
     * caller's items.
     */
    private List<ModelSelcterItem> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean multiSelect;

    public HorizontalSelectorView(Context context) {
        super(context);
        initializeViews(context);
    }

    public HorizontalSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public HorizontalSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        // Hides the scroll bar; the row still scrolls when the choices are wider than the view.
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    /**
     * @param selected     position highlighted at first
     * @param multiSelect  true lets each item be toggled on its own; false keeps one highlighted
     */
    public void setData(List<ModelSelcterItem> items, OnItemClickListener onItemClickListener, int selected, boolean multiSelect) {
        this.items = items;
        this.onItemClickListener = onItemClickListener;
        this.multiSelect = multiSelect;
        // Clears the old row, so calling setData again replaces the choices instead of appending
        // to them.
        container.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final ModelSelcterItem item = items.get(i);
            // Single-select overwrites every flag. With selected out of range, e.g. -1, no item is
            // highlighted. Multi-select keeps the existing flags and only turns on the given
            // position, e.g. flags [true,false,false] with selected 2 become [true,false,true].
            if (!multiSelect) {
                item.isSelected = i == selected;
            } else if (i == selected) {
                item.isSelected = true;
            }
            TextView textView = new TextView(getContext());
            textView.setText("" + item.name);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            // The item is captured per row, so each view reports its own object.
            textView.setOnClickListener(view -> onItemTap(item));
            container.addView(textView);
        }
        showSelection();
    }

    /**
     * Single-select compares items by identity, so two items with equal ids are still told apart.
     */
    private void onItemTap(ModelSelcterItem tapped) {
        if (multiSelect) {
            tapped.isSelected = !tapped.isSelected;
        } else {
            for (ModelSelcterItem item : items) {
                item.isSelected = item == tapped;
            }
        }
        showSelection();
        // Called after the redraw, so the listener sees the colours and flags already updated.
        onItemClickListener.onClick(tapped);
    }

    private void showSelection() {
        // Relies on the children and items being index-aligned; setData builds exactly one view
        // per item in list order.
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView textView = (TextView) container.getChildAt(i);
            boolean selected = items.get(i).isSelected;
            textView.setBackgroundColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.white));
            textView.setTextColor(getResources().getColor(selected ? R.color.white : R.color.muted_black));
        }
    }

    public interface OnItemClickListener {
        void onClick(ModelSelcterItem item);
    }

    /**
     * One choice: id is what callers act on, name is shown, xVal carries an extra value (e.g. a
     * segment slug).
     */
    public static class ModelSelcterItem {
        public String id;
        public String name;
        public String xVal;
        /**
         * Changed in place by the selector on every setData and tap.
         */
        public boolean isSelected;

        public ModelSelcterItem(String id, String name, String xVal, boolean isSelected) {
            this.id = id;
            this.name = name;
            this.xVal = xVal;
            this.isSelected = isSelected;
        }
    }
}
