/*
 * Reruns SettingsActivity's auto-upgrade request after a no-internet retry, reusing the version
 * and platform strings passed to the constructor.
 */
package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries fetchAutoUpgrade using the captured upgradeVersion and upgradePlatform.
 */
public final class SettingsUpgradeRetryTwo implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final SettingsActivity owner;
    /**
     * These values are fixed at construction, so each retry sends the same request that was first
     * attempted.
     */
    public final String upgradeVersion;
    public final String upgradePlatform;

    public SettingsUpgradeRetryTwo(SettingsActivity owner, String upgradeVersion, String upgradePlatform) {
        this.owner = owner;
        this.upgradeVersion = upgradeVersion;
        this.upgradePlatform = upgradePlatform;
    }

    @Override
    public final void onRetry() {
        // The saved arguments are sent unchanged, and current activity state is not consulted.
        owner.fetchAutoUpgrade(upgradeVersion, upgradePlatform);
    }
}
