/*
 * Builds the product sharing dialog fragment and gives it the product id through the fragment's
 * own setter, not through a Bundle built here.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.sharing.view.ProductsSharingDialogFragment;

public final class ProductsSharingScreen implements wc0.e_2 {

    public final long productId;

    public ProductsSharingScreen(long productId) {
        super();
        this.productId = productId;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        ProductsSharingDialogFragment productsSharingDialogFragment = new ProductsSharingDialogFragment();
        // The id is set before the fragment is returned, so a caller never receives a sharing
        // dialog from this screen without it.
        productsSharingDialogFragment.setProductIdArg(this.productId);
        return (Fragment) productsSharingDialogFragment;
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
