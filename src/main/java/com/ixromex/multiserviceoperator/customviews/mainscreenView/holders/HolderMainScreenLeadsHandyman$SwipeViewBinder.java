/*
 * Does the same view wiring for HolderMainScreenLeadsHandyman as the directional binder, but on
 * the j_2 base, with the same main_screen_lead_holder layout and the same eight view ids. Each
 * view found by id goes into a public field of the holder, and the root view's click is routed to
 * goToLeadAcceptRejectActivity. resolveView asks the holder to render its lead through
 * setDataOnView, which reads those fields. The swipe hooks change no state; only the position and
 * the view fields are written.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderMainScreenLeadsHandyman$SwipeViewBinder extends j_2<HolderMainScreenLeadsHandyman, h_2, i_2, d_2> {
    public HolderMainScreenLeadsHandyman$SwipeViewBinder(HolderMainScreenLeadsHandyman resolver) {
        super(resolver, R.layout.main_screen_lead_holder, false);
    }

    /**
     * These assignments depend on the ids in main_screen_lead_holder. Changing an id's view type
     * there makes the matching cast throw ClassCastException.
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

    public void bindSwipeView(h_2 view) {
    }

    public void bindViewPosition(HolderMainScreenLeadsHandyman resolver, int position) {
        // The holder keeps only the last position given; repeated binds overwrite it.
        resolver.mPosition = position;
    }

    public void bindSwipeHead(HolderMainScreenLeadsHandyman resolver) {
    }

    public void resolveView(HolderMainScreenLeadsHandyman resolver) {
        resolver.setDataOnView();
    }

    public void unbind() {
        HolderMainScreenLeadsHandyman resolver = getResolver();
        // Both conditions must hold. A null resolver or isNullable() false leaves every view field
        // and the resolver link in place.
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

    public void recycleView() {
        HolderMainScreenLeadsHandyman resolver = getResolver();
    }
}
