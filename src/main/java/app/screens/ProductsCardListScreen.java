/*
 * Navigation screen that opens the product card list with a stock filter fixed to
 * StockFilter.FILTER.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.products.list.view.ProductsCardListFragment;

import app.callbacks4.ClassNamed;
import app.product.filter.StockFilter;
import navigation.FragmentScreen;

public final class ProductsCardListScreen implements FragmentScreen {

    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManagerRef) {
        // The filter is a constant, so every instance passes the same argument.
        StockFilter filter = StockFilter.FILTER;

        Bundle args = new Bundle();
        // The filter is passed as its constant name, so "products_type" holds the string "FILTER";
        // renaming the enum constant changes the stored value.
        args.putString("products_type", filter.name());

        ProductsCardListFragment fragment = new ProductsCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
