/*
 * Click handler for the main screen action bar's menu button that opens or closes the drawer by
 * calling toggleDrawerState on the stored action bar.
 */
package app.listeners.mainscreen;

import android.view.View;

import com.ixromex.multiserviceoperator.customviews.mainscreenView.MainScreenActionbar;

public final class MainScreenActionbarMenuClickListener implements View.OnClickListener {
    public final MainScreenActionbar actionbar;

    @Override
    public final void onClick(View view) {
        actionbar.toggleDrawerState();
    }

    public MainScreenActionbarMenuClickListener(MainScreenActionbar actionbar) {
        this.actionbar = actionbar;
    }
}
