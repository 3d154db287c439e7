/*
 * Binds a HolderChat to holder_chat views for an expandable list entry. bindViews fills the nine
 * widget fields, and resolveView then calls setData to show the message on one side of the row.
 * bindToggle makes a given toggle view switch between expanded and collapsed on each click. The
 * expand, collapse and position hooks do nothing. Unlike the other binders for this holder, unbind
 * here leaves the widget fields set.
 */
package com.ixromex.multiserviceoperator.holders.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

@Keep
public class HolderChat$ExpandableViewBinder extends b<HolderChat, View> {

    public HolderChat$ExpandableViewBinder(HolderChat resolver) {
        super(resolver, R.layout.holder_chat, false, false, false);
    }

    @Override
    public void bindViews(HolderChat resolver, View view) {
        // These assignments match the other three HolderChat binders. A widget added to or removed
        // from the holder has to be changed in each of them, and in the unbind methods that clear
        // them.
        resolver.leftContainer = (LinearLayout) view.findViewById(R.id.left_container);
        resolver.leftBlock = (LinearLayout) view.findViewById(R.id.left_block);
        resolver.leftMessage = (TextView) view.findViewById(R.id.left_message);
        resolver.leftTimestamp = (TextView) view.findViewById(R.id.left_timestamp);
        resolver.leftName = (TextView) view.findViewById(R.id.left_name);
        resolver.rightontainer = (LinearLayout) view.findViewById(R.id.right_container);
        resolver.rightBlock = (LinearLayout) view.findViewById(R.id.right_block);
        resolver.rightMessage = (TextView) view.findViewById(R.id.right_message);
        resolver.rightTimestamp = (TextView) view.findViewById(R.id.right_timestamp);

    }

    @Override
    public void resolveView(HolderChat resolver) {
        resolver.setData();

    }

    @Override
    public void bindClick(HolderChat resolver, View view) {

    }

    @Override
    public void bindViewPosition(HolderChat resolver, int viewPosition) {

    }

    @Override
    public void bindLongClick(HolderChat resolver, View view) {

    }

    @Override
    public void bindToggle(final HolderChat resolver, View toggleView) {
        // The listener checks isExpanded() at click time, so one listener handles both directions:
        // a collapsed entry expands and an expanded one collapses. The resolver argument is not
        // used.
        toggleView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (isExpanded())
                    collapse();
                else
                    expand();
            }
        });
    }

    @Override
    public void bindExpand(HolderChat resolver) {

    }

    @Override
    public void bindCollapse(HolderChat resolver) {

    }

    @Override
    public void bindParentPosition(int parentPosition) {

    }

    @Override
    public void bindChildPosition(int childPosition) {

    }

    @Override
    public void recycleView() {
        HolderChat resolver = getResolver();

    }

    @Override
    @Deprecated
    public void bindAnimation(int parentPosition, int childPosition, View view) {

    }

    /**
     * Empty, so unbinding through this binder leaves the holder's widget fields pointing at the
     * views it bound.
     */
    @Override
    @Deprecated
    public void unbind() {

    }
}
