/*
 * Handles clicks on two screens and picks its behaviour from an integer action type fixed at
 * construction. Type 0 expects an abandoned-cart details fragment and opens the order its cart was
 * recovered into. Every other value expects an orders fragment and starts a new sale. The fragment
 * is cast to the type the branch needs, so pairing a fragment with the wrong type throws
 * ClassCastException on click.
 */
package app.cartactions;

import android.view.View;

import app.prilera.AbandonedCart;
import app.api.AnalyticsTracker;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import featureflags.FeatureFlags;
import app.modal2.NavigatorType;
import app.screens.OrderDetailsPagerScreenFactory;

import com.ecwid.android.prilera.details.view.AbandonedCartDetailsFragment;
import com.ecwid.android.general.base.BaseFragment;
import com.ecwid.android.ui.orders.OrdersFragment;
import com.ecwid.android.upgrade.UpgradeDialogHelper;
import com.ecwid.android.upgrade.UpgradeDialogInfo;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the abandoned-cart details screen, and any other value,
     * such as 1, for the orders list.
     */
    public final int actionType;
    public final BaseFragment fragment;

    public ActionClickListener(BaseFragment baseFragment, int i2) {
        this.actionType = i2;
        this.fragment = baseFragment;
    }

    @Override
    public void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        switch (this.actionType) {
            // Traces and opens the order the cart was recovered into, in a modal; without one the click does nothing.
            case 0:
                AbandonedCartDetailsPresenter abandonedCartDetailsPresenter = ((AbandonedCartDetailsFragment) baseFragment).presenter;
                AbandonedCart abandonedCart = (AbandonedCart) abandonedCartDetailsPresenter.cartDetailsHolder.cart;
                String str = abandonedCart != null ? abandonedCart.recoveredPublicUid : null;
                if (str != null) {
                    abandonedCartDetailsPresenter.cartEventLogger.openOrderDetails(str);
                    AnalyticsTracker.navigator(NavigatorType.MODAL).openScreen(new OrderDetailsPagerScreenFactory(str, null));
                    return;
                }
                return;
            default:
                // The process_sale action is tracked before the flag check, so it is recorded
                // whether the editor opens or the upgrade dialog shows.
                OrdersFragment ordersFragment = (OrdersFragment) baseFragment;
                ordersFragment.screenTracker.manager.trackAction("process_sale");
                // When the order editor flag is off, an upgrade dialog tagged order_create is
                // shown instead of the creation screen.
                if (FeatureFlags.orderEditor.get()) {
                    ordersFragment.screenNavigator.openOrderCreationScreen();
                    return;
                } else {
                    UpgradeDialogHelper.showUpgradeDialog(ordersFragment.requireActivity(), new UpgradeDialogInfo.OrderEditor("order_create"));
                    return;
                }
        }
    }
}
