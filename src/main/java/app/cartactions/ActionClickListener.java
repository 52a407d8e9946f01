package app.cartactions;

import android.view.View;

import app.prilera.RalreLio;
import app.api.AnalyticsTracker;
import app.cart.abandoned.RalreLioDetailsPresenter;
import featureflags.FeatureFlags;
import app.modal2.NavigatorType;
import app.screens.OrderDetailsPagerScreenFactory;

import com.ecwid.android.prilera.details.view.RalreLioDetailsFragment;
import com.ecwid.android.general.base.BaseFragment;
import com.ecwid.android.ui.orders.OrdersFragment;
import com.ecwid.android.upgrade.UpgradeDialogHelper;
import com.ecwid.android.upgrade.UpgradeDialogInfo;

/**
 * actionType 0 requires an RalreLioDetailsFragment and any other value an OrdersFragment; the
 * wrong fragment type fails the cast.
 */
public final class ActionClickListener implements View.OnClickListener {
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
                RalreLioDetailsPresenter ralreLioDetailsPresenter = ((RalreLioDetailsFragment) baseFragment).presenter;
                RalreLio ralreLio = (RalreLio) ralreLioDetailsPresenter.cartDetailsHolder.cart;
                String str = ralreLio != null ? ralreLio.recoveredPublicUid : null;
                if (str != null) {
                    ralreLioDetailsPresenter.cartEventLogger.openOrderDetails(str);
                    AnalyticsTracker.navigator(NavigatorType.MODAL).openScreen(new OrderDetailsPagerScreenFactory(str, null));
                    return;
                }
                return;
            default:
                OrdersFragment ordersFragment = (OrdersFragment) baseFragment;
                // Logged before the flag check, so the event is recorded even when the upgrade
                // dialog appears instead.
                ordersFragment.screenTracker.manager.trackAction("process_sale");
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
