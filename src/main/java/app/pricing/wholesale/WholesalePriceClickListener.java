package app.pricing.wholesale;

import android.view.View;

import com.ecwid.android.ui.product.pricing.wholesaleprices.price.view.WholesalePriceDetailsFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import pricing.WholesalePricePresenter;

/**
 * Handles the wholesale price's delete button. Once a click starts the delete, later clicks do nothing.
 */
public final class WholesalePriceClickListener implements View.OnClickListener {
    public final WholesalePriceDetailsFragment fragment;
    private final AtomicBoolean clicked = new AtomicBoolean();

    public WholesalePriceClickListener(WholesalePriceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WholesalePricePresenter presenter = fragment.presenter;
        if (!clicked.get()) {
            // The guard is set only once the delete goes ahead, so a click with no view or no
            // network leaves later clicks free.
            WholesalePriceDetailsView detailsView = presenter.getView();
            if (detailsView != null) {
                if (!detailsView.isNetworkAvailable()) {
                    detailsView.showNoNetwork();
                } else {
                    clicked.set(true);
                    // The presenter shows the progress while it saves the prices without this one
                    // and closes the screen; a price not saved yet is only left.
                    presenter.delete();
                }
            }
        }
    }
}
