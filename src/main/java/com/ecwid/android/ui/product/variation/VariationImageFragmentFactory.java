/*
 * Navigation screen that builds a VariationImageFragment for one variation, carrying its variation
 * id, product id and image URL. It asks the navigator to clear the container before the fragment
 * is shown.
 */
package com.ecwid.android.ui.product.variation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class VariationImageFragmentFactory implements FragmentScreen {

    public final long variationId;
    public final long productId;
    public final String imageUrl;

    public VariationImageFragmentFactory(long variationId, long productId, String imageUrl) {
        this.variationId = variationId;
        this.productId = productId;
        this.imageUrl = imageUrl;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        VariationImageFragment fragment = new VariationImageFragment();
        // The three values go through the fragment's argument delegates before the fragment is
        // handed back.
        fragment.variationIdArg.setValue(fragment, variationId);
        fragment.productIdArg.setValue(fragment, productId);
        fragment.imageUrlArg.setValue(fragment, imageUrl);
        return fragment;
    }

    @Override
    public String getScreenKey() {
        // The key comes from the class name alone, so every instance shares one key whatever its
        // ids.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }
}
