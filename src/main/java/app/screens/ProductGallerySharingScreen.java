/*
 * Opens the gallery sharing fragment for one product, with the product id as its only argument,
 * built from a single key–value pair.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;
import com.ecwid.android.ui.product.gallery.sharing.view.ProductGallerySharingFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.TuplesKt;

public final class ProductGallerySharingScreen implements FragmentScreen {
    public final long productId;

    public ProductGallerySharingScreen(long productId) {
        this.productId = productId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        Fragment fragment = new ProductGallerySharingFragment();
        // The key is product_id. The promote and stock screens use other keys for the same kind of
        // id.
        fragment.setArguments(BundleBuilder.build(TuplesKt.to("product_id", productId)));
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
