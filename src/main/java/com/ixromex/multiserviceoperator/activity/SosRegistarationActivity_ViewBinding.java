/*
 * Wires the views of SosRegistarationActivity's layout into that activity's fields and later
 * clears them, following the ButterKnife Unbinder contract. The constructor looks up each view by
 * id under a root view and casts it to the declared type. unbind nulls the same fields and
 * detaches the target, so it may run only once.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class SosRegistarationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SosRegistarationActivity target;

  public SosRegistarationActivity_ViewBinding(SosRegistarationActivity target) {
    // Uses the window's decor view as the search root, so this form only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SosRegistarationActivity_ViewBinding(SosRegistarationActivity target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws if the id is not in the view tree or
    // the view is not of the given class. The quoted field name appears in that error message.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    target.date_of_birth = Utils.findRequiredViewAsType(source, R.id.date_of_birth, "field 'date_of_birth'", TextView.class);
    target.male_radio_button = Utils.findRequiredViewAsType(source, R.id.male_radio_button, "field 'male_radio_button'", RadioButton.class);
    target.female_radio_button = Utils.findRequiredViewAsType(source, R.id.female_radio_button, "field 'female_radio_button'", RadioButton.class);
    target.hospital_name = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'hospital_name'", EditText.class);
    target.insurances_name = Utils.findRequiredViewAsType(source, R.id.insurances_name, "field 'insurances_name'", EditText.class);
    target.insurances_policy_number = Utils.findRequiredViewAsType(source, R.id.insurances_policy_number, "field 'insurances_policy_number'", EditText.class);
    target.gender_radio_group = Utils.findRequiredViewAsType(source, R.id.gender_radio_group, "field 'gender_radio_group'", RadioGroup.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", CardView.class);
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
  }

  @Override
  public void unbind() {
    SosRegistarationActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy after unbinding.
    target.edit_name = null;
    target.phone_number = null;
    target.date_of_birth = null;
    target.male_radio_button = null;
    target.female_radio_button = null;
    target.hospital_name = null;
    target.insurances_name = null;
    target.insurances_policy_number = null;
    target.gender_radio_group = null;
    target.btnContinue = null;
    target.back_button = null;
  }
}
