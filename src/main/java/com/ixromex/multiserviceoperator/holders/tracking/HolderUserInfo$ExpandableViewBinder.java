/*
 * Binds a HolderUserInfo to the holder_user_info_layout row in an expandable list. bindViews fills
 * the holder's view fields, resolveView fills them with customer data, and the call row forwards
 * taps to the holder's call action. bindToggle makes a tap elsewhere on the row expand or collapse
 * it. The expand, collapse, position and animation hooks are empty.
 */
package com.ixromex.multiserviceoperator.holders.tracking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

@Keep
public class HolderUserInfo$ExpandableViewBinder extends b<HolderUserInfo, View> {
    public HolderUserInfo$ExpandableViewBinder(HolderUserInfo resolver) {
        super(resolver, R.layout.holder_user_info_layout, false, false, false);
    }

    @Override
    @Deprecated
    public void bindAnimation(int fromPosition, int toPosition, View animationView) {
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
        view.findViewById(R.id.call_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                resolver.onCallButtonClick();
            }
        });
    }

    @Override
    public void bindToggle(HolderUserInfo resolver, View view) {
        // Listens on the whole row, but the call row has its own click listener, so taps there
        // place a call instead of toggling.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read on each tap, so a collapsed row expands on the first tap and
                // collapses again on the second.
                if (HolderUserInfo$ExpandableViewBinder.this.isExpanded()) {
                    HolderUserInfo$ExpandableViewBinder.this.collapse();
                } else {
                    HolderUserInfo$ExpandableViewBinder.this.expand();
                }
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
    public void bindChildPosition(int position) {
    }

    @Override
    public void bindParentPosition(int position) {
    }

    @Override
    public void bindExpand(HolderUserInfo resolver) {
    }

    @Override
    public void bindCollapse(HolderUserInfo resolver) {
    }

    @Override
    public void recycleView() {
        getResolver();
    }

    /**
     * Unlike the other binders, unbinding here clears nothing, so the holder keeps its views,
     * context and callback.
     */
    @Override
    @Deprecated
    public void unbind() {
    }
}
