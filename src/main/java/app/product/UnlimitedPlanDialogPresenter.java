/*
 * Decides which dialog follows a product-limit hit from the cached pricing plan. On the unlimited
 * plan it shows an alert whose contact-support button leads, through ContactSupportClickListener,
 * to dismissCallback. For any other plan, or when no settings are cached, it calls the upgrade
 * navigator instead.
 */
package app.product;

import androidx.fragment.app.FragmentActivity;

import app.auth3.Analytics;
import app.billing.ui.UpgradeFlowStep;
import app.search.AlertDialogFactory;

import strings.R;

import app.profile3.AccountSettings;

public final class UnlimitedPlanDialogPresenter {
    public final Analytics repository;
    public final UpgradeFlowStep upgradeNavigator;
    public final DismissCallback dismissCallback;

    public UnlimitedPlanDialogPresenter(Analytics repository, UpgradeFlowStep upgradeNavigator,
                                        DismissCallback dismissCallback) {
        this.repository = repository;
        this.upgradeNavigator = upgradeNavigator;
        this.dismissCallback = dismissCallback;
    }

    public final void showUpgradeDialog(FragmentActivity activity) {
        AccountSettings cachedSettings = this.repository.getCachedSettings();
        // Missing cached settings give a null plan, which takes the else branch.
        AccountSettings.PricingPlan pricingPlan = cachedSettings != null ? cachedSettings.pricingPlan() : null;
        if (pricingPlan == AccountSettings.PricingPlan.UNLIMITED) {
            AlertDialogFactory.create(AlertDialogFactory.builder(activity)
                    .setTitle(R.string.Product_ProductLimit_UnlimitedPlan_Alert_Title)
                    .setMessage(R.string.Product_ProductLimit_UnlimitedPlan_Alert_Description)
                    .setPositiveButton(R.string.Product_ProductLimit_UnlimitedPlan_Alert_ContactSupport_Button, new ContactSupportClickListener(this))).show();
        } else {
            // Reached for every plan except UNLIMITED, including a null plan.
            this.upgradeNavigator.hideUpgradeDialog(activity);
        }
    }

    /**
     * Called when the unlimited-plan alert's positive button is pressed.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
