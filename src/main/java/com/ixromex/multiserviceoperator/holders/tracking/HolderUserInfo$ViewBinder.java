/*
 * Binds a HolderUserInfo to the holder_user_info_layout row in a plain list with no swipe or
 * expand behaviour. bindViews fills the holder's image, name, phone and call fields from the row.
 * resolveView shows the customer data through setDataonView, and a tap on the call row reaches the
 * holder's onCallButtonClick. When isNullable() is true, unbind nulls the holder's fields and the
 * binder's own resolver links.
 */
package com.ixromex.multiserviceoperator.holders.tracking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderUserInfo$ViewBinder extends l_2<HolderUserInfo, View> {
    public HolderUserInfo$ViewBinder(HolderUserInfo resolver) {
        super(resolver, R.layout.holder_user_info_layout, false);
    }

    @Override
    public void bindViews(HolderUserInfo resolver, View view) {
        resolver.userImage = (RoundedImageView) view.findViewById(R.id.user_image);
        resolver.userName = (TextView) view.findViewById(R.id.user_name);
        resolver.userPhone = (TextView) view.findViewById(R.id.user_phone);
        resolver.callLayout = (LinearLayout) view.findViewById(R.id.call_layout);
    }

    @Override
    public void bindClick(final HolderUserInfo resolver, View view) {
        // Only the call row gets a listener, and bindLongClick is empty, so long presses on the
        // row do nothing here.
        view.findViewById(R.id.call_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                resolver.onCallButtonClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderUserInfo resolver, View view) {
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
        if (nullable) {
            resolver.userImage = null;
            resolver.userName = null;
            resolver.userPhone = null;
            resolver.callLayout = null;
            resolver.context = null;
            resolver.mData = null;
            resolver.onBottomSheetAction = null;
            // Setting the resolver to null makes a second unbind return at the null check above.
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
