/*
 * Connects each view field of RegisterActivityPhaseTwo to the widget with the matching resource
 * id, and later clears those fields again. The two-argument constructor does every lookup at once,
 * so the target's layout must already be in place; the one-argument form just searches the whole
 * window. unbind reverses the work and may run only once per binding object, because the stored
 * target is what marks the binding as live. The target's fields are written directly, so they must
 * stay visible to this class.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class RegisterActivityPhaseTwo_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which both marks the binding as
   * spent and drops the reference to the activity.
   */
  private RegisterActivityPhaseTwo target;

  public RegisterActivityPhaseTwo_ViewBinding(RegisterActivityPhaseTwo target) {
    // The window's decor view is the top of the whole view tree, so any id set by setContentView
    // can be found from it. Calling this before the content view is set makes the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivityPhaseTwo_ViewBinding(RegisterActivityPhaseTwo target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // missing or the view has another type, ButterKnife throws with the quoted field text in the
    // message, so a layout change shows up here rather than as a later null.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", RoundedImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.genderText = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'genderText'", TextView.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.gender_radio_group, "field 'genderRadioGroup'", RadioGroup.class);
    target.smokerText = Utils.findRequiredViewAsType(source, R.id.smoker_text, "field 'smokerText'", TextView.class);
    target.smokerLayout = Utils.findRequiredViewAsType(source, R.id.smoker_layout, "field 'smokerLayout'", LinearLayout.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", TextView.class);
    target.website_text = Utils.findRequiredViewAsType(source, R.id.website_text, "field 'website_text'", EditText.class);
    target.layput_postal = Utils.findRequiredViewAsType(source, R.id.layput_postal, "field 'layput_postal'", LinearLayout.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    target.referalCodeEdt = Utils.findRequiredViewAsType(source, R.id.referal_code_edt, "field 'referalCodeEdt'", EditText.class);
    target.referalText = Utils.findRequiredViewAsType(source, R.id.referal_text, "field 'referalText'", TextView.class);
    target.areaHeaderText = Utils.findRequiredViewAsType(source, R.id.area_header_text, "field 'areaHeaderText'", TextView.class);
    target.website_header_text = Utils.findRequiredViewAsType(source, R.id.website_header_text, "field 'website_header_text'", TextView.class);
    target.llBackSignup = Utils.findRequiredViewAsType(source, R.id.ll_back_signup, "field 'llBackSignup'", LinearLayout.class);
    target.website_layout = Utils.findRequiredViewAsType(source, R.id.website_layout, "field 'website_layout'", LinearLayout.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.male_radio_button = Utils.findRequiredViewAsType(source, R.id.male_radio_button, "field 'male_radio_button'", RadioButton.class);
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceed_button, "field 'proceedButton'", Button.class);
    target.smokerRadioGroup = Utils.findRequiredViewAsType(source, R.id.smoker_radio_group, "field 'smokerRadioGroup'", RadioGroup.class);
    target.edtAddressLine = Utils.findRequiredViewAsType(source, R.id.edt_address_line, "field 'edtAddressLine'", EditText.class);
    target.tv_address_line = Utils.findRequiredViewAsType(source, R.id.tv_address_line, "field 'tv_address_line'", TextView.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_postal = Utils.findRequiredViewAsType(source, R.id.tv_postal, "field 'tv_postal'", TextView.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edt_postal_code, "field 'edtPostalCode'", EditText.class);
    // The lookups are independent of one another, so their order does not matter. A new widget
    // needs a line here and a matching null line in unbind.
    target.allowPassengerSmokeCheckBox = Utils.findRequiredViewAsType(source, R.id.allow_passenger_smoke_check_box, "field 'allowPassengerSmokeCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivityPhaseTwo target = this.target;
    // A second unbind throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above trips on any later call.
    this.target = null;

    // Nulling each field lets the views be freed along with the window, but code that touches
    // these fields after unbind gets a NullPointerException.
    target.profileImage = null;
    target.root = null;
    target.genderText = null;
    target.genderRadioGroup = null;
    target.smokerText = null;
    target.smokerLayout = null;
    target.areaText = null;
    target.website_text = null;
    target.layput_postal = null;
    target.areaLayout = null;
    target.referalCodeEdt = null;
    target.referalText = null;
    target.areaHeaderText = null;
    target.website_header_text = null;
    target.llBackSignup = null;
    target.website_layout = null;
    target.spinKit = null;
    target.male_radio_button = null;
    target.proceedButton = null;
    target.smokerRadioGroup = null;
    target.edtAddressLine = null;
    target.tv_address_line = null;
    target.edtCity = null;
    target.tv_city = null;
    target.tv_postal = null;
    target.edtPostalCode = null;
    target.allowPassengerSmokeCheckBox = null;
  }
}
