/*
 * Connects a HolderUserInfo to the holder_user_info_layout row for a list that supports swipe
 * directions. bindViews copies the row's image, name, phone and call views into the holder's
 * public fields. resolveView then has the holder fill them from its customer data, and bindClick
 * sends taps on the call row to the holder's call action. unbind clears the holder's views, data
 * and callback, but only when isNullable() is true. The swipe, swipe-direction and long-click
 * hooks are empty, so swiping does nothing to the holder.
 */
package com.ixromex.multiserviceoperator.holders.tracking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderUserInfo$DirectionalViewBinder extends g_2<HolderUserInfo, h_2, f_2, d_2> {
    public HolderUserInfo$DirectionalViewBinder(HolderUserInfo resolver) {
        super(resolver, R.layout.holder_user_info_layout, false);
    }

    @Override
    public void bindViews(HolderUserInfo resolver, h_2 viewWrapper) {
        // These lookups must run before resolveView, because setDataonView writes straight into
        // these four fields.
        resolver.userImage = (RoundedImageView) viewWrapper.findViewById(R.id.user_image);
        resolver.userName = (TextView) viewWrapper.findViewById(R.id.user_name);
        resolver.userPhone = (TextView) viewWrapper.findViewById(R.id.user_phone);
        resolver.callLayout = (LinearLayout) viewWrapper.findViewById(R.id.call_layout);
    }

    @Override
    public void bindClick(final HolderUserInfo resolver, h_2 viewWrapper) {
        // The listener keeps the resolver passed in here, so a click still reaches that holder
        // even if getResolver() later changes.
        viewWrapper.findViewById(R.id.call_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resolver.onCallButtonClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderUserInfo resolver, h_2 viewWrapper) {
    }

    @Override
    public void resolveView(HolderUserInfo resolver) {
        resolver.setDataonView();
    }

    @Override
    public void bindViewPosition(HolderUserInfo resolver, int position) {
    }

    @Override
    public void recycleView() {
        getResolver();
    }

    @Override
    public void unbind() {
        HolderUserInfo resolver = getResolver();
        boolean nullable = isNullable();
        if (resolver == null) {
            return;
        }
        // When clearing, the holder's context, data and callback go too, so a later call-row click
        // or resolveView on it would meet null fields. The binder also drops its own link to the
        // holder.
        if (nullable) {
            resolver.userImage = null;
            resolver.userName = null;
            resolver.userPhone = null;
            resolver.callLayout = null;
            resolver.context = null;
            resolver.mData = null;
            resolver.onBottomSheetAction = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    @Override
    public void bindSwipeView(h_2 viewWrapper) {
    }

    @Override
    public void bindSwipeHead(HolderUserInfo resolver) {
    }

    @Override
    public void bindSwipeInState() {
    }

    @Override
    public void bindSwipeOutState() {
    }

    @Override
    public void bindSwipeCancelState() {
    }

    @Override
    public void bindSwipingDirection(e_2 direction) {
    }

    @Override
    public void bindSwipeInDirectional(e_2 direction) {
    }

    @Override
    public void bindSwipeOutDirectional(e_2 direction) {
    }

    @Override
    public void bindSwipeIn(HolderUserInfo resolver) {
    }

    @Override
    public void bindSwipeOut(HolderUserInfo resolver) {
    }

    @Override
    public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
    }
}
