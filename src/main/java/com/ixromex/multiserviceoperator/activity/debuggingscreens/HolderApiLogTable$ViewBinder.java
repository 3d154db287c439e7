/*
 * The plain binder for HolderApiLogTable, typed on View and without swipe hooks. It looks up five
 * TextViews, routes taps on R.id.click to onRootClick, fills the text through setdataonBiew, and
 * clears everything in unbind when isNullable() is true.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderApiLogTable$ViewBinder extends l_2<HolderApiLogTable, View> {

	public HolderApiLogTable$ViewBinder(final HolderApiLogTable resolver) {
		super(resolver, R.layout.holder_api_log, false);
	}

	@Override
	public void bindViewPosition(HolderApiLogTable resolver, int position) {

	}

	@Override
	public void bindClick(final HolderApiLogTable resolver, View view) {
		// Only the child with id click gets a listener, and each tap calls onRootClick on this
		// same resolver.
		view.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resolver.onRootClick();
			}
		});
	}

	@Override
	public void bindLongClick(HolderApiLogTable resolver, View view) {

	}

	@Override
	public void bindViews(HolderApiLogTable resolver, View view) {
		// These fields must be filled before resolveView runs, because setdataonBiew writes to
		// them without a null check.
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
	public void recycleView() {
		HolderApiLogTable resolver = (HolderApiLogTable) getResolver();

	}

	@Override
	public void unbind() {
		HolderApiLogTable resolver = (HolderApiLogTable) getResolver();

		boolean nullable = isNullable();
		// Clearing runs only when isNullable() is true and a resolver is present, and it also
		// drops mData and onApilog.
		if(resolver != null && nullable) {
				resolver.apiname = null;
				resolver.date = null;
				resolver.postinf_params = null;
				resolver.response = null;
				resolver.url = null;
				resolver.mData = null;
				resolver.onApilog = null;

			setResolver(null);
			setAnimationResolver(null);
		}
	}
}
