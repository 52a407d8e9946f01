/*
 * Handles two clicks, chosen by an action code. Code 0 resets the coupon filter selection, then
 * reloads the pages and pushes a new state. Any other code logs the click, then opens the
 * abandoned carts list when the feature flag is on, or else asks the store view to offer an
 * upgrade.
 */
package app.orders.filter;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.Analytics2;
import app.api.AnalyticsTracker;
import featureflags.FeatureFlags;
import app.modal2.NavigatorType;
import app.screens.AbandonedCartsListScreen;
import app.settings.store.StorePresenter;
import app.settings.store.StoreView;
import com.ionos.ecommerce.R;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment;
import com.ecwid.android.ui.settings.StoreFragment;

import kotlin.Pair;

import kotlinx.coroutines.BuildersKt;

public final class CouponResetClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment target;

    public CouponResetClickListener(Fragment fragment, int i) {
        this.action = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                FilterOrdersCouponFragment filterOrdersCouponFragment = (FilterOrdersCouponFragment) this.target;
                CouponsViewModel viewModel = filterOrdersCouponFragment.getViewModel();
                // Nothing selected: launch the coroutine, otherwise clear the current selection
                if (viewModel.getState().selectedCount == 0) {
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CouponsSelectionCoroutine(viewModel, null));
                } else {
                    viewModel.loadedCoupons.clear();
                }
                // Both branches reach this paginator refresh and the state update, so the list
                // reloads whether or not anything was selected.
                viewModel.couponsPaginator.refresh();
                viewModel.updateState(new CouponsSelectionStateUpdate(viewModel));
                return;
            default:
                StoreFragment storeFragment = (StoreFragment) this.target;
                StorePresenter storePresenter = storeFragment.storePresenter;
                // The click is logged before the flag check, so it is recorded even when the
                // upgrade prompt is shown instead of the list.
                storePresenter.logger.logButtonClick(R.string.account_settings_abandoned_carts);
                if (FeatureFlags.isAbandonedSalesEnabled()) {
                    Pair[] pairs = new Pair[0];
                    // The event carries no parameters.
                    Analytics2.trackEvent("abandoned_carts_list_opened", pairs);
                    AnalyticsTracker.INSTANCE.getClass();
                    AnalyticsTracker.navigatorFor(NavigatorType.MODAL).open(new AbandonedCartsListScreen());
                    return;
                } else {
                    StoreView storeView = storePresenter.view;
                    // When the presenter has no view, the click does nothing beyond the log entry.
                    if (storeView != null) {
                        storeView.showAbandonedCartsUpgrade();
                        return;
                    }
                    return;
                }
        }
    }
}
