/*
 * A click listener shared by two screens and chosen by the type code. Type 0 expects a
 * ProductShippingFragment and opens the shipping option screen for that fragment's product. Any
 * other type expects a DatePickerDialogFragment and dismisses it. If the fragment's class doesn't
 * match its type, the cast fails at click time.
 */
package app.shipping;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.AnalyticsTracker;
import app.navigation.ProductShippingOptionScreen;

import com.ecwid.android.ui.dashboard.storestatistics.datepicker.DatePickerDialogFragment;
import com.ecwid.android.ui.product.shipping.ProductShippingFragment;

public final class ShippingDialogClickListener implements View.OnClickListener {

    public final int type;

    public final Fragment fragment;

    public ShippingDialogClickListener(final Fragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final ShippingPresenter presenter = ((ProductShippingFragment) this.fragment).getPresenter();
                final ProductShippingFragment shippingFragment = presenter.getFragment();
                // The presenter can hold no fragment, and then the click does nothing.
                if (shippingFragment == null) {
                    return;
                }
                final long productId = shippingFragment.getProductId();
                // Throws NullPointerException when the dimensions helper is null and has no other
                // effect.
                presenter.getDimensionsHelper().getClass();
                // Goes through the main navigator, passing the product id and a false flag.
                AnalyticsTracker.mainNavigator().navigateTo(new ProductShippingOptionScreen(productId, false));
                return;
            }

            default:
                ((DatePickerDialogFragment) this.fragment).dismiss();
                return;
        }
    }
}
