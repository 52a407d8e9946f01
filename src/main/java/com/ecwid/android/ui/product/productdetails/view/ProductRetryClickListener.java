/*
 * Asks the product details presenter to open categories on each click. The listener makes no
 * checks and keeps no state.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

public final class ProductRetryClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;

    public ProductRetryClickListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.presenter.openCategories();
    }
}
