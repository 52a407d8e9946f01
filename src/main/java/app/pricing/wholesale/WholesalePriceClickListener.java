package app.pricing.wholesale;

import android.view.View;

import com.ecwid.android.ui.product.pricing.wholesaleprices.price.view.WholesalePriceDetailsFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import pricing.WholesalePricePresenter;

/**
 * Handles the wholesale price's delete button. Only the first click does any work.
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
            // The guard is set before any other check and is never reset here. A click with no
            // view or no network still blocks later clicks.
            clicked.set(true);
            WholesalePriceDetailsView detailsView = presenter.getView();
            if (detailsView != null) {
                if (!detailsView.isNetworkAvailable()) {
                    detailsView.showNoNetwork();
                } else {
                    // The presenter shows the progress while it saves the prices without this one
                    // and closes the screen; a price not saved yet is only left.
                    presenter.delete();
                }
            }
        }
    }
}
