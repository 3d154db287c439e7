/*
 * Gives regular dialog windows the setup that the bottom sheets get. onAttach stores the context
 * and injects six manager fields through a Dagger component built for the host activity. Unlike
 * BaseBottomDialouge it has no AnalyticsDbManager or Mediamanager fields. The keyboard and
 * snackbar helpers depend on rootView, which subclasses set with attachRootView.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.di.DaggerMainComponent;
import com.ixromex.multiserviceoperator.di.ProjectMainModule;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.GsonManager;
import com.ixromex.multiserviceoperator.managers.PermissionManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import com.androidnetworking.error.ANError;

/**
 * Offers the same helpers as BaseBottomDialouge, on top of DialogFragment.
 */
public class BaseDialoge extends androidx.fragment.app.DialogFragment {
    /**
     * Assigned in onAttach; getContext returns this field.
     */
    public Context context;
    public View rootView;


    /**
     * Empty until onAttach completes the injection.
     */
    @Inject
    public GsonManager gsonManager;
    @Inject
    public ApiManager apiManager;
    @Inject
    public ActivityStatesManager activityStatesManager;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public SessionManager sessionManager;
    @Inject
    public PermissionManager permissionManager;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
        // Called after super.onAttach, so getActivity() already points at the host; each attach
        // builds its own component.
        DaggerMainComponent.builder().projectMainModule(new ProjectMainModule(getActivity())).build().inject(this);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void attachRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Overrides the framework getter with the stored context, which is null until onAttach.
     */
    @Override
    public Context getContext() {
        return context;
    }

    public void hidekeyBoard() {
        // Reads both the system service and the window token from rootView, so attachRootView must
        // have been called.
        InputMethodManager inputMethodManager= (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(),0);
    }

    public void showSnackbarWithokButton(String message){
        // The indefinite snackbar only goes away through its OK action, which dismisses this
        // dialog.
        Snackbar snackbar=Snackbar.make(rootView,""+message,Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("" + getResources().getString(R.string.ok), (v) -> dismiss());
        snackbar.show();
    }
    /**
     * Chooses between the no-internet sheet and a snackbar by the value of g; the snackbar text
     * joins g and h after fixed labels.
     */
    public void handleApiErroCode(ANError error, NoInternetbottomDialog.OnNoInternetConnectionListener onNoInternetConnectionListener) {
        // error code 0: the request got no answer from the server
        if (error.g==0){

            showNointernetDialog(onNoInternetConnectionListener);
        }
        else {

            showSnackbarWithokButton("Server Error code:" + error.g + " ERR:" + error.h);

        }


    }


    public ApiManager getApiManager() {
        return apiManager;
    }
    public SessionManager getSessionmanager(){
        return sessionManager;
    }

    public ConfigurationManager getConfigurationManager() {
        return configurationManager;
    }

   /**
    * Not cancelable and attached to the activity's fragment manager under "no-internet",
    * independent of this dialog.
    */
   public void showNointernetDialog(NoInternetbottomDialog.OnNoInternetConnectionListener onNoInternetConnectionListener){


       androidx.fragment.app.DialogFragment fragment = NoInternetbottomDialog.newInstance(onNoInternetConnectionListener);
       fragment.setCancelable(false);
       fragment.show(getActivity().getSupportFragmentManager(), "no-internet");
   }
}
