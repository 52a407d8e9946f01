/*
 * Passes the new vertical scroll offset to the fragment's card widget delegate on each scroll
 * change. The horizontal and old offsets are ignored.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

public final class ProductScrollListener implements View.OnScrollChangeListener {
    public final ProductDetailsFragment fragment;

    public ProductScrollListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int x, int y, int oldX, int oldY) {
        this.fragment.cardWidgetDelegate.updateIndex(y);
    }
}
