/*
 * Connects the views of a NewCardListActivity layout to that activity's fields by id, and releases
 * them again. Binding looks up each id under a root view and assigns the typed result to the
 * matching field. unbind clears the same fields and can run only once per binding object.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.PlaceHolderView;

public class NewCardListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and treats null as the sign that the
     * bindings were already cleared.
     */
    private NewCardListActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public NewCardListActivity_ViewBinding(NewCardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws an exception naming the quoted field when an id is absent
     * under source or its view has another type. The layout must therefore hold every id below
     * with the expected view class.
     */
    public NewCardListActivity_ViewBinding(NewCardListActivity target, View source) {
        this.target = target;

        // Each assignment is independent, but a failed lookup stops binding part way, leaving the
        // earlier fields set.
        target.addcard = Utils.findRequiredViewAsType(source, R.id.add_card, "field 'addcard'", LinearLayout.class);
        target.carddetailstrip = Utils.findRequiredViewAsType(source, R.id.carddetails_layout, "field 'carddetailstrip'", LinearLayout.class);
        target.securepayment = Utils.findRequiredViewAsType(source, R.id.secure_payment, "field 'securepayment'", LinearLayout.class);
        target.cardnumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'cardnumber'", EditText.class);
        target.cardholdername = Utils.findRequiredViewAsType(source, R.id.edt_card_holder_name, "field 'cardholdername'", EditText.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.date_month, "field 'month'", EditText.class);
        target.year = Utils.findRequiredViewAsType(source, R.id.date_year, "field 'year'", EditText.class);
        target.cvv = Utils.findRequiredViewAsType(source, R.id.cvv_edit, "field 'cvv'", EditText.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.button_cancle, "field 'cancel'", Button.class);
        target.cardaddbutton = Utils.findRequiredViewAsType(source, R.id.addcardbutton, "field 'cardaddbutton'", Button.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.cardnumberview = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardnumberview'", TextView.class);
        target.expirymonth_year = Utils.findRequiredViewAsType(source, R.id.card_expiredatemonth, "field 'expirymonth_year'", TextView.class);
        target.nextbutton = Utils.findRequiredViewAsType(source, R.id.next, "field 'nextbutton'", Button.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        // The placeholder id must resolve to a PlaceHolderView and spin_kit to a SpinKitView, not
        // only to a plain View.
        target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeHolderView'", PlaceHolderView.class);
        target.headingone = Utils.findRequiredViewAsType(source, R.id.heading_one, "field 'headingone'", TextView.class);
        target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
        target.addcardtext = Utils.findRequiredViewAsType(source, R.id.add_card_text, "field 'addcardtext'", TextView.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    }

    /**
     * Nulls every field the constructor set, so the activity no longer holds view references after
     * unbinding.
     */
    @Override
    public void unbind() {
        NewCardListActivity target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before the fields are cleared. Any field added to the constructor
        // needs a matching null line below.
        this.target = null;

        target.addcard = null;
        target.carddetailstrip = null;
        target.securepayment = null;
        target.cardnumber = null;
        target.cardholdername = null;
        target.month = null;
        target.year = null;
        target.cvv = null;
        target.cancel = null;
        target.cardaddbutton = null;
        target.cardView = null;
        target.root = null;
        target.cardnumberview = null;
        target.expirymonth_year = null;
        target.nextbutton = null;
        target.back = null;
        target.placeHolderView = null;
        target.headingone = null;
        target.heading = null;
        target.addcardtext = null;
        target.spinKitView = null;
    }
}
