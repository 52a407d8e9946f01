/*
 * Holds a fixed index from construction and passes it to the presenter's openReviews on every
 * click, so each clickable item needs its own instance.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

public final class ProductDetailsIndexClick implements View.OnClickListener{
    public final ProductDetailsFragment fragment;
    public final int index;

    public ProductDetailsIndexClick(ProductDetailsFragment fragment, int i) {
        this.fragment = fragment;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.openReviews(this.index);
    }
}
