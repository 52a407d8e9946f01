/*
 * Builds the out-of-stock settings screen for navigation. It holds a preorder mode and a variation
 * flag, and createFragment pushes both into a new OutOfStockSettingsFragment through that
 * fragment's property delegates before returning it.
 */
package com.ecwid.android.features.products.outofstock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.data.products.objects.Product;

import navigation.FragmentScreen;

public final class OutOfStockSettingsFactory implements FragmentScreen {
    public final Product.PreorderMode product;
    public final boolean isForVariationArg;

    public OutOfStockSettingsFactory(Product.PreorderMode initialValue, boolean isForVariation) {
        this.product = initialValue;
        this.isForVariationArg = isForVariation;
    }

    @Override
    public final String getKey() {
        // Every instance returns the same key, the class name, whatever its arguments.
        return getClass().getName();
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManagerRef) {
        OutOfStockSettingsFragment fragment = new OutOfStockSettingsFragment();
        fragment.preorderModeDelegate.setValue(fragment, product);
        Boolean isForVariation = isForVariationArg;
        fragment.isForVariationDelegate.setValue(fragment, isForVariation);
        return fragment;
    }

    @Override
    public final boolean isSingleton() {
        return true;
    }
}
