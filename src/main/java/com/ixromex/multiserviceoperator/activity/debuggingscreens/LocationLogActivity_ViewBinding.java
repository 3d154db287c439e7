/*
 * Connects LocationLogActivity to its layout: the constructor looks up nine views by id under a
 * root view and stores each in the matching activity field, and unbind sets those fields back to
 * null. The one-argument form searches the activity window's decor view, so it only finds the
 * views once the activity's content layout has been set. Each instance serves one target and can
 * be unbound once.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class LocationLogActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private LocationLogActivity target;

  public LocationLogActivity_ViewBinding(LocationLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationLogActivity_ViewBinding(LocationLogActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message built from the quoted field description, when the id is
    // absent under source or the view found has another type, so every one of these ids must exist
    // in the layout.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.rideInfoLayout = Utils.findRequiredViewAsType(source, R.id.ride_info_layout, "field 'rideInfoLayout'", LinearLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.fromTimeText = Utils.findRequiredViewAsType(source, R.id.from_time_text, "field 'fromTimeText'", TextView.class);
    target.toTimeText = Utils.findRequiredViewAsType(source, R.id.to_time_text, "field 'toTimeText'", TextView.class);
    target.viewRide = Utils.findRequiredViewAsType(source, R.id.view_ride, "field 'viewRide'", TextView.class);
    target.segment_image = Utils.findRequiredViewAsType(source, R.id.segment_image, "field 'segment_image'", ImageView.class);
    target.segmentNameRideId = Utils.findRequiredViewAsType(source, R.id.segment_name_ride_id, "field 'segmentNameRideId'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.rootView = null;
    target.rideInfoLayout = null;
    target.dateText = null;
    target.fromTimeText = null;
    target.toTimeText = null;
    target.viewRide = null;
    target.segment_image = null;
    target.segmentNameRideId = null;
  }
}
