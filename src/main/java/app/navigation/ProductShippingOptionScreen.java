/*
 * Builds the shipping option fragment for a product, passing the product id and a free shipping
 * flag as its arguments.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.shipping.shippingoption.ProductShippingOptionFragment;

import kotlin.TuplesKt;

public final class ProductShippingOptionScreen implements wc0.e_2 {

    public final long productId;

    /**
     * Sent under the "set_free_shipping" key rather than under the field's own name, so the
     * fragment must read that key.
     */
    public final boolean freeShipping;

    public ProductShippingOptionScreen(long productId, boolean freeShipping) {
        super();
        this.productId = productId;
        this.freeShipping = freeShipping;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        ProductShippingOptionFragment productShippingOptionFragment = new ProductShippingOptionFragment();
        // bundleOf stores the boxed long with putLong and the boxed boolean with putBoolean, so
        // both keep their primitive types in the Bundle.
        productShippingOptionFragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("product_id", this.productId), TuplesKt.to("set_free_shipping", this.freeShipping)));
        return (Fragment) productShippingOptionFragment;
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
