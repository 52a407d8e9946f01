/*
 * Sends each click to the presenter's openDescriptionEditor, reaching the presenter through the
 * fragment held from construction.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

public final class ProductDetailsRetryClick implements View.OnClickListener{
    public final ProductDetailsFragment fragment;

    public ProductDetailsRetryClick(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.openDescriptionEditor();
    }
}
