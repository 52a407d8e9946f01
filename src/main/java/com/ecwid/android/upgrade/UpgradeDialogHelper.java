/*
 * Decides how to prompt a store owner to upgrade, from a feature flag and from whether billing
 * allows an in-app upgrade, and offers that choice as a singleton UpgradeFlowStep. Each interface
 * method calls showUpgradeDialog with a fixed UpgradeDialogInfo instance. That instance, not the
 * method name, decides the source and trigger passed on.
 */
package com.ecwid.android.upgrade;

import androidx.fragment.app.FragmentActivity;

import com.ecwid.android.applicationstatus.view.TrialUpgradeDialogFragment;

import app.api.AnalyticsTracker;
import app.billing.resolution.BillingAvailabilityManager;
import app.billing.BillingStates;
import app.billing.ui.UpgradeFlowStep;
import featureflags.FeatureFlags;
import app.modal2.NavigatorType;
import app.screens.UpsellScreen;
import app.search.AlertDialogFactory;
import com.ionos.ecommerce.R;
import injection.KoinInjection;

import kotlin.Lazy;

public final class UpgradeDialogHelper implements UpgradeFlowStep {
    /**
     * One shared instance is enough, because every field here is static.
     */
    public final static UpgradeDialogHelper instance = new UpgradeDialogHelper();
    public final static FeatureFlags feature = FeatureFlags.INSTANCE;
    /**
     * Resolved lazily through Koin, so the billing manager is looked up only when the flag is on
     * and an upgrade check is made, and then reused.
     */
    public final static Lazy<BillingAvailabilityManager> lazyPlanProvider = KoinInjection.createLazy(
            BillingAvailabilityManager.class, null, 6);

    /**
     * There are three outcomes. With the flag off, a generic feature-unavailable alert is shown.
     * With the flag on and a plan that can be bought in the app, the upsell screen opens modally
     * with the info's source name and trigger. Otherwise, the trial upgrade dialog opens with the
     * info as its argument.
     */
    public static void showUpgradeDialog(FragmentActivity activity, UpgradeDialogInfo upgradeDialogInfo) {
        if (feature.isNewInAppsEnabled()) {
            // Availability is read again on every call, so the choice follows the current billing
            // state.
            if (BillingStates.canUpgrade(lazyPlanProvider.getValue().getAvailability())) {
                String source = upgradeDialogInfo.getSourceName();
                AnalyticsTracker.navigatorFor(NavigatorType.MODAL).open(new UpsellScreen(source, upgradeDialogInfo.trigger));
            } else {
                TrialUpgradeDialogFragment fragment = new TrialUpgradeDialogFragment();
                fragment.infoArg.setValue(fragment, upgradeDialogInfo);
                // The info travels through the fragment's argument delegate, and the dialog is
                // shown under its class name as tag.
                fragment.show(activity.getSupportFragmentManager(), TrialUpgradeDialogFragment.class.getName());
            }
        } else {
            AlertDialogFactory.build(AlertDialogFactory.from(activity)
                    .setMessage(R.string.Alert_FeatureUnavailable_General)).show();
        }
    }

    /**
     * The overrides below differ only in the info they pass. Swapping one of these instances
     * changes the source and trigger reported for that entry point.
     */
    @Override
    public void showBillingPrompt(FragmentActivity activity) {
        showUpgradeDialog(activity, UpgradeDialogInfo.ProductRibbon.INSTANCE);
    }

    @Override
    public void showUpgradeDialog(FragmentActivity activity) {
        showUpgradeDialog(activity, UpgradeDialogInfo.CustomerGroups.INSTANCE);
    }

    @Override
    public void hideUpgradeDialog(FragmentActivity activity) {
        showUpgradeDialog(activity, UpgradeDialogInfo.ProductLimit.INSTANCE);
    }

    @Override
    public void onBillingResolved(FragmentActivity activity) {
        showUpgradeDialog(activity, UpgradeDialogInfo.CustomerTaxExemption.INSTANCE);
    }

    @Override
    public void onBillingFailed(FragmentActivity activity) {
        showUpgradeDialog(activity, UpgradeDialogInfo.ProductSubtitle.INSTANCE);
    }

    @Override
    public void restoreBillingState(FragmentActivity activity) {
        showUpgradeDialog(activity, UpgradeDialogInfo.CustomerPrivateNote.INSTANCE);
    }
}
