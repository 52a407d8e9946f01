/*
 * Supplies fixed TrialInfo values taken from other constants: the SKU is the TRIAL_END
 * notification type's bundle name, trial days is a string resource id, and currency is the
 * TRIAL_END destination's URI name.
 */
package app.link;

import com.ionos.ecommerce.R;

import app.config.NotificationType;

import app.paywall.di.TrialInfo;

import app.deeplink2.DeepLinkDestination;

public final class DeepLinkConfig implements TrialInfo {
    @Override // app.paywall.di.TrialInfo
    public final String getSku() {
        return NotificationType.TRIAL_END.getBundleName();
    }

    @Override // app.paywall.di.TrialInfo
    public final int getTrialDays() {
        return R.string.branch_app_link_scheme;
    }

    @Override // app.paywall.di.TrialInfo
    public final String getCurrency() {
        return DeepLinkDestination.TRIAL_END.getUriName();
    }
}
