/*
 * Builds the product option creating fragment for a product id and an option type, passing the
 * type as its name string rather than as the ProductFieldType itself.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingFragment;

import kotlin.TuplesKt;

import app.product.model.ProductFieldType;

public final class ProductOptionCreatingScreen implements wc0.e_2 {

    public final long productId;

    /**
     * Must be non-null, because a calls getName on it.
     */
    public final ProductFieldType option;

    public ProductOptionCreatingScreen(long productId, ProductFieldType option) {
        super();
        this.productId = productId;
        this.option = option;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        ProductOptionCreatingFragment productOptionCreatingFragment = new ProductOptionCreatingFragment();
        // The arguments hold "product_id" as a long and "option_type" as the name String, so the
        // fragment has to read the keys back with those same types.
        productOptionCreatingFragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("product_id", productId), TuplesKt.to("option_type", option.getName())));
        return (Fragment) productOptionCreatingFragment;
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
