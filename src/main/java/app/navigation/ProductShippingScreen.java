/*
 * Builds the product shipping fragment with the product id and a shipping option string in its
 * arguments.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.shipping.ProductShippingFragment;

import kotlin.TuplesKt;

public final class ProductShippingScreen implements wc0.e_2 {

    public final long productId;

    /**
     * The only constructor sets this to null, so every instance carries a null shipping option.
     */
    public final String shippingOption;

    public ProductShippingScreen(long productId) {
        super();
        this.productId = productId;
        this.shippingOption = null;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        // bundleOf accepts the null value and stores it under "shipping_option", so that key is
        // present but reads back as null.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(TuplesKt.to("product_id", this.productId), TuplesKt.to("shipping_option",  this.shippingOption));
        ProductShippingFragment productShippingFragment = new ProductShippingFragment();
        productShippingFragment.setArguments(bundle);
        return (Fragment) productShippingFragment;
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
