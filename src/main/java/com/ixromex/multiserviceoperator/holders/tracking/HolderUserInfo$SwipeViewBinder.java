/*
 * Binds a HolderUserInfo to the holder_user_info_layout row for a list whose rows can be swiped.
 * bindViews copies the image, name, phone and call views into the holder, and resolveView has the
 * holder show its customer data. bindClick routes call-row taps to the holder's call action. Every
 * swipe hook here is empty, so a swipe changes nothing in the holder. unbind clears the holder's
 * fields and detaches it only when isNullable() is true.
 */
package com.ixromex.multiserviceoperator.holders.tracking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderUserInfo$SwipeViewBinder extends j_2<HolderUserInfo, h_2, i_2, d_2> {
    public HolderUserInfo$SwipeViewBinder(HolderUserInfo resolver) {
        super(resolver, R.layout.holder_user_info_layout, false);
    }

    @Override
    public void bindViews(HolderUserInfo resolver, h_2 viewWrapper) {
        // The order of these lookups does not matter, but all four must be set before resolveView
        // runs, since setDataonView uses each of them.
        resolver.userImage = (RoundedImageView) viewWrapper.findViewById(R.id.user_image);
        resolver.userName = (TextView) viewWrapper.findViewById(R.id.user_name);
        resolver.userPhone = (TextView) viewWrapper.findViewById(R.id.user_phone);
        resolver.callLayout = (LinearLayout) viewWrapper.findViewById(R.id.call_layout);
    }

    @Override
    public void bindClick(final HolderUserInfo resolver, h_2 viewWrapper) {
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
        // The early return covers a binder whose holder is already detached, for example after an
        // earlier unbind set the resolver to null.
        if (resolver == null) {
            return;
        }
        // With isNullable() false, the holder keeps every field and the binder stays attached.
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
    public void bindSwipeIn(HolderUserInfo resolver) {
    }

    @Override
    public void bindSwipeOut(HolderUserInfo resolver) {
    }
}
