/*
 * Opens the image viewer through the presenter's view when a product image is clicked.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

public final class ProductDetailsImageClick implements View.OnClickListener{
    public final ProductDetailsFragment fragment;

    public ProductDetailsImageClick(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailsFragment detailsFragment = this.fragment;
        ProductDetailsView productDetailsView = detailsFragment.presenter.getMvpView();
        // Nothing happens if no view is attached to the presenter.
        if (productDetailsView != null) {
            productDetailsView.openImageViewer();
        }
    }
}
