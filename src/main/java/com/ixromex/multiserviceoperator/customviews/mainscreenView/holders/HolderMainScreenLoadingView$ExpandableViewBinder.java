/*
 * Provides the expandable binder for HolderMainScreenLoadingView, passing holder_loading_layout
 * and three false flags to base b. No views, positions or expand and collapse events are recorded,
 * because the holder has no fields. Its one behaviour is the toggle: a click on the given toggle
 * view flips the expanded state through the inherited isExpanded, expand and collapse.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

@Keep
public class HolderMainScreenLoadingView$ExpandableViewBinder extends b<HolderMainScreenLoadingView, View> {
    public HolderMainScreenLoadingView$ExpandableViewBinder(HolderMainScreenLoadingView resolver) {
        super(resolver, R.layout.holder_loading_layout, false, false, false);
    }

    public void bindViews(final HolderMainScreenLoadingView resolver, View holder) {
    }

    @Deprecated
    public void bindAnimation(int startPosition, int endPosition, View child) {
    }

    public void bindChildPosition(int position) {
    }

    public void bindParentPosition(int position) {
    }

    public void bindClick(HolderMainScreenLoadingView resolver, View holder) {
    }

    public void bindLongClick(HolderMainScreenLoadingView resolver, View holder) {
    }

    public void bindViewPosition(HolderMainScreenLoadingView resolver, int position) {
    }

    public void bindExpand(HolderMainScreenLoadingView resolver) {
    }

    public void bindCollapse(HolderMainScreenLoadingView resolver) {
    }

    @Deprecated
    public void unbind() {
    }

    public void bindToggle(final HolderMainScreenLoadingView resolver, View toggle) {
        // Each click reads the state at click time, so an expanded row collapses and a collapsed
        // one expands. Two clicks return it to where it began.
        toggle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (HolderMainScreenLoadingView$ExpandableViewBinder.this.isExpanded()) {
                    HolderMainScreenLoadingView$ExpandableViewBinder.this.collapse();
                } else {
                    HolderMainScreenLoadingView$ExpandableViewBinder.this.expand();
                }
            }
        });
    }

    public void resolveView(HolderMainScreenLoadingView resolver) {
    }

    public void recycleView() {
        HolderMainScreenLoadingView resolver = getResolver();
    }
}
