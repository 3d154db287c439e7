package com.ixromex.multiserviceoperator.holders.segment;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelSpcificSegments;
import com.mindorks.placeholderview.annotations.Layout;

import androidx.fragment.app.FragmentManager;

import kotlin.Triple;

/**
 * One service row with a check box. The selection lives in the static
 * LanraLinActivity.SELECTED_SERVICES map, keyed by the service id as a string, so it outlives
 * this holder and is shared by every row.
 */
@Layout(R.layout.holder_service_with_check_box)
public class HolderServiceWithCheckBox {

    public CheckBox checkBox;
    public TextView serviceName;
    public TextView serviceDescription;
    public TextView serviceRate;
    public RelativeLayout editButton;

    private ModelSpcificSegments.DataBean.ArrServicesBean mData;
    private String priceType;
    private String priceOwnerType;
    private SessionManager sessionManager;
    private String currency;
    private Context context;
    private FragmentManager supportFragmentManager;

    /**
     * priceType, priceOwnerType and the session work mode are each the target of an equals call,
     * so none of them may be null.
     */
    public HolderServiceWithCheckBox(Context context, SessionManager sessionManager, ModelSpcificSegments.DataBean.ArrServicesBean mData, String currency, FragmentManager supportFragmentManager, String priceType, String priceOwnerType) {
        this.context = context;
        this.mData = mData;
        this.sessionManager = sessionManager;
        this.supportFragmentManager = supportFragmentManager;
        this.priceType = priceType;
        this.currency = currency;
        this.priceOwnerType = priceOwnerType;
    }

    public void onEditbuttonClick() {
        SetAmountDialouge.newInstance(mData.getName(), new StringBuilder("").append(mData.getAmount()).toString(), new StringBuilder("").append(currency).toString(), SetAmountDialouge.PRICE_TYPE_DIALOG, new SetAmountDialouge.OnAmountDialougeListener() {
            @Override
            public void onAmountSet(Double amount, String type) {
                // For an amount of 12.5 the rate reads the currency, a space, then "12.5".
                serviceRate.setText(new StringBuilder("").append(currency).append(" ").append(amount).toString());
                // Order matters here. If the box was unchecked, the listener from
                // setDataAccordingly puts the model amount first, and the put below then
                // overwrites it with the entered amount.
                checkBox.setChecked(true);
                // Unlike the check-box entry, the second value is fixed to "1" and the third is
                // the dialog's type rather than the minimum hours.
                LanraLinActivity.SELECTED_SERVICES.put(new StringBuilder("").append(mData.getId()).toString(), new Triple<>("" + amount, "1", "" + type));
            }
        }).show(supportFragmentManager, "SET-AMOUNT");
    }

    /**
     * The check state is set before the listener is attached, so these setChecked calls never
     * write to the map on their own.
     */
    public void setDataAccordingly() {

        checkBox.setOnCheckedChangeListener(null);
        serviceName.setText(new StringBuilder("").append(mData.getName()).toString());
        serviceDescription.setText(new StringBuilder("Price card ID: ").append(mData.getSegment_price_card_id()).append(" service type ID: ").append(mData.getId()).toString());
        // The selected amount is shown only when the id is already selected; otherwise the else
        // branch shows the model amount.
        if (LanraLinActivity.SELECTED_SERVICES.containsKey(new StringBuilder("").append(mData.getId()).toString())) {
            serviceRate.setText(new StringBuilder("").append(currency).append(" ").append(LanraLinActivity.SELECTED_SERVICES.get(new StringBuilder("").append(mData.getId()).toString()).getFirst()).toString());
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
            serviceRate.setText(new StringBuilder("").append(currency).append(" ").append(mData.getAmount()).toString());
        }
        if (sessionManager.getWorkMode().equals("DRIVE") || priceType.equals("2")) {
            serviceRate.setVisibility(android.view.View.GONE);
        } else {
            serviceRate.setVisibility(android.view.View.VISIBLE);

        }

        // The server's selection is written straight to the map because the listener is not
        // attached yet. It applies on the first bind only; the model then no longer counts as
        // selected, so later binds show what the map holds (the driver's ticks and amounts).
        if (mData.isSelected()) {
            mData.setSelected(false);
            checkBox.setChecked(true);
            LanraLinActivity.SELECTED_SERVICES.put(new StringBuilder("").append(mData.getId()).toString(), new Triple<>(new StringBuilder("").append(mData.getAmount()).toString(), new StringBuilder("").append(mData.getPrice_type()).toString(), new StringBuilder("").append(mData.getMin_hours_to_be_charged()).toString()));

        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LanraLinActivity.SELECTED_SERVICES.put(
                            new StringBuilder("").append(mData.getId()).toString(), new Triple<>(
                                    new StringBuilder("").append(mData.getAmount()).toString(),
                                    new StringBuilder("").append(mData.getPrice_type()).toString(),
                                    new StringBuilder("").append(mData.getMin_hours_to_be_charged()).toString()));

                } else {
                    // Removes the entry however it was added, so unchecking discards an amount
                    // entered in the dialog.
                    LanraLinActivity.SELECTED_SERVICES.remove(new StringBuilder("").append(mData.getId()).toString());
                }
            }
        });
        // The edit button is only shown when not driving, the price owner type is "2" and the price type is "1"
        if (sessionManager.getWorkMode().equals("DRIVE") || !priceOwnerType.equals("2")) {
            editButton.setVisibility(android.view.View.GONE);
        } else if (priceType.equals("1")) {
            editButton.setVisibility(android.view.View.VISIBLE);
        } else if (priceType.equals("2") || priceType.equals("")) {
            editButton.setVisibility(android.view.View.GONE);

        }
    }


}
