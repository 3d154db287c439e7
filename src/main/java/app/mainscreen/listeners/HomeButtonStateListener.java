/*
 * Forwards each state change of the go-to-home button to the main activity as a snackbar message.
 */
package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.customviews.GoToHomeButton;

public final class HomeButtonStateListener implements GoToHomeButton.OnGoToHomeButtonListeners {
    public final MainActivity activity;

    public HomeButtonStateListener(MainActivity $receiver) {
        this.activity = $receiver;
    }

    @Override
    public final void onButtonStateChange(String $receiver) {
        // Concatenating with "" turns a null state into the text "null" instead of throwing.
        this.activity.showSnackbar("" + $receiver);
    }
}
