/*
 * Binds a HolderCrashlog to holder_crash_log for the swipe base type. bindViews caches the date
 * and error_details TextViews on the holder, and resolveView asks the holder to fill them.
 * bindClick forwards taps on the click view to onRootClick. Swipe and position callbacks are left
 * empty, and unbind drops the holder's references once the binder is allowed to.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderCrashlog$SwipeViewBinder
    extends j_2<HolderCrashlog,h_2,i_2,d_2>
{
    public HolderCrashlog$SwipeViewBinder(HolderCrashlog resolver) {
        super(resolver, R.layout.holder_crash_log, false);
    }

    @Override
    public void bindClick(final HolderCrashlog resolver,h_2 mView) {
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
    public void bindSwipeInState() {
    }

    @Override
    public void bindSwipeOut(HolderCrashlog resolver) {
    }

    @Override
    public void bindSwipeOutState() {
    }

    @Override
    public void bindSwipeView(h_2 mView) {
    }

    @Override
    public void bindViewPosition(HolderCrashlog resolver, int pos) {
    }

    @Override
    public void bindViews(HolderCrashlog resolver,h_2 mView) {
        resolver.date = (android.widget.TextView)mView.findViewById(R.id.date);
        resolver.errorDetails = (android.widget.TextView)mView.findViewById(R.id.error_details);
    }

    @Override
    public void recycleView() {
        HolderCrashlog resolver = getResolver();
    }

    @Override
    public void resolveView(HolderCrashlog resolver) {
        resolver.setDataAccordingly();
    }

    @Override
    public void unbind() {
        HolderCrashlog resolver = getResolver();
        boolean isResolverNullable = isNullable();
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
