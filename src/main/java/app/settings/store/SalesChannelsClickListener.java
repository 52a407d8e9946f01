/*
 * Click handler for the sales channel entry. It always logs the click, then either opens the order
 * editor screen when the orderEditor flag is on, or asks the view to show that the channel is
 * unavailable.
 */
package app.settings.store;

import android.view.View;

import com.ecwid.android.ui.settings.StoreFragment;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import featureflags.FeatureFlags;
import app.order.editor.OrderEditorScreen;
import com.ionos.ecommerce.R;

public final class SalesChannelsClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public SalesChannelsClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        StorePresenter presenter = this.fragment.presenter;
        presenter.logger.logButtonClick(R.string.sales_channels_sog_title);
        if (FeatureFlags.orderEditor.get()) {
            AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new OrderEditorScreen(null));
        } else {
            // The unavailable notice needs an attached view; without one the click only logs.
            StoreView storeView = presenter.view;
            if (storeView != null) {
                storeView.showSalesChannelUnavailable();
            }
        }
    }
}
