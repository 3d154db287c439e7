/*
 * Binds a HolderLocationLog to holder_location_log for the swipe base type. It caches the three
 * TextViews on the holder, asks the holder to fill them, and sends taps on the root view to
 * OnItemClick. Swipe and position callbacks are empty, and unbind clears the cached views when
 * allowed.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderLocationLog$SwipeViewBinder
    extends j_2<HolderLocationLog,h_2,i_2,d_2>
{
    public HolderLocationLog$SwipeViewBinder(HolderLocationLog resolver) {
        super(resolver, R.layout.holder_location_log, false);
    }

    @Override
    public void bindClick(final HolderLocationLog resolver,h_2 mView) {
        mView.findViewById(R.id.root).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                resolver.OnItemClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderLocationLog resolver, h_2 mView) {
    }

    @Override
    public void bindSwipeCancelState() {
    }

    @Override
    public void bindSwipeHead(HolderLocationLog resolver) {
    }

    @Override
    public void bindSwipeIn(HolderLocationLog resolver) {
    }

    @Override
    public void bindSwipeInState() {
    }

    @Override
    public void bindSwipeOut(HolderLocationLog resolver) {
    }

    @Override
    public void bindSwipeOutState() {
    }

    @Override
    public void bindSwipeView(h_2 mView) {
    }

    @Override
    public void bindViewPosition(HolderLocationLog resolver, int pos) {
    }

    @Override
    public void bindViews(HolderLocationLog resolver,h_2 mView) {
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
