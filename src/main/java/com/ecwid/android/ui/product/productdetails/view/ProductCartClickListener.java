/*
 * Reads the product id from the presenter's view and builds the editor screen from a lambda,
 * passing the id to it as a bundle argument.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.os.Bundle;
import android.view.View;

import app.modal2.NavigatorType;
import app.productdetails.presenter.ProductDetailsPresenter;
import navigation.Navigator;
import com.ecwid.android.features.products.display.view.ProductDisplayFragment;
import navigation.FragmentScreen;

/**
 * Opens the product's name and display editor as a modal for the shown product id. The click does nothing
 * when the presenter holds no view.
 */
public final class ProductCartClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;

    public ProductCartClickListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProductDetailsPresenter presenter = this.fragment.presenter;
        ProductDetailsView view = presenter.getMvpView();
        if (view != null) {
            long productId = view.getProductId();
            // The lambda runs when the modal navigator creates the fragment, so each navigation
            // gets a new editor. The productId it captures is the value read at click time.
            Navigator.forType(NavigatorType.MODAL).navigateTo(FragmentScreen.create(factory -> {
                ProductDisplayFragment editor = new ProductDisplayFragment();
                Bundle arguments = new Bundle();
                // The arguments are set before the fragment is returned, so they are in place
                // before the navigator attaches it.
                arguments.putLong("product_id", productId);
                editor.setArguments(arguments);
                return editor;
            }));
        }
    }
}
