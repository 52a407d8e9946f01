/*
 * Builds the product SEO fragment with a single argument: the product id, stored as a long under
 * "product_id" through the KTX bundleOf helper.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.seo.ProductSeoFragment;

import kotlin.TuplesKt;

public final class ProductSeoScreen implements wc0.e_2 {

    public final long productId;

    public ProductSeoScreen(long productId) {
        super();
        this.productId = productId;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        ProductSeoFragment productSeoFragment = new ProductSeoFragment();
        // bundleOf picks the Bundle put method from the value's runtime type, so the boxed long is
        // stored with putLong.
        productSeoFragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("product_id", this.productId)));
        return (Fragment) productSeoFragment;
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
