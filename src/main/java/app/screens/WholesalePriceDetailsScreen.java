/*
 * Navigation screen that opens the details of one wholesale price, identified by its product id
 * and the price's position.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.pricing.wholesaleprices.price.view.WholesalePriceDetailsFragment;

import kotlin.TuplesKt;
import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;
import bundles.BundleBuilder;

public final class WholesalePriceDetailsScreen implements FragmentScreen {
    public final long productId;
    public final Integer pricePosition;

    /**
     * pricePosition comes first and may be null because it is a boxed Integer; productId is a
     * required primitive.
     */
    public WholesalePriceDetailsScreen(Integer pricePosition, long productId) {
        this.productId = productId;
        this.pricePosition = pricePosition;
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
        // Both values go in as Kotlin Pairs under "product_id" and "price_position"; a null
        // pricePosition is passed to bundleOf as null, not replaced by a default.
        final Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("product_id", this.productId), TuplesKt.to("price_position", this.pricePosition));
        final WholesalePriceDetailsFragment wholesalePriceDetailsFragment = new WholesalePriceDetailsFragment();
        wholesalePriceDetailsFragment.setArguments(bundle);
        return wholesalePriceDetailsFragment;
    }
}
