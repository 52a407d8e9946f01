/*
 * Declares six callbacks of an upgrade flow, each handed the FragmentActivity it acts on; the
 * interface fixes no call order.
 */
package app.billing.ui;

import androidx.fragment.app.FragmentActivity;

public interface UpgradeFlowStep {

    void showBillingPrompt(FragmentActivity activity);

    void showUpgradeDialog(FragmentActivity activity);

    void hideUpgradeDialog(FragmentActivity activity);

    void onBillingResolved(FragmentActivity activity);

    void onBillingFailed(FragmentActivity activity);

    void restoreBillingState(FragmentActivity activity);
}
