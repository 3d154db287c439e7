/*
 * Retry handler for a no-internet dialog that repeats a leads request with the URL fixed at
 * construction.
 */
package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.LeadsFragment;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class LeadsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final LeadsFragment parent;
    public final String url;

    public LeadsRetryListener(LeadsFragment $receiver, String $url) {
        this.parent = $receiver;
        this.url = $url;
    }

    @Override
    public final void onRetry() {
        // Unlike LeadsLoadMoreListener, which reads mApiUrl on each call, this reuses the stored
        // URL.
        this.parent.fetchLeads(this.url);
    }
}
