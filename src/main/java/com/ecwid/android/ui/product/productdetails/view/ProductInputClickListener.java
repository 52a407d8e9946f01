/*
 * Opens the product options list in a modal for the product id shown by the presenter's view,
 * passing the name of the INPUT field type.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import app.navigation.ProductOptionsListScreen;
import app.modal2.NavigatorType;
import app.productdetails.presenter.ProductDetailsPresenter;
import app.product.model.ProductFieldType;
import navigation.Navigator;

public final class ProductInputClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;

    public ProductInputClickListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProductDetailsPresenter presenter = this.fragment.presenter;
        ProductDetailsView view = presenter.getMvpView();
        // Without a view there is no product id, so the click does nothing and no screen opens.
        if (view != null) {
            long productId = view.getProductId();
            Navigator.forType(NavigatorType.MODAL).navigateTo(
                    new ProductOptionsListScreen(productId, ProductFieldType.INPUT.getName()));
        }
    }
}
