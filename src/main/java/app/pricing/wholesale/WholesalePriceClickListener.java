package app.pricing.wholesale;

import android.view.View;

import com.ecwid.android.ui.product.pricing.wholesaleprices.price.view.WholesalePriceDetailsFragment;

import presentation.CheckoutStep;

import app.api.AnalyticsTracker;

import guard.ClickGuard;

import navigation.Navigator;

/**
 * Handles the wholesale price action. Only the first click does any work.
 */
public final class WholesalePriceClickListener implements View.OnClickListener {
    public final WholesalePriceDetailsFragment fragment;

    public WholesalePriceClickListener(WholesalePriceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CheckoutStep presenter = fragment.presenter;
        ClickGuard gate = presenter.clickGuard;
        if (!gate.clicked.get()) {
            // The guard is set before any other check and is never reset here. A click with no
            // view or no network still blocks later clicks.
            gate.clicked.set(true);
            WholesalePriceDetailsView detailsView = presenter.view;
            if (detailsView != null) {
                if (!detailsView.isNetworkAvailable()) {
                    detailsView.showNoNetwork();
                } else {
                    WholesalePriceDetailsView progressView = presenter.view;
                    if (progressView != null) {
                        progressView.showProgress();
                    }
                    // A valid presenter tracks analytics and leaves the progress shown. Otherwise
                    // progress is hidden and the navigator opens selectedIndex.
                    if (presenter.isValid()) {
                        presenter.loader.getClass();
                        AnalyticsTracker.INSTANCE.getClass();
                        AnalyticsTracker.track();
                    } else {
                        WholesalePriceDetailsView hideView = presenter.view;
                        if (hideView != null) {
                            hideView.hideProgress();
                        }
                        int i = presenter.selectedIndex;
                        presenter.navigator.getClass();
                        Navigator.open(i);
                    }
                }
            }
        }
    }
}
