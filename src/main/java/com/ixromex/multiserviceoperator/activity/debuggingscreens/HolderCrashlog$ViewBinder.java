/*
 * Plain binder for a HolderCrashlog on holder_crash_log. It finds the holder's two TextViews, asks
 * the holder to fill them, and sends taps on the click view to onRootClick. Long-click and
 * position hooks are empty.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderCrashlog$ViewBinder extends l_2<HolderCrashlog, View> {
    public HolderCrashlog$ViewBinder(HolderCrashlog resolver) {
        super(resolver, R.layout.holder_crash_log, false);
    }

    @Override
    public void bindClick(final HolderCrashlog resolver, View mView) {
        mView.findViewById(R.id.click).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                resolver.onRootClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderCrashlog resolver, View mView) {
    }

    @Override
    public void bindViewPosition(HolderCrashlog resolver, int pos) {
    }

    @Override
    public void bindViews(HolderCrashlog resolver,View mView) {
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
