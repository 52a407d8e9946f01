/*
 * Dialog button handler that asks the fragment's view model to run the subscription error's
 * positive resolution action, passing the fragment's activity and purchase source.
 */
package app.inapps;

import android.content.DialogInterface;

import com.ecwid.android.features.inapps.impl.main.InAppsFragment;

public final class BuyPlanClickListener implements DialogInterface.OnClickListener {

    public final InAppsFragment fragment;
    public final ShowSubscriptionError subscription;

    public BuyPlanClickListener(InAppsFragment fragment, ShowSubscriptionError subscription) {
        this.fragment = fragment;
        this.subscription = subscription;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InAppsFragment.Companion companion = InAppsFragment.Companion;
        InAppsFragment fragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity. The dialog and which arguments are ignored, so any button wired here takes the
        // positive action.
        fragment.getViewModel().onPurchaseAction(fragment.requireActivity(), this.subscription.positiveResolutionAction, fragment.getPurchaseSource());
    }

}
