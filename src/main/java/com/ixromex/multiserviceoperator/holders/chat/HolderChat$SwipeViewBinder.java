/*
 * Binds a HolderChat to holder_chat views for the swipe variant. bindViews stores the nine
 * looked-up widgets in the holder. resolveView calls setData, which depends on those fields to
 * pick the left or right side and fill its text. The click, position and swipe state callbacks are
 * empty, so swiping does not change what the row shows. unbind nulls the nine fields and drops the
 * resolver and animation resolver, but only when a resolver is set and isNullable() is true.
 */
package com.ixromex.multiserviceoperator.holders.chat;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderChat$SwipeViewBinder extends j_2<HolderChat, h_2, i_2, d_2> {

    public HolderChat$SwipeViewBinder(HolderChat resolver) {
        // Inflates the same holder_chat layout as the other binders, so the view ids below must
        // stay in sync with that layout.
        super(resolver, R.layout.holder_chat, false);
    }

    @Override
    public void bindViews(HolderChat resolver, h_2 swipeView) {
        // A missing id leaves the field null. setData then fails when it calls a method on that
        // field, not here.
        resolver.leftContainer = (LinearLayout) swipeView.findViewById(R.id.left_container);
        resolver.leftBlock = (LinearLayout) swipeView.findViewById(R.id.left_block);
        resolver.leftMessage = (TextView) swipeView.findViewById(R.id.left_message);
        resolver.leftTimestamp = (TextView) swipeView.findViewById(R.id.left_timestamp);
        resolver.leftName = (TextView) swipeView.findViewById(R.id.left_name);
        resolver.rightontainer = (LinearLayout) swipeView.findViewById(R.id.right_container);
        resolver.rightBlock = (LinearLayout) swipeView.findViewById(R.id.right_block);
        resolver.rightMessage = (TextView) swipeView.findViewById(R.id.right_message);
        resolver.rightTimestamp = (TextView) swipeView.findViewById(R.id.right_timestamp);

    }

    @Override
    public void resolveView(HolderChat resolver) {
        // Must run after bindViews on the same holder, because setData reads the widget fields it
        // assigns and does not check them for null.
        resolver.setData();

    }

    @Override
    public void bindClick(HolderChat resolver, h_2 swipeView) {

    }

    @Override
    public void bindViewPosition(HolderChat resolver, int viewPosition) {

    }

    @Override
    public void bindLongClick(HolderChat resolver, h_2 swipeView) {

    }

    @Override
    public void bindSwipeCancelState() {

    }

    @Override
    public void bindSwipeIn(HolderChat resolver) {

    }

    @Override
    public void bindSwipeInState() {

    }

    @Override
    public void bindSwipeOut(HolderChat resolver) {

    }

    @Override
    public void bindSwipeOutState() {

    }

    @Override
    public void bindSwipeHead(HolderChat resolver) {

    }

    /**
     * Empty, so the swiped view itself is not restyled. Only setData decides what the row
     * displays.
     */
    @Override
    public void bindSwipeView(h_2 swipeView) {

    }

    @Override
    public void recycleView() {
        HolderChat resolver = getResolver();

    }

    @Override
    public void unbind() {
        HolderChat resolver = getResolver();
        boolean nullable = isNullable();
        // Clearing happens only when both checks pass. Otherwise the holder keeps its widget
        // references and stays linked to this binder.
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
