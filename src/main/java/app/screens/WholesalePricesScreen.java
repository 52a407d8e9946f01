/*
 * Navigation screen that opens the wholesale price list for one product, passing only the product
 * id.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.pricing.wholesaleprices.priceslist.view.WholesalePricesFragment;

import kotlin.TuplesKt;
import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;
import bundles.BundleBuilder;

public final class WholesalePricesScreen implements FragmentScreen {
    public final long productId;

    public WholesalePricesScreen(long productId) {
        this.productId = productId;
    }

    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManager) {
        final WholesalePricesFragment wholesalePricesFragment = new WholesalePricesFragment();
        // The id is wrapped with TuplesKt.to under "argument_product_id", a different key from the
        // "product_id" used by the price details screen. It is set on the fragment before the
        // fragment is returned.
        final Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("argument_product_id", this.productId));
        wholesalePricesFragment.setArguments(bundle);
        return wholesalePricesFragment;
    }
}
