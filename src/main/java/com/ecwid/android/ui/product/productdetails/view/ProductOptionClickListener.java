/*
 * Forwards a click to the presenter's openReviews with the position fixed when the listener was
 * made.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

public final class ProductOptionClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;
    /**
     * Set once in the constructor, so each listener belongs to one position.
     */
    public final int position;

    public ProductOptionClickListener(ProductDetailsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        fragment.presenter.openReviews(position);
    }
}
