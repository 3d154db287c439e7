/*
 * Butter Knife binding for AddVehicleActivity: the constructor looks up each listed view by its
 * resource id inside a given root and writes it straight into the activity's fields, and unbind
 * sets all of them back to null. Every lookup is required, so construction must happen after the
 * activity's layout is in place; a missing id or a view of the wrong class throws. The lookups are
 * independent, and their order only decides which missing view is reported first, with the fields
 * above it already set.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Finds each bound view of AddVehicleActivity in the given root and assigns it to the activity; unbind
 * clears those fields.
 */
public class AddVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell a second call from the
   * first.
   */
  private AddVehicleActivity target;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's content are found;
   * the content view must already be set or the lookups fail.
   */
  public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source can be any view that holds the layout; each quoted field description is used only in
   * the error message when that lookup fails.
   */
  public AddVehicleActivity_ViewBinding(AddVehicleActivity target, View source) {
    this.target = target;

    // Each call checks the found view against the stated class, so a layout that changes a view's
    // type fails here, at bind time, rather than later in the activity.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.vehicleText = Utils.findRequiredViewAsType(source, R.id.vehicle_text, "field 'vehicleText'", TextView.class);
    target.vehicleHeaderText = Utils.findRequiredViewAsType(source, R.id.vehicle_header_text, "field 'vehicleHeaderText'", TextView.class);
    // Id and field spellings must stay in step with the layout and the activity; renaming either
    // side means changing the matching line here.
    target.vehcileCodeButton = Utils.findRequiredViewAsType(source, R.id.vehcile_code_button, "field 'vehcileCodeButton'", TextView.class);
    target.vechileTypeText = Utils.findRequiredViewAsType(source, R.id.vechileType_text, "field 'vechileTypeText'", TextView.class);
    target.vehicleTypeLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_type_layout, "field 'vehicleTypeLayout'", LinearLayout.class);
    target.vehicleColourText = Utils.findRequiredViewAsType(source, R.id.vehicle_colour_text, "field 'vehicleColourText'", TextView.class);
    target.vehicleColourLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_colour_layout, "field 'vehicleColourLayout'", LinearLayout.class);
    target.vehicleCodeText = Utils.findRequiredViewAsType(source, R.id.vehicle_code_text, "field 'vehicleCodeText'", TextView.class);
    target.vehicleCodeLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_code_layout, "field 'vehicleCodeLayout'", LinearLayout.class);
    target.vehicleMakeText = Utils.findRequiredViewAsType(source, R.id.vehicle_make_text, "field 'vehicleMakeText'", TextView.class);
    target.vehicleMakeLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_make_layout, "field 'vehicleMakeLayout'", LinearLayout.class);
    target.vehicleModelText = Utils.findRequiredViewAsType(source, R.id.vehicle_model_text, "field 'vehicleModelText'", TextView.class);
    target.vehicleModelLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_model_layout, "field 'vehicleModelLayout'", LinearLayout.class);
    target.modelYearText = Utils.findRequiredViewAsType(source, R.id.modelYear_text, "field 'modelYearText'", TextView.class);
    target.modelYearLayout = Utils.findRequiredViewAsType(source, R.id.model_year_layout, "field 'modelYearLayout'", LinearLayout.class);
    // The field name differs from its id vehicle_number; the link between them exists only in this
    // line.
    target.vehicleNumberEdt = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumberEdt'", EditText.class);
    // SwitchCompat is the AndroidX widget; a platform Switch in the layout would fail this
    // lookup's type check.
    target.acNonAcSwitch = Utils.findRequiredViewAsType(source, R.id.acNonAc_switch, "field 'acNonAcSwitch'", SwitchCompat.class);
    target.acNonAcLayout = Utils.findRequiredViewAsType(source, R.id.acNonAc_layout, "field 'acNonAcLayout'", LinearLayout.class);
    target.babySeatsSwitch = Utils.findRequiredViewAsType(source, R.id.babySeats_switch, "field 'babySeatsSwitch'", SwitchCompat.class);
    target.beabySeatsLayout = Utils.findRequiredViewAsType(source, R.id.beabySeats_layout, "field 'beabySeatsLayout'", LinearLayout.class);
    target.wheelChairSwitch = Utils.findRequiredViewAsType(source, R.id.wheelChair_switch, "field 'wheelChairSwitch'", SwitchCompat.class);
    target.wheelChairLayout = Utils.findRequiredViewAsType(source, R.id.wheelChair_layout, "field 'wheelChairLayout'", LinearLayout.class);
    // back is bound as a LinearLayout, so the layout must keep that container type for this id.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    // RoundedImageView comes from its own library; the layout must use that class, or a subclass,
    // for these two ids.
    target.vehicleImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_image_view, "field 'vehicleImageView'", RoundedImageView.class);
    target.vehicleNumberPlateImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_number_plate_image_view, "field 'vehicleNumberPlateImageView'", RoundedImageView.class);
    target.vehiclePhotoText = Utils.findRequiredViewAsType(source, R.id.vehicle_photoText, "field 'vehiclePhotoText'", TextView.class);
    target.vehicleNumberPhotoText = Utils.findRequiredViewAsType(source, R.id.vehicle_numberPhotoText, "field 'vehicleNumberPhotoText'", TextView.class);
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceed_button, "field 'proceedButton'", Button.class);
    target.butonLayout = Utils.findRequiredViewAsType(source, R.id.butonLayout, "field 'butonLayout'", LinearLayout.class);
    target.loadingBarLayout = Utils.findRequiredViewAsType(source, R.id.loadingBar_layout, "field 'loadingBarLayout'", LinearLayout.class);
    // Field name and id differ here (vehicleModelDropImage against vehicledropImage), so searching
    // the project by one name will not find the other.
    target.vehicleModelDropImage = Utils.findRequiredViewAsType(source, R.id.vehicledropImage, "field 'vehicleModelDropImage'", ImageView.class);
    // SpinKitView is a loading-indicator widget from its own library; the type check requires that
    // class or a subclass.
    target.vehicleModelSpinKit = Utils.findRequiredViewAsType(source, R.id.vehicle_modelspinKit, "field 'vehicleModelSpinKit'", SpinKitView.class);
    // The id spells vechiclemodel while the field spells vehicleModel; both must be kept exactly
    // as written for the lookup to match.
    target.vehicleModelHeaderText = Utils.findRequiredViewAsType(source, R.id.vechiclemodel_headerText, "field 'vehicleModelHeaderText'", TextView.class);
    target.vehicleMakeHeaderText = Utils.findRequiredViewAsType(source, R.id.vehiclemake_headerText, "field 'vehicleMakeHeaderText'", TextView.class);
    target.dateregisterText = Utils.findRequiredViewAsType(source, R.id.date_register_text, "field 'dateregisterText'", TextView.class);
    target.registerDateHeadText = Utils.findRequiredViewAsType(source, R.id.register_date_headText, "field 'registerDateHeadText'", TextView.class);
    target.dateexpiryText = Utils.findRequiredViewAsType(source, R.id.date_expiry_text, "field 'dateexpiryText'", TextView.class);
    target.expiryDateHeadText = Utils.findRequiredViewAsType(source, R.id.expiry_date_headText, "field 'expiryDateHeadText'", TextView.class);
    target.expiryDateLayout = Utils.findRequiredViewAsType(source, R.id.expiryDate_layout, "field 'expiryDateLayout'", LinearLayout.class);
    target.registerDateLayout = Utils.findRequiredViewAsType(source, R.id.registerDate_layout, "field 'registerDateLayout'", LinearLayout.class);
    // vehicleMakeTextEnable is bound to the id vehicleTypeEnableText, not to a make id; both
    // Enable fields are EditText rather than TextView.
    target.vehicleMakeTextEnable = Utils.findRequiredViewAsType(source, R.id.vehicleTypeEnableText, "field 'vehicleMakeTextEnable'", EditText.class);
    target.vehicleModelTextEnable = Utils.findRequiredViewAsType(source, R.id.vehicleModelEnableText, "field 'vehicleModelTextEnable'", EditText.class);
  }

  /**
   * Clears only the activity's references; the views themselves are left as they are.
   */
  @Override
  public void unbind() {
    AddVehicleActivity target = this.target;
    // A second unbind throws IllegalStateException, so it must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added above without a matching
    // line here keeps its view after unbind.
    target.rootView = null;
    target.vehicleText = null;
    target.vehicleHeaderText = null;
    target.vehcileCodeButton = null;
    target.vechileTypeText = null;
    target.vehicleTypeLayout = null;
    target.vehicleColourText = null;
    target.vehicleColourLayout = null;
    target.vehicleCodeText = null;
    target.vehicleCodeLayout = null;
    target.vehicleMakeText = null;
    target.vehicleMakeLayout = null;
    target.vehicleModelText = null;
    target.vehicleModelLayout = null;
    target.modelYearText = null;
    target.modelYearLayout = null;
    target.vehicleNumberEdt = null;
    target.acNonAcSwitch = null;
    target.acNonAcLayout = null;
    target.babySeatsSwitch = null;
    target.beabySeatsLayout = null;
    target.wheelChairSwitch = null;
    target.wheelChairLayout = null;
    target.back = null;
    target.vehicleImageView = null;
    target.vehicleNumberPlateImageView = null;
    target.vehiclePhotoText = null;
    target.vehicleNumberPhotoText = null;
    target.proceedButton = null;
    target.butonLayout = null;
    target.loadingBarLayout = null;
    target.vehicleModelDropImage = null;
    target.vehicleModelSpinKit = null;
    target.vehicleModelHeaderText = null;
    target.vehicleMakeHeaderText = null;
    target.dateregisterText = null;
    target.registerDateHeadText = null;
    target.dateexpiryText = null;
    target.expiryDateHeadText = null;
    target.expiryDateLayout = null;
    target.registerDateLayout = null;
    target.vehicleMakeTextEnable = null;
    target.vehicleModelTextEnable = null;
  }
}
