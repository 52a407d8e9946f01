/*
 * Opens the pricing screen in a modal for the product id from the presenter's view, with the
 * screen's flag set to true. It does nothing without a view.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import app.modal2.NavigatorType;
import app.productdetails.presenter.ProductDetailsPresenter;
import navigation.Navigator;
import app.screens.ProductPricingScreen;

public final class ProductSetSelectedClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;

    public ProductSetSelectedClickListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProductDetailsPresenter presenter = this.fragment.presenter;
        ProductDetailsView view = presenter.getMvpView();
        if (view != null) {
            // The id is read at click time, not stored in the listener.
            long productId = view.getProductId();
            Navigator.forType(NavigatorType.MODAL).navigateTo(new ProductPricingScreen(productId, true));
        }
    }
}
