/*
 * Opens the product add menu in its add-more-features mode for the product id that the presenter's
 * view shows.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import app.productdetails.presenter.ProductDetailsPresenter;
import product.menu.ProductMenuAction;
import navigation.Navigator;
import app.screens.ProductAddMenuScreenFactory;

public final class ProductAddMoreFeaturesClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;

    public ProductAddMoreFeaturesClickListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProductDetailsPresenter presenter = this.fragment.presenter;
        ProductDetailsView view = presenter.getMvpView();
        // With no view on the presenter there is no product id to open, so the click does nothing.
        if (view != null) {
            long productId = view.getProductId();
            Navigator.open(new ProductAddMenuScreenFactory(productId, ProductMenuAction.ADD_MORE_FEATURES));
        }
    }
}
