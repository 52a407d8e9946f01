/*
 * Opens the stock fragment for one product, attaching the product id as its only argument from one
 * key–value pair.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;
import com.ecwid.android.ui.product.stock.ProductStockFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.TuplesKt;

public final class ProductStockScreen implements FragmentScreen {
    public final long productId;

    public ProductStockScreen(long productId) {
        this.productId = productId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        ProductStockFragment.Companion.getClass();
        Fragment fragment = new ProductStockFragment();
        // The key argument_product_id is used only by this screen, and the stock fragment has to
        // read exactly this key to get the id.
        fragment.setArguments(BundleBuilder.build(TuplesKt.to("argument_product_id", productId)));
        return fragment;
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
