/*
 * Wires a HolderCrashlog into holder_crash_log for the expandable base type. It fills the same
 * date and error_details fields as the other crash-log binders and routes taps on the click view
 * to onRootClick. It also makes a tap on the whole row toggle between expanded and collapsed. The
 * other expand, collapse and position hooks, and unbind, do nothing, so this binder never clears
 * the holder's references.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

@Keep
public class HolderCrashlog$ExpandableViewBinder extends b<HolderCrashlog, View> {
    public HolderCrashlog$ExpandableViewBinder(HolderCrashlog resolver) {
        super(resolver, R.layout.holder_crash_log, false, false, false);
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

    @Deprecated
    @Override
    public void bindAnimation(int animationIn, int animationOut, View mView) {
    }

    @Override
    public void bindChildPosition(int pos) {
    }

    @Override
    public void bindCollapse(HolderCrashlog resolver) {
    }

    @Override
    public void bindExpand(HolderCrashlog resolver) {
    }

    @Override
    public void bindLongClick(HolderCrashlog resolver, View mView) {
    }

    @Override
    public void bindParentPosition(int pos) {
    }

    @Override
    public void bindToggle(final HolderCrashlog resolver,View mView) {
        mView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (isExpanded()) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    @Override
    public void bindViewPosition(HolderCrashlog resolver, int pos) {
    }

    @Override
    public void bindViews(HolderCrashlog resolver,View mView) {
        resolver.date = (android.widget.TextView)mView.findViewById(R.id.date);
        resolver.errorDetails = (android.widget.TextView)mView.findViewById(R.id.error_details);
    }

    @Deprecated
    @Override
    public void unbind() {
    }

    @Override
    public void recycleView() {
        HolderCrashlog resolver = getResolver();
    }

    @Override
    public void resolveView(HolderCrashlog resolver) {
        resolver.setDataAccordingly();
    }
}
