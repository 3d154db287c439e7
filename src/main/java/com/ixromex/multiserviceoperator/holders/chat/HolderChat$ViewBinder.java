/*
 * Binds a HolderChat to holder_chat views for a plain, non-swipe, non-expandable list entry.
 * bindViews looks up nine widgets and stores them in the holder's public fields. resolveView calls
 * setData to show the message on the left or right. The click, long-click and position hooks are
 * empty. unbind nulls the same fields and the resolver references when a resolver is set and
 * isNullable() is true.
 */
package com.ixromex.multiserviceoperator.holders.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderChat$ViewBinder extends l_2<HolderChat, View> {

    public HolderChat$ViewBinder(HolderChat resolver) {
        // Uses the same holder_chat layout that HolderChat declares, which must contain every id
        // read in bindViews.
        super(resolver, R.layout.holder_chat, false);
    }

    @Override
    public void bindViews(HolderChat resolver, View view) {
        // Each result is cast to the field's widget type. An id that is absent gives null, which
        // setData later dereferences.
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
        // Order matters: setData reads the fields set in bindViews and would throw if it ran
        // before them.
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
    public void recycleView() {
        HolderChat resolver = getResolver();

    }

    @Override
    public void unbind() {
        HolderChat resolver = getResolver();
        boolean nullable = isNullable();
        // Nothing is cleared unless a resolver is present and isNullable() is true. Otherwise the
        // holder keeps its view references.
        if (resolver != null && nullable) {
            resolver.leftContainer = null;
            resolver.leftBlock = null;
            resolver.leftMessage = null;
            resolver.leftTimestamp = null;
            resolver.leftName = null;
            resolver.rightontainer = null;
            resolver.rightBlock = null;
            resolver.rightMessage = null;
            resolver.rightTimestamp = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
