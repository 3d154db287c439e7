/*
 * Shows an error message under a heading in a bottom sheet with a close control. The text and
 * heading come from the constructors or the newInstance factories. They are saved into the
 * instance-state bundle and read back in onViewCreated, so they survive recreation. On recreation
 * the no-arg constructor runs and mErrorData starts null. onCreateView binds the views, and
 * onViewCreated then fills them and wires the close button.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.OnOkListener;

import app.listeners.dialogs.CloseClickListener;

public class ErrorBottomDialoge extends BaseBottomDialouge {



    @BindView(R.id.error_text)
    public TextView errorText;
    @BindView(R.id.close_button)
    public TextView closeButton;
    @BindView(R.id.heading)
    public TextView heading;
    /**
     * Null with the no-arg constructor unless a saved state supplies it. It is then displayed as
     * the text "null".
     */
    public String mErrorData;
    /**
     * The default heading, used by the constructors that take only an error.
     */
    public String mHeading="Error Found: ";
    public OnOkListener onOkListener=null;

    public  ErrorBottomDialoge(){
    }

    public  ErrorBottomDialoge(String error){
        mErrorData=error;
    }

    public  ErrorBottomDialoge(String error,String heading){
        mErrorData=error;
        mHeading=heading;
    }

    public  ErrorBottomDialoge(String error,String heading,OnOkListener onOkListener){
        mErrorData=error;
        mHeading=heading;
        this.onOkListener=onOkListener;
    }


    public static ErrorBottomDialoge newInstance(String errorData){

        return new ErrorBottomDialoge(errorData);
    }
    public static ErrorBottomDialoge newInstance(String errorData,String heading){

        return new ErrorBottomDialoge(errorData,heading);
    }
    public static ErrorBottomDialoge newInstance(String errorData,String heading,OnOkListener onOkListener){

        return new ErrorBottomDialoge(errorData,heading,onOkListener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View root=inflater.inflate(R.layout.error_dialog,container,false);
        ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bundle is non-null only when the dialog is recreated. getString falls back to the
        // current field value when a key is absent.
        if(savedInstanceState!=null){
            mErrorData=savedInstanceState.getString("error_data",mErrorData);
            mHeading=savedInstanceState.getString("heading",mHeading);
        }
        // ""+ turns a null message or heading into the text "null" instead of failing.
        errorText.setText(""+mErrorData);
        heading.setText(""+mHeading);
        closeButton.setOnClickListener(new CloseClickListener(this));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onViewCreated, or restored dialogs fall back to
        // their constructor values.
        outState.putString("error_data", mErrorData);
        outState.putString("heading", mHeading);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
