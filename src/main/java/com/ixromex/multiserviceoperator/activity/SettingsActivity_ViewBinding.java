/*
 * Fills SettingsActivity's view fields from the given view tree in one pass and clears them in
 * unbind. Every lookup is required: one missing id or mismatched widget type stops the constructor
 * with an exception, leaving the later fields unset. The one-argument constructor searches the
 * activity's whole window, so the content view must be set first. After unbind the activity's
 * fields are null and this binding cannot be reused.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is the only marker that the bindings
   * were cleared.
   */
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the decor view as the search root so that views anywhere in the window are reachable.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Lookups run in this order. If one throws, the fields after it keep their previous values,
    // which are normally null.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.provider_id_layout = Utils.findRequiredViewAsType(source, R.id.provider_id_layout, "field 'provider_id_layout'", LinearLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.usrPhone = Utils.findRequiredViewAsType(source, R.id.usr_phone, "field 'usrPhone'", TextView.class);
    target.developerLayout = Utils.findRequiredViewAsType(source, R.id.developer_layout, "field 'developerLayout'", LinearLayout.class);
    target.workModeImage = Utils.findRequiredViewAsType(source, R.id.work_mode_image, "field 'workModeImage'", ImageView.class);
    target.employeId = Utils.findRequiredViewAsType(source, R.id.employe_id, "field 'employeId'", TextView.class);
    target.ats_id = Utils.findRequiredViewAsType(source, R.id.ats_id, "field 'ats_id'", TextView.class);
    // The field paymnetslip binds the id paymnet_slip, so the field and id names differ here.
    target.paymnetslip = Utils.findRequiredViewAsType(source, R.id.paymnet_slip, "field 'paymnetslip'", TextView.class);
    // nifSettings binds tv_nif_settings, so a search for the field name will not find its layout
    // id.
    target.nifSettings = Utils.findRequiredViewAsType(source, R.id.tv_nif_settings, "field 'nifSettings'", TextView.class);
    target.segment_setup_text = Utils.findRequiredViewAsType(source, R.id.segment_setup_text, "field 'segment_setup_text'", TextView.class);
    target.referal_code_text = Utils.findRequiredViewAsType(source, R.id.referal_code_text, "field 'referal_code_text'", TextView.class);
    target.bankDetails = Utils.findRequiredViewAsType(source, R.id.bank_details, "field 'bankDetails'", TextView.class);
    target.handymanSettingLayout = Utils.findRequiredViewAsType(source, R.id.handyman_setting_layout, "field 'handymanSettingLayout'", LinearLayout.class);
    target.autoUpgradLayout = Utils.findRequiredViewAsType(source, R.id.auto_upgrad_layout, "field 'autoUpgradLayout'", LinearLayout.class);
    target.manualUpgradLayout = Utils.findRequiredViewAsType(source, R.id.manual_upgrad_layout, "field 'manualUpgradLayout'", LinearLayout.class);
    target.cameraIcon = Utils.findRequiredViewAsType(source, R.id.camera_icon, "field 'cameraIcon'", ImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.auto_upgrad_progress = Utils.findRequiredViewAsType(source, R.id.auto_upgrad_progress, "field 'auto_upgrad_progress'", ProgressBar.class);
    target.manual_upgrad_progress = Utils.findRequiredViewAsType(source, R.id.manual_upgrad_progress, "field 'manual_upgrad_progress'", ProgressBar.class);
    // workAreaBtn is typed as a TextView. The layout widget must therefore be a TextView or a
    // subclass such as Button for the cast to succeed.
    target.workAreaBtn = Utils.findRequiredViewAsType(source, R.id.work_area_btn, "field 'workAreaBtn'", TextView.class);
    target.versionDate = Utils.findRequiredViewAsType(source, R.id.version_date, "field 'versionDate'", TextView.class);
    // autoUpgradeSwitch binds the id auot_upgrade_switch, which is spelled differently from the
    // field. Renaming the id in the layout means changing it here too.
    target.autoUpgradeSwitch = Utils.findRequiredViewAsType(source, R.id.auot_upgrade_switch, "field 'autoUpgradeSwitch'", Switch.class);
    target.manualUpgradeSwitch = Utils.findRequiredViewAsType(source, R.id.manual_upgrade_switch, "field 'manualUpgradeSwitch'", Switch.class);
    target.addMoneySwitch = Utils.findRequiredViewAsType(source, R.id.add_money_switch, "field 'addMoneySwitch'", Switch.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", TextView.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.account_work_text = Utils.findRequiredViewAsType(source, R.id.account_work_text, "field 'account_work_text'", TextView.class);
    target.account_work_layout = Utils.findRequiredViewAsType(source, R.id.account_work_layout, "field 'account_work_layout'", LinearLayout.class);
    target.earning_text = Utils.findRequiredViewAsType(source, R.id.earning_text, "field 'earning_text'", TextView.class);
    target.earning_layout = Utils.findRequiredViewAsType(source, R.id.earning_layout, "field 'earning_layout'", LinearLayout.class);
    target.manageVehicleText = Utils.findRequiredViewAsType(source, R.id.manage_vehicle_text, "field 'manageVehicleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Stops a second unbind with an exception rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added above but not here would
    // keep its view reachable after unbind.
    target.rootView = null;
    target.provider_id_layout = null;
    target.userImage = null;
    target.userName = null;
    target.userEmail = null;
    target.usrPhone = null;
    target.developerLayout = null;
    target.workModeImage = null;
    target.employeId = null;
    target.ats_id = null;
    target.paymnetslip = null;
    target.nifSettings = null;
    target.segment_setup_text = null;
    target.referal_code_text = null;
    target.bankDetails = null;
    target.handymanSettingLayout = null;
    target.autoUpgradLayout = null;
    target.manualUpgradLayout = null;
    target.cameraIcon = null;
    target.imageProgress = null;
    target.auto_upgrad_progress = null;
    target.manual_upgrad_progress = null;
    target.workAreaBtn = null;
    target.versionDate = null;
    target.autoUpgradeSwitch = null;
    target.manualUpgradeSwitch = null;
    target.addMoneySwitch = null;
    target.edit_phone = null;
    target.edit_email = null;
    target.back = null;
    target.account_work_text = null;
    target.account_work_layout = null;
    target.earning_text = null;
    target.earning_layout = null;
    target.manageVehicleText = null;
  }
}
