/*
 * OK listener that finishes the main activity it holds when the user confirms.
 */
package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class MainFinishOkListener implements OnOkListener {
    public final MainActivity parent;

    public MainFinishOkListener(MainActivity $receiver) {
        this.parent = $receiver;
    }

    @Override
    public final void onOkClick() {
        parent.finish();
    }
}
