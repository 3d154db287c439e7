/*
 * Bottom sheet for setting a service charge, either as a fixed amount or as a number of hours, and
 * returning it through a listener. The constructor stores name, amount, currency, type and
 * listener in fields. onViewCreated finds the views, fills them from those fields, and wires the
 * amount steppers, the hour steppers and the save button. It then shows only the section that
 * matches the type. Save parses the amount with the currency text removed and passes it, with the
 * hour text, to onAmountSet before dismissing.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;

import app.listeners.dialogs.SetAmountDecrementClickListener;
import app.listeners.dialogs.SetAmountIncrementClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SetAmountDialouge extends BottomSheetDialogFragment {



    /*****************************************************
     *
     * Views
     *
     ****************************************************/
    public static String HOURLY_TYPE_DIALOG = "2";
    /**
     * Type codes compared as strings by setDialogType: "1" shows the price setter and "2" the hour
     * setter. Both are static and not final, so a change affects every instance.
     */
    public static String PRICE_TYPE_DIALOG = "1";
    public TextView service_name;
    public EditText amount_edt;
    public TextView hour_edt;

    public TextView currencytext;

    public LinearLayout hour_setter_layout;
    public LinearLayout price_setter_layout;

    /*****************************************************
     *
     * Variables
     *
     ****************************************************/

    private String SELECTED_DIALOG_TYPE = PRICE_TYPE_DIALOG;

    /**
     * Empty defaults cover the no-argument constructor; the other constructor replaces them with
     * whatever it is given, null included.
     */
    private String name = "";
    private String amount = "";
    private String currency = "";


    /***************************************************
     *
     * Constructor
     *
     *************************************************/

    public SetAmountDialouge() {
    }

    public SetAmountDialouge(String name, String amount, String currency,String type,OnAmountDialougeListener d) {
        this.name = name;
        this.amount = amount;
        this.currency = currency;
        // The type is taken as is; a value other than the two codes leaves both setter layouts as
        // inflated.
        SELECTED_DIALOG_TYPE = type;
        this.onAmountDialougeListener=d;
    }





    /**************************************************
     *
     * Methods
     *
     *************************************************/

    public static SetAmountDialouge newInstance(String name,String amount, String currencyString,String type,OnAmountDialougeListener d) {

        return new SetAmountDialouge(name,amount,currencyString,type,d);
    }

    /*****************************************************
     *
     * Business Logic
     *
     ****************************************************/



    /**
     *
     * @param type PRICE_TYPE_DIALOG or HOURLY_TYPE_DIALOG
     */
    private void setDialogType(String type){

        // Calling equals on the constant's text means a null type compares false rather than
        // throwing. Example: type "2" fails this test, matches the next, and shows the hour setter
        // while hiding the price setter.
        if(new StringBuilder("").append(PRICE_TYPE_DIALOG).toString().equals(type)) {
            hour_setter_layout.setVisibility( View.GONE);
            price_setter_layout.setVisibility(View.VISIBLE);
        }else if(new StringBuilder("").append(HOURLY_TYPE_DIALOG).toString().equals(type)){
            hour_setter_layout.setVisibility( View.VISIBLE);
            price_setter_layout.setVisibility(View.GONE);
        }

    }


    /*************************************************
     *
     * Override / Implemented Methods
     *
     ************************************************/

    public OnAmountDialougeListener onAmountDialougeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.set_amount_bottom_dialog, container, false);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Re-created by the framework without its service, amount and listener.
        if (onAmountDialougeListener == null) {
            dismiss();
            return;
        }

// Initialize Views
        service_name=view.findViewById(R.id.service_name);


        amount_edt=view.findViewById(R.id.amount_edt);
        hour_edt=view.findViewById(R.id.hour_edt);
        currencytext=view.findViewById(R.id.currency);

        hour_setter_layout = view.findViewById(R.id.hour_setter_layout);
        price_setter_layout = view.findViewById(R.id.price_setter_layout);


        // Appending a null name to a StringBuilder produces the text "null", so a null name is
        // shown that way.
        service_name.setText(new StringBuilder("").append(name).toString());
        currencytext.setText(currency);
        amount_edt.setText(new StringBuilder("").append(amount).toString());

        // The hour field starts at one: the digit 1, a space, then the R.string.hour text. Save
        // relies on this shape when stripping it.
        hour_edt.setText(new StringBuilder("1 ").append(getActivity().getString(R.string.hour)).toString());


        String[] theTypeArray = {
                new StringBuilder("").append(getString(R.string.set_fixed_charges)).toString(),
                new StringBuilder("").append(getString(R.string.set_hourly_charges)).toString(),
        };

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, theTypeArray);

        // Specify the layout to use when the list of choices appears
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


      // Plus strips the currency text, parses the rest as a double and adds one. With currency "$"
      // and text "$12", the field becomes "13.0", now without the currency. Any failure, such as
      // empty text, is shown as a toast with the exception message.
      view.findViewById(R.id.plus_button).setOnClickListener(l -> {


          try {
              String parcelamt = amount_edt.getText().toString().replace(""+currency, "");

                      String amt = "" + (Double.parseDouble("" + parcelamt) + 1 );
                      amount_edt.setText(amt);

          }catch (Exception e){
              Toast.makeText(getActivity(), new StringBuilder("").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
          }
      }
      );
        view.findViewById(R.id.minus_btn).setOnClickListener(l -> {


                    try {
                        String parcelamt = amount_edt.getText().toString().replace(""+currency, "");
                        // Minus only subtracts when the value is above zero: "3" becomes "2.0",
                        // "0" stays, and "0.5" becomes "-0.5".
                        if(Double.parseDouble(""+parcelamt)>0) {

                            String amt = "" + (Double.parseDouble("" + parcelamt) - 1 );
                            amount_edt.setText(amt);
                        }
                    }catch (Exception e){
                        Toast.makeText(getActivity(), new StringBuilder("").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        );




        view.findViewById(R.id.save_button).setOnClickListener(l -> {
                    String parcelamt = amount_edt.getText().toString().replace(new StringBuilder("").append(currency).toString(), "");
                    // Removes all spaces, then the hour string. If R.string.hour were "hrs", "3
                    // hrs" would become "3". The result is passed on without being parsed.
                    String days = hour_edt.getText().toString().replace(" ", "").replace(new StringBuilder("").append(getActivity().getString(R.string.hour)).toString(), "");
                    double parsedAmount;
                    try {
                        parsedAmount = Double.parseDouble(""+parcelamt);
                    }catch (NumberFormatException e){
                        // An unparsable amount shows a toast and returns early, so the listener is
                        // not called and the sheet stays open.
                        Toast.makeText(getActivity(), new StringBuilder("").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The double is boxed to the Double the interface declares, and dismiss
                    // follows only after the listener returns.
                    onAmountDialougeListener.onAmountSet(parsedAmount, ""+days);
                    dismiss();

                }
        );
        view.findViewById(R.id.add_hour).setOnClickListener(new SetAmountIncrementClickListener(this));
        view.findViewById(R.id.minus_hour).setOnClickListener(new SetAmountDecrementClickListener(this));

        // Runs last because it needs the two setter layouts found above; calling it earlier would
        // dereference null fields.
        setDialogType(SELECTED_DIALOG_TYPE);

    }


    public interface OnAmountDialougeListener {
        void onAmountSet(Double amount,String hour);

    }



}
