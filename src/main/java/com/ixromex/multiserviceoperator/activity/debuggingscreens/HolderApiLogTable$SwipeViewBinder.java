/*
 * Links HolderApiLogTable to holder_api_log for the PlaceHolderView library in the swipe variant,
 * which has no directional hooks. Views are copied into the holder by bindViews, taps on
 * R.id.click go to onRootClick, and resolveView fills the text through setdataonBiew. unbind
 * empties the holder's fields when isNullable() allows it. Every swipe and long-click callback
 * does nothing.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderApiLogTable$SwipeViewBinder extends j_2<HolderApiLogTable, h_2, i_2, d_2> {

	public HolderApiLogTable$SwipeViewBinder(final HolderApiLogTable resolver) {
		super(resolver, R.layout.holder_api_log, false);
	}

	@Override
	public void bindClick(final HolderApiLogTable resolver, h_2 view) {
		// Taps are forwarded to the holder, which passes its own entry to the callback it was
		// built with.
		view.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resolver.onRootClick();
			}
		});
	}

	@Override
	public void bindLongClick(HolderApiLogTable resolver, h_2 view) {

	}

	@Override
	public void bindSwipeCancelState() {

	}

	@Override
	public void bindSwipeHead(HolderApiLogTable resolver) {

	}

	@Override
	public void bindSwipeIn(HolderApiLogTable resolver) {

	}

	@Override
	public void bindSwipeInState() {

	}

	@Override
	public void bindSwipeOut(HolderApiLogTable resolver) {

	}

	@Override
	public void bindSwipeOutState() {

	}

	@Override
	public void bindSwipeView(h_2 view) {

	}

	@Override
	public void bindViews(HolderApiLogTable resolver, h_2 view) {
		// setdataonBiew later calls setText on these five fields, so each id must resolve to a
		// TextView in holder_api_log.
		resolver.apiname = (TextView) view.findViewById(R.id.apiname);
		resolver.date = (TextView) view.findViewById(R.id.date);
		resolver.postinf_params = (TextView) view.findViewById(R.id.postinf_params);
		resolver.response = (TextView) view.findViewById(R.id.response);
		resolver.url = (TextView) view.findViewById(R.id.url);
	}

	@Override
	public void resolveView(HolderApiLogTable resolver) {
		resolver.setdataonBiew();
	}

	@Override
	public void bindViewPosition(HolderApiLogTable resolver, int position) {

	}

	@Override
	public void recycleView() {
		HolderApiLogTable resolver = (HolderApiLogTable) getResolver();

	}

	@Override
	public void unbind() {
		HolderApiLogTable resolver = (HolderApiLogTable) getResolver();

		boolean nullable = isNullable();
		// The data entry and the click callback are cleared along with the views, so the holder no
		// longer references the row or the screen.
		if(resolver != null && nullable) {
				resolver.apiname = null;
				resolver.date = null;
				resolver.postinf_params = null;
				resolver.response = null;
				resolver.url = null;
				resolver.mData = null;
				resolver.onApilog = null;

			// Detaching happens inside the same condition, so when isNullable() is false the
			// resolver stays attached.
			setResolver(null);
			setAnimationResolver(null);
		}
	}
}
