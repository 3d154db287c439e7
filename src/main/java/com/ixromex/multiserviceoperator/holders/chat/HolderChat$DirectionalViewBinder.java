/*
 * Binds a HolderChat to the views of the holder_chat layout for the directional variant. bindViews
 * looks up the nine left and right widgets by id and stores them in the holder's public fields.
 * resolveView then calls setData, which reads those fields to set visibility, background and text.
 * The click, position, long-click and swipe callbacks are empty, so gestures on this row leave its
 * content as it is. unbind clears the same nine fields and the binder's resolver references, but
 * only when a resolver is present and isNullable() reports true.
 */
package com.ixromex.multiserviceoperator.holders.chat;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderChat$DirectionalViewBinder extends g_2<HolderChat, h_2, f_2, d_2> {

    public HolderChat$DirectionalViewBinder(HolderChat resolver) {
        // Uses the same holder_chat layout that HolderChat names in its @Layout annotation, so
        // every id looked up in bindViews must exist in that layout.
        super(resolver, R.layout.holder_chat, false);
    }

    @Override
    public void bindViews(HolderChat resolver, h_2 directionalView) {
        // findViewById returns null for an id missing from the inflated view. setData calls
        // methods on several of these fields directly, so a missing id surfaces there as a
        // NullPointerException rather than here.
        resolver.leftContainer = (LinearLayout) directionalView.findViewById(R.id.left_container);
        resolver.leftBlock = (LinearLayout) directionalView.findViewById(R.id.left_block);
        resolver.leftMessage = (TextView) directionalView.findViewById(R.id.left_message);
        resolver.leftTimestamp = (TextView) directionalView.findViewById(R.id.left_timestamp);
        resolver.leftName = (TextView) directionalView.findViewById(R.id.left_name);
        resolver.rightontainer = (LinearLayout) directionalView.findViewById(R.id.right_container);
        resolver.rightBlock = (LinearLayout) directionalView.findViewById(R.id.right_block);
        resolver.rightMessage = (TextView) directionalView.findViewById(R.id.right_message);
        resolver.rightTimestamp = (TextView) directionalView.findViewById(R.id.right_timestamp);

    }

    @Override
    public void resolveView(HolderChat resolver) {
        // setData reads the widget fields assigned in bindViews, so it must run only after
        // bindViews has filled them for this same holder.
        resolver.setData();

    }

    @Override
    public void bindClick(HolderChat resolver, h_2 directionalView) {

    }

    @Override
    public void bindViewPosition(HolderChat resolver, int viewPosition) {

    }

    @Override
    public void bindLongClick(HolderChat resolver, h_2 directionalView) {

    }

    @Override
    public void bindSwipeCancelState() {

    }

    @Override
    public void bindSwipeIn(HolderChat resolver) {

    }

    @Override
    public void bindSwipeInDirectional(e_2 swipeDirection) {

    }

    @Override
    public void bindSwipeInState() {

    }

    @Override
    public void bindSwipeOut(HolderChat resolver) {

    }

    @Override
    public void bindSwipeOutDirectional(e_2 swipeDirection) {

    }

    @Override
    public void bindSwipeOutState() {

    }

    @Override
    public void bindSwipingDirection(e_2 swipeDirection) {

    }

    @Override
    public void bindSwipeHead(HolderChat resolver) {

    }

    @Override
    public void bindSwipeTouch(float xStart, float yStart, float xOffset, float yOffset) {

    }

    @Override
    public void bindSwipeView(h_2 directionalView) {

    }

    @Override
    public void recycleView() {
        HolderChat resolver = getResolver();

    }

    @Override
    public void unbind() {
        HolderChat resolver = getResolver();
        boolean nullable = isNullable();
        // Both conditions must hold before anything is cleared. When isNullable() is false, the
        // holder keeps its widget references and stays attached to this binder.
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
