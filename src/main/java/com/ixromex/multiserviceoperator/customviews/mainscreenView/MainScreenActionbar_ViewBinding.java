/*
 * Connects MainScreenActionbar's @BindView fields to views. The constructor looks up each id under
 * source, checks the view's type and assigns the view to the matching public field. unbind clears
 * the stored target and sets every bound field back to null, so it may run only once. Fields not
 * bound here, such as sheetBehavior and the managers, are left as they are.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class MainScreenActionbar_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private MainScreenActionbar target;

  /**
   * Uses the target itself as the source, the form ButterKnife.bind(this, this) resolves for a
   * custom view whose children were inflated into it.
   */
  public MainScreenActionbar_ViewBinding(MainScreenActionbar target) {
    this(target, target);
  }

  public MainScreenActionbar_ViewBinding(MainScreenActionbar target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the given field description,
    // when the id is missing or the view has another type. A layout that drops or retypes any of
    // these ids therefore fails when the view is constructed.
    target.drawerHeaderImage = Utils.findRequiredViewAsType(source, R.id.drawer_header, "field 'drawerHeaderImage'", ImageView.class);
    target.bookingCount = Utils.findRequiredViewAsType(source, R.id.booking_count, "field 'bookingCount'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.place_holder_view, "field 'placeHolderView'", PlaceHolderView.class);
    target.topLayoutt = Utils.findRequiredViewAsType(source, R.id.top_laupit, "field 'topLayoutt'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", LinearLayout.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", LinearLayout.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", LinearLayout.class);
    target.femaleButton = Utils.findRequiredViewAsType(source, R.id.female_button, "field 'femaleButton'", RelativeLayout.class);
    target.worInfoLayout = Utils.findRequiredViewAsType(source, R.id.wor_info_layout, "field 'worInfoLayout'", LinearLayout.class);
    target.workSetterLayout = Utils.findRequiredViewAsType(source, R.id.work_Setter_layout, "field 'workSetterLayout'", LinearLayout.class);
    target.dutyLayout = Utils.findRequiredViewAsType(source, R.id.duty_layout, "field 'dutyLayout'", LinearLayout.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.workImage = Utils.findRequiredViewAsType(source, R.id.work_image, "field 'workImage'", ImageView.class);
    target.workSegmentName = Utils.findRequiredViewAsType(source, R.id.work_segment_name, "field 'workSegmentName'", TextView.class);
    target.workVehicleInfo = Utils.findRequiredViewAsType(source, R.id.work_vehicle_info, "field 'workVehicleInfo'", TextView.class);
    target.workServicesInfo = Utils.findRequiredViewAsType(source, R.id.work_services_info, "field 'workServicesInfo'", TextView.class);
    target.onlineOfflineText = Utils.findRequiredViewAsType(source, R.id.online_offline_text, "field 'onlineOfflineText'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", ToggleButton.class);
    target.fragContainer = Utils.findRequiredViewAsType(source, R.id.frag_container, "field 'fragContainer'", LinearLayout.class);
    target.gpsLayout = Utils.findRequiredViewAsType(source, R.id.gps_layout, "field 'gpsLayout'", LinearLayout.class);
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notification_count, "field 'notificationCount'", TextView.class);
    target.gpsTurnOnButton = Utils.findRequiredViewAsType(source, R.id.gps_turn_on_button, "field 'gpsTurnOnButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still reaches the
    // view after this.target is null.
    MainScreenActionbar target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the inflated views be released while the MainScreenActionbar
    // object lives on; any later use of these fields throws NullPointerException.
    target.drawerHeaderImage = null;
    target.bookingCount = null;
    target.bottomSheet = null;
    target.root = null;
    target.placeHolderView = null;
    target.topLayoutt = null;
    target.bottomLayout = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.femaleButton = null;
    target.worInfoLayout = null;
    target.workSetterLayout = null;
    target.dutyLayout = null;
    target.tipsLayout = null;
    target.workImage = null;
    target.workSegmentName = null;
    target.workVehicleInfo = null;
    target.workServicesInfo = null;
    target.onlineOfflineText = null;
    target.switchButton = null;
    target.fragContainer = null;
    target.gpsLayout = null;
    target.notificationCount = null;
    target.gpsTurnOnButton = null;
  }
}
