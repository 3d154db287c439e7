/*
 * Stand-in for PlaceHolderView (com.mindorks.placeholderview; the library is not served): a RecyclerView that
 * shows one row per holder object added to it. Each row is inflated from the holder's layout and bound through
 * the holder's `$ViewBinder` class (see j.q.a.k_2). The app also calls it under its scrambled names: s0 = addView,
 * J0 = the view adapter, k0 = scroll to a position.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import j.q.a.k_2;

public class PlaceHolderView extends RecyclerView {
    public k_2 J0;
    private boolean changingLayoutManager;

    public PlaceHolderView(Context context) {
        super(context);
        setUp(context);
    }

    public PlaceHolderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public PlaceHolderView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp(context);
    }

    private void setUp(Context context) {
        J0 = new k_2();
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(J0);
    }

    public <T> PlaceHolderView addView(T resolver) {
        J0.addView(resolver);
        return this;
    }

    public <T> PlaceHolderView s0(T resolver) {
        return addView(resolver);
    }

    public void k0(int position) {
        scrollToPosition(position);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        // RecyclerView drops its child views through removeAllViews() here; that must not drop the rows.
        changingLayoutManager = true;
        try {
            super.setLayoutManager(layout);
        } finally {
            changingLayoutManager = false;
        }
    }

    /** Removes every row; the next layout drops their views. */
    @Override
    public void removeAllViews() {
        if (changingLayoutManager || J0 == null) {
            super.removeAllViews();
        } else {
            J0.removeAllViews();
        }
    }
}
