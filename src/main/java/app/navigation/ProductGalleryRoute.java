/*
 * Cicerone fragment screen that carries a product id and a position into a new
 * ProductGalleryFragment. All instances share the class-name key, and getClearContainer returning
 * true replaces the container's contents.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;

import com.ecwid.android.ui.product.gallery.ProductGalleryFragment;

import kotlin.TuplesKt;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class ProductGalleryRoute implements FragmentScreen {
    public final long productId;
    public final int position;

    public ProductGalleryRoute(long productId, int position) {
        this.productId = productId;
        this.position = position;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManagerRef) {
        ProductGalleryFragment productGalleryFragment = new ProductGalleryFragment();
        // Both values are boxed into fragment arguments under product_id and position, which
        // Android restores when it recreates the fragment.
        productGalleryFragment.setArguments(BundleBuilder.bundleOf(TuplesKt.to("product_id", Long.valueOf(this.productId)), TuplesKt.to("position", Integer.valueOf(this.position))));
        return productGalleryFragment;
    }

    @Override
    public String getScreenKey() {
        return getClass().getName();
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }
}
