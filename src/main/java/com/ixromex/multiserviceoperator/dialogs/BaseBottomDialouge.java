/*
 * Base for the bottom sheet dialogs. On attach it stores the context and fills the injected
 * manager fields from a Dagger component built for the host activity. The helpers hidekeyBoard and
 * showSnackbarWithokButton work on rootView, so a subclass must hand its root to attachRootView
 * first. handleApiErroCode sends a failed request either to a non-cancelable no-internet sheet or
 * to a snackbar that shows the error values.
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
import com.ixromex.multiserviceoperator.managers.AnalyticsDbManager;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.GsonManager;
import com.ixromex.multiserviceoperator.managers.Mediamanager;
import com.ixromex.multiserviceoperator.managers.PermissionManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import com.androidnetworking.error.ANError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomDialouge extends BottomSheetDialogFragment {

    /**
     * Set in onAttach and returned by the overridden getContext.
     */
    public Context context;
    public View rootView;

/**
 * All injected fields stay null until onAttach has run the injection, so a constructor must not
 * read them.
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
@Inject
    public AnalyticsDbManager analyticsDbManager;
@Inject
    public Mediamanager mediamanager;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
        // Runs after super.onAttach, so getActivity() returns the host activity passed to the
        // module; a new component is built on every attach.
        DaggerMainComponent.builder().projectMainModule(new ProjectMainModule(getActivity())).build().inject(this);

    }


    public AnalyticsDbManager getAnalyticsDbManager() {
        return analyticsDbManager;
    }

    public Mediamanager getMediamanager() {
        return mediamanager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void attachRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the context stored in onAttach instead of the framework's, so it is null before the
     * first attach.
     */
    @Override
    public Context getContext() {
        return context;
    }

    public void hidekeyBoard() {
        // Needs rootView set through attachRootView; the window token comes from that view.
        InputMethodManager inputMethodManager= (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(),0);
    }

    public void showSnackbarWithokButton(String message){
        // LENGTH_INDEFINITE keeps the snackbar up until its action is pressed, and that action
        // dismisses this whole dialog, not only the snackbar.
        Snackbar snackbar=Snackbar.make(rootView,""+message,Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("" + getResources().getString(R.string.ok), (v) -> dismiss());
        snackbar.show();
    }
    /**
     * The listener is only forwarded to the no-internet sheet. For example, with g equal to 404
     * the snackbar reads "Server Error code:404 ERR:" followed by h.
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

    @Override
    public void onDetach() {
        super.onDetach();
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
    * The sheet goes to the activity's fragment manager under the tag "no-internet", so it exists
    * outside this dialog, and because it is not cancelable, back presses and outside taps leave it
    * open.
    */
   public void showNointernetDialog(NoInternetbottomDialog.OnNoInternetConnectionListener onNoInternetConnectionListener){


       androidx.fragment.app.DialogFragment fragment = NoInternetbottomDialog.newInstance(onNoInternetConnectionListener);
       fragment.setCancelable(false);
       fragment.show(getActivity().getSupportFragmentManager(), "no-internet");
   }
}
