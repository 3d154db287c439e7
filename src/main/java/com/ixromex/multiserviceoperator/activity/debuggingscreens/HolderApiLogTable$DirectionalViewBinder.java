/*
 * Connects HolderApiLogTable to the holder_api_log layout for the PlaceHolderView library, in the
 * variant that also receives directional swipe hooks. bindViews copies five TextViews into the
 * holder's fields, and bindClick sends taps on R.id.click to onRootClick. resolveView calls
 * setdataonBiew, which writes into the fields that bindViews filled, so those must be set first.
 * unbind clears the holder's references. Every swipe, long-click and position hook here is empty.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderApiLogTable$DirectionalViewBinder extends g_2<HolderApiLogTable, h_2, f_2, d_2> {

	public HolderApiLogTable$DirectionalViewBinder(final HolderApiLogTable resolver) {
		super(resolver, R.layout.holder_api_log, false);
	}

	@Override
	public void bindClick(final HolderApiLogTable resolver, h_2 view) {
		// Only the view with id click reacts to taps, not the whole row, and the listener keeps a
		// reference to this resolver.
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
	public void bindSwipeInDirectional(e_2 direction) {

	}

	@Override
	public void bindSwipeInState() {

	}

	@Override
	public void bindSwipeOut(HolderApiLogTable resolver) {

	}

	@Override
	public void bindSwipeOutDirectional(e_2 direction) {

	}

	@Override
	public void bindSwipeOutState() {

	}

	@Override
	public void bindSwipeTouch(float x, float y, float dx, float dy) {

	}

	@Override
	public void bindSwipeView(h_2 view) {

	}

	@Override
	public void bindSwipingDirection(e_2 direction) {

	}

	@Override
	public void bindViews(HolderApiLogTable resolver, h_2 view) {
		// Each cast assumes the layout uses a TextView for that id; a view of another type throws
		// ClassCastException.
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
		// References are dropped only when isNullable() is true and a resolver is still attached;
		// otherwise the holder keeps its views, data and callback.
		if(resolver != null && nullable) {
				resolver.apiname = null;
				resolver.date = null;
				resolver.postinf_params = null;
				resolver.response = null;
				resolver.url = null;
				resolver.mData = null;
				resolver.onApilog = null;

			// The resolver is detached only after its fields have been cleared.
			setResolver(null);
			setAnimationResolver(null);
		}
	}
}
