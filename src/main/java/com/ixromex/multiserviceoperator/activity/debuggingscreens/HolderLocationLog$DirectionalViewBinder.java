/*
 * Binds a HolderLocationLog to holder_location_log for the directional-swipe base type. bindViews
 * caches the location_text, time_text and ride_id TextViews on the holder, and resolveView has the
 * holder fill them from its location row. bindClick forwards taps on the view with id root to
 * OnItemClick. All swipe, long-click and position hooks are empty overrides.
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
public class HolderLocationLog$DirectionalViewBinder
    extends g_2<HolderLocationLog, h_2, f_2, d_2>
{
    public HolderLocationLog$DirectionalViewBinder(HolderLocationLog resolver) {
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
    public void bindSwipeInDirectional(e_2 direction) {
    }

    @Override
    public void bindSwipeInState() {
    }

    @Override
    public void bindSwipeOut(HolderLocationLog resolver) {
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
