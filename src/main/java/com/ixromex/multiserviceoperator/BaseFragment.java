/*
 * Fragment base class that fills its injected ApiManager and SessionManager when it attaches, and
 * gives subclasses snackbar, error-sheet and API-error helpers. A subclass must call
 * attachRootView with its inflated view before any snackbar helper runs, because every snackbar is
 * anchored on rootView. Error and no-internet sheets go on the child fragment manager, so they
 * belong to this fragment rather than to the activity.
 */
package com.ixromex.multiserviceoperator;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.androidnetworking.error.ANError;
import com.google.android.material.snackbar.Snackbar;
import com.ixromex.multiserviceoperator.di.DaggerMainComponent;
import com.ixromex.multiserviceoperator.di.ProjectMainModule;
import com.ixromex.multiserviceoperator.dialogs.ErrorBottomDialoge;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import javax.inject.Inject;

/**
 * Base of the app's fragments: injects the shared managers on attach and offers the same snackbar, error
 * dialog and API-error helpers as BaseActivity.
 */
public class BaseFragment extends Fragment {

    public View rootView;

    @Inject
    public ApiManager apiManager;
    @Inject
    public SessionManager sessionManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The managers are only filled here, so reading them before the fragment attaches gives
        // null.
        DaggerMainComponent.builder().projectMainModule(new ProjectMainModule(getActivity())).build().inject(this);
    }

    public void attachRootView(View rootView) {
        this.rootView = rootView;
    }

    public ApiManager getApiManager() {
        return apiManager;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void showSnackbar(String message) {
        // String concatenation means a null message is shown as the word null instead of being
        // passed on as null.
        Snackbar.make(rootView, "" + message, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackbarIndefinate(String message) {
        Snackbar.make(rootView, "" + message, Snackbar.LENGTH_INDEFINITE).show();
    }

    public void showErrorDialoge(String message) {
        ErrorBottomDialoge.newInstance(message).show(getChildFragmentManager(), "error");
    }

    public void showErrorDialoge(String heading, String message) {
        ErrorBottomDialoge.newInstance(message, heading).show(getChildFragmentManager(), "error");
    }

    /** Code 0 means no answer came: the retry sheet opens. Any other code is shown in a snackbar. */
    public void handleApiErroCode(ANError error, NoInternetbottomDialog.OnNoInternetConnectionListener onNoInternetConnectionListener) {
        if (error.g == 0) {
            NoInternetbottomDialog fragment = NoInternetbottomDialog.newInstance(onNoInternetConnectionListener);
            // Not cancelable, so back presses and outside taps leave the sheet open until its own
            // controls close it.
            fragment.setCancelable(false);
            fragment.show(getChildFragmentManager(), "no-internet");
        } else {
            // Any other g value is shown together with h in an indefinite snackbar, which stays
            // until it is swiped away or replaced.
            Snackbar.make(rootView, "Server Error code:" + error.g + " ERR:" + error.h, Snackbar.LENGTH_INDEFINITE).show();
        }
    }
}
