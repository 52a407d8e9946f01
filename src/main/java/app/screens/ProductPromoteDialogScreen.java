/*
 * Opens the promote dialog fragment for one product, passing the product id as the only argument,
 * built from one key–value pair.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;
import com.ecwid.android.ui.product.promote.ProductPromoteDialogFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.TuplesKt;

public final class ProductPromoteDialogScreen implements FragmentScreen {
    public final long productId;

    public ProductPromoteDialogScreen(long productId) {
        this.productId = productId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        Fragment fragment = new ProductPromoteDialogFragment();
        // The key here is product_id_arg, not the plain product_id used by the gallery and related
        // category screens.
        fragment.setArguments(BundleBuilder.build(TuplesKt.to("product_id_arg", productId)));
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
