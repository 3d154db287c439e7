/*
 * Wires a HolderMainScreenLeadsHandyman to the views of the main_screen_lead_holder layout for the
 * DirectionalViewBinder, which extends g_2. Views found by id go into the holder's public fields.
 * A tap on the root view is routed to the holder's goToLeadAcceptRejectActivity, and resolveView
 * then has the holder fill those fields from its lead data. setDataOnView dereferences every
 * stored field, so the views must be bound before resolveView runs or it throws
 * NullPointerException. unbind later releases the same fields.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderMainScreenLeadsHandyman$DirectionalViewBinder extends g_2<HolderMainScreenLeadsHandyman, h_2, f_2, d_2> {
    public HolderMainScreenLeadsHandyman$DirectionalViewBinder(HolderMainScreenLeadsHandyman resolver) {
        super(resolver, R.layout.main_screen_lead_holder, false);
    }

    /**
     * Seven TextViews and one ImageView are looked up by id. If an id names a view of a different
     * type, the cast throws ClassCastException.
     */
    public void bindViews(final HolderMainScreenLeadsHandyman resolver, h_2 holder) {
        View view = holder.findViewById(R.id.status_text);
        resolver.statusText = (TextView) view;
        view = holder.findViewById(R.id.user_name);
        resolver.userName = (TextView) view;
        view = holder.findViewById(R.id.user_Address);
        resolver.userAddress = (TextView) view;
        view = holder.findViewById(R.id.xpiring_text);
        resolver.xpiringText = (TextView) view;
        view = holder.findViewById(R.id.date_text);
        resolver.dateText = (TextView) view;
        view = holder.findViewById(R.id.time_text);
        resolver.timeText = (TextView) view;
        view = holder.findViewById(R.id.segment_image);
        resolver.segmentImage = (ImageView) view;
        view = holder.findViewById(R.id.segment_name);
        resolver.segmentName = (TextView) view;
    }

    public void bindClick(final HolderMainScreenLeadsHandyman resolver, h_2 holder) {
        // The anonymous listener keeps the resolver passed in here. It still reaches that holder
        // after unbind clears the binder's own resolver link.
        holder.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resolver.goToLeadAcceptRejectActivity();
            }
        });
    }

    public void bindLongClick(HolderMainScreenLeadsHandyman resolver, h_2 holder) {
    }

    public void bindSwipeIn(HolderMainScreenLeadsHandyman resolver) {
    }

    public void bindSwipeOut(HolderMainScreenLeadsHandyman resolver) {
    }

    public void bindSwipeCancelState() {
    }

    public void bindSwipeInState() {
    }

    public void bindSwipeOutState() {
    }

    public void bindSwipingDirection(e_2 direction) {
    }

    public void bindSwipeInDirectional(e_2 direction) {
    }

    public void bindSwipeOutDirectional(e_2 direction) {
    }

    public void bindSwipeView(h_2 view) {
    }

    public void bindViewPosition(HolderMainScreenLeadsHandyman resolver, int position) {
        // Copies the position given by the caller into the holder's mPosition field, overwriting
        // any earlier value.
        resolver.mPosition = position;
    }

    public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
    }

    public void bindSwipeHead(HolderMainScreenLeadsHandyman resolver) {
    }

    public void unbind() {
        HolderMainScreenLeadsHandyman resolver = getResolver();
        // Clearing happens only when a resolver exists and isNullable() is true. Otherwise the
        // holder keeps its view references and stays attached.
        if (resolver != null && isNullable()) {
            resolver.statusText = null;
            resolver.userName = null;
            resolver.userAddress = null;
            resolver.xpiringText = null;
            resolver.dateText = null;
            resolver.timeText = null;
            resolver.segmentImage = null;
            resolver.segmentName = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    public void resolveView(HolderMainScreenLeadsHandyman resolver) {
        resolver.setDataOnView();
    }

    public void recycleView() {
        HolderMainScreenLeadsHandyman resolver = getResolver();
    }
}
