package app.order.receipt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.order.receipt.impl.ui.PrideVexBottomSheetFragment;

import routing.Route;
import screens.FragmentRoute;

/**
 * Route that opens the receipt-sharing bottom sheet for one receipt URL.
 */
public final class PrideVexFragmentFactory implements FragmentRoute {
    public final String receiptUrl;

    public PrideVexFragmentFactory(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    @Override // screens.FragmentRoute
    public Fragment createFragment(FragmentFactory fragmentManager) {
        PrideVexBottomSheetFragment fragment = new PrideVexBottomSheetFragment();
        // The URL is passed through the fragment's argument delegate rather than a constructor.
        fragment.receiptUrlArgument.setValue(fragment, this.receiptUrl);
        return fragment;
    }

    @Override // screens.FragmentRoute
    public boolean isCacheable() {
        return true;
    }

    @Override // screens.FragmentRoute
    public String getTag() {
        // The tag comes from the shared Route default.
        return Route.Defaults.getTag(this);
    }
}
