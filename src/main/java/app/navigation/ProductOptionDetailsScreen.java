/*
 * Builds the option details fragment for one option of a product. Before creating the fragment, a
 * asks GiftCardRepositoryProvider for the option's position within that product, then sets the
 * product id, the option and that position on the fragment through three argument delegates.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.data.products.objects.ProductOption;
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment;

import optionrepository.GiftCardRepositoryProvider;

import app.product.sync.ProductsModel;

public final class ProductOptionDetailsScreen implements wc0.e_2 {

    public final long productId;

    public final ProductOption option;

    public ProductOptionDetailsScreen(long productId, ProductOption option) {
        super();
        this.productId = productId;
        this.option = option;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        ProductsModel productsModel = GiftCardRepositoryProvider.productsModel;
        // The position is looked up each time a runs, not at construction, so two fragments built
        // from one screen can receive different positions if the provider's answer changes in
        // between.
        int optionPosition = GiftCardRepositoryProvider.getOptionPosition(productId, this.option);
        ProductOptionDetailsFragment productOptionDetailsFragment = new ProductOptionDetailsFragment();
        productOptionDetailsFragment.productIdArg.setValue(productOptionDetailsFragment, productId);
        productOptionDetailsFragment.optionArg.setValue(productOptionDetailsFragment, this.option);
        productOptionDetailsFragment.optionPositionArg.setValue(productOptionDetailsFragment, optionPosition);
        return (Fragment) productOptionDetailsFragment;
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
