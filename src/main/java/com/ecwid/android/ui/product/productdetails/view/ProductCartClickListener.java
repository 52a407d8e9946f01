package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import app.modal2.NavigatorType;
import app.productdetails.presenter.ProductDetailsPresenter;
import navigation.Navigator;
import app.screens.ProductCreatingScreen;

/**
 * Opens the product creating screen as a modal for the shown product id. The click does nothing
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
            Navigator.forType(NavigatorType.MODAL).navigateTo(new ProductCreatingScreen(productId, null, null, 6));
        }
    }
}
