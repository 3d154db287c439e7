/*
 * Connects a HolderCrashlog to the holder_crash_log layout for the directional-swipe base type.
 * bindViews finds the date and error_details TextViews and stores them in the holder's public
 * fields. resolveView then has the holder fill those fields from its crash-log row, and bindClick
 * sends taps on the click view to onRootClick. All swipe, long-click and position hooks are empty
 * overrides, so those events change nothing here.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderCrashlog$DirectionalViewBinder
    extends g_2<HolderCrashlog, h_2, f_2, d_2>
{
    public HolderCrashlog$DirectionalViewBinder(HolderCrashlog resolver) {
        super(resolver, R.layout.holder_crash_log, false);
    }

    @Override
    public void bindClick(final HolderCrashlog resolver,h_2 mView) {
        // The listener captures the resolver passed in, not getResolver(), so each tap goes to the
        // holder this binder was given.
        mView.findViewById(R.id.click).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                resolver.onRootClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderCrashlog resolver, h_2 mView) {
    }

    @Override
    public void bindSwipeCancelState() {
    }

    @Override
    public void bindSwipeHead(HolderCrashlog resolver) {
    }

    @Override
    public void bindSwipeIn(HolderCrashlog resolver) {
    }

    @Override
    public void bindSwipeInDirectional(e_2 direction) {
    }

    @Override
    public void bindSwipeInState() {
    }

    @Override
    public void bindSwipeOut(HolderCrashlog resolver) {
    }

    @Override
    public void bindSwipeOutDirectional(e_2 direction) {
    }

    @Override
    public void bindSwipeOutState() {
    }

    @Override
    public void bindSwipeTouch(float x, float y, float posX, float posY) {
    }

    @Override
    public void bindSwipeView(h_2 mView) {
    }

    @Override
    public void bindSwipingDirection(e_2 direction) {
    }

    @Override
    public void bindViewPosition(HolderCrashlog resolver, int pos) {
    }

    @Override
    public void bindViews(HolderCrashlog resolver,h_2 mView) {
        // Both fields must be set before resolveView runs, because setDataAccordingly writes to
        // each of them.
        resolver.date = (android.widget.TextView)mView.findViewById(R.id.date);
        resolver.errorDetails = (android.widget.TextView)mView.findViewById(R.id.error_details);
    }

    @Override
    public void recycleView() {
        HolderCrashlog resolver = getResolver();
    }

    @Override
    public void resolveView(HolderCrashlog resolver) {
        // All text formatting happens in the holder's setDataAccordingly.
        resolver.setDataAccordingly();
    }

    @Override
    public void unbind() {
        HolderCrashlog resolver = getResolver();
        boolean isResolverNullable = isNullable();
        // Nothing is cleared unless a resolver exists and isNullable() returns true. In that case
        // the holder loses its listener, data row and both views before the binder drops its
        // resolver and animation resolver.
        if(resolver != null && isResolverNullable) {
            resolver.onCrashlog = null;
            resolver.mData = null;
            resolver.date = null;
            resolver.errorDetails = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
