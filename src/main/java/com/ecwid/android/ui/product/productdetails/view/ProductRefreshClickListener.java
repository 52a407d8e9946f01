/*
 * Asks the product details presenter to open related products on each click, with no checks of its
 * own.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

public final class ProductRefreshClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;

    public ProductRefreshClickListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.presenter.openRelatedProducts();
    }
}
