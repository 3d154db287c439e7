/*
 * Plain binder for a HolderLocationLog on holder_location_log. It caches three TextViews on the
 * holder, lets the holder fill them, and routes taps on the root view to OnItemClick.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderLocationLog$ViewBinder extends l_2<HolderLocationLog, View> {
    public HolderLocationLog$ViewBinder(HolderLocationLog resolver) {
        super(resolver, R.layout.holder_location_log, false);
    }

    @Override
    public void bindClick(final HolderLocationLog resolver, View mView) {
        mView.findViewById(R.id.root).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                resolver.OnItemClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderLocationLog resolver, View mView) {
    }

    @Override
    public void bindViewPosition(HolderLocationLog resolver, int pos) {
    }

    @Override
    public void bindViews(HolderLocationLog resolver,View mView) {
        resolver.locationText = (android.widget.TextView)mView.findViewById(R.id.location_text);
        resolver.timeText = (android.widget.TextView)mView.findViewById(R.id.time_text);
        resolver.rideId = (android.widget.TextView)mView.findViewById(R.id.ride_id);
    }

    @Override
    public void recycleView() {
        HolderLocationLog resolver = getResolver();
    }

    @Override
    public void resolveView(HolderLocationLog resolver) {
        resolver.setdataAccordingly();
    }

    @Override
    public void unbind() {
        HolderLocationLog resolver = getResolver();
        boolean isResolverNullable = isNullable();
        if(resolver != null && isResolverNullable) {
            resolver.locationText = null;
            resolver.timeText = null;
            resolver.rideId = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
