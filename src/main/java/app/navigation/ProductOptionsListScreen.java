/*
 * Builds the product options list fragment, passing a product id and a selectable type string in a
 * fresh Bundle as its arguments.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.options.optionslist.view.ProductOptionsListFragment;

public final class ProductOptionsListScreen implements wc0.e_2 {
    public final long productId;

    /**
     * May be null; Bundle.putString stores the null, and the fragment then reads null under
     * "selectable_type".
     */
    public final String selectableType;

    public ProductOptionsListScreen(long productId, String selectableType) {
        super();
        this.productId = productId;
        this.selectableType = selectableType;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        ProductOptionsListFragment productOptionsListFragment = new ProductOptionsListFragment();
        Bundle bundle = new Bundle();
        // The keys and types written here, a long under "product_id" and a String under
        // "selectable_type", are what the fragment has to read back.
        bundle.putLong("product_id", this.productId);
        bundle.putString("selectable_type", this.selectableType);
        productOptionsListFragment.setArguments(bundle);
        return (Fragment) productOptionsListFragment;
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
