/*
 * Binds HolderMainScreenLeadsHandyman to main_screen_lead_holder on the l_2 base. Here the row
 * passed to each bind method is a plain View instead of the h_2 type the directional and swipe
 * binders take. The steps match theirs: views found by id fill the holder's fields, a root click
 * opens the lead through goToLeadAcceptRejectActivity, and the position lands in mPosition.
 * resolveView calls setDataOnView, which needs those fields set.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderMainScreenLeadsHandyman$ViewBinder extends l_2<HolderMainScreenLeadsHandyman, View> {
    public HolderMainScreenLeadsHandyman$ViewBinder(HolderMainScreenLeadsHandyman resolver) {
        super(resolver, R.layout.main_screen_lead_holder, false);
    }

    /**
     * View.findViewById returns null for an id absent from the row, which leaves that field null.
     * Each result is cast to the field's declared type: seven TextViews, plus segment_image as an
     * ImageView.
     */
    public void bindViews(final HolderMainScreenLeadsHandyman resolver, View holder) {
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

    public void bindClick(final HolderMainScreenLeadsHandyman resolver, View holder) {
        // Only the view with id root receives the listener, so taps must land on it for the lead
        // screen to open.
        holder.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resolver.goToLeadAcceptRejectActivity();
            }
        });
    }

    public void bindLongClick(HolderMainScreenLeadsHandyman resolver, View holder) {
    }

    public void bindViewPosition(HolderMainScreenLeadsHandyman resolver, int position) {
        resolver.mPosition = position;
    }

    public void resolveView(HolderMainScreenLeadsHandyman resolver) {
        resolver.setDataOnView();
    }

    public void recycleView() {
        HolderMainScreenLeadsHandyman resolver = getResolver();
    }

    public void unbind() {
        HolderMainScreenLeadsHandyman resolver = getResolver();
        // Releases the eight view fields and detaches the resolver and animation resolver. This
        // happens only with a non-null resolver and isNullable() true.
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
}
