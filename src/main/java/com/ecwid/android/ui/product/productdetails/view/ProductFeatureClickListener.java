/*
 * Opens the product files screen in a modal for the product id from the presenter's view. It does
 * nothing when the presenter has no view.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import app.screens.ProductFilesScreen;
import app.modal2.NavigatorType;
import app.productdetails.presenter.ProductDetailsPresenter;
import navigation.Navigator;

public final class ProductFeatureClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;

    public ProductFeatureClickListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProductDetailsPresenter presenter = this.fragment.presenter;
        ProductDetailsView view = presenter.getMvpView();
        if (view != null) {
            // The id is read on each click, so the screen opens for whichever product the view
            // shows then.
            long productId = view.getProductId();
            Navigator.forType(NavigatorType.MODAL).navigateTo(new ProductFilesScreen(productId));
        }
    }
}
