/*
 * Opens the related category fragment for one product. It builds the arguments from a single
 * product id pair and attaches them before returning the fragment.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;
import com.ecwid.android.ui.product.relatedcategory.RelatedCategoryFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.TuplesKt;

public final class RelatedCategoryScreen implements FragmentScreen {
    public final long productId;

    public RelatedCategoryScreen(long productId) {
        this.productId = productId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        // The product id is stored as a long under product_id. The Bundle is built first and only
        // then set on the new fragment.
        Bundle build = BundleBuilder.build(TuplesKt.to("product_id", productId));
        Fragment fragment = new RelatedCategoryFragment();
        fragment.setArguments(build);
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
