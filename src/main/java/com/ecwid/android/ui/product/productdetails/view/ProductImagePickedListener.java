/*
 * Receives the picked file as a result and opens the file uploading screen for that file and the
 * presenter's current product.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.net.Uri;

import app.productdetails.presenter.ProductDetailsPresenter;
import app.product.state.ProductDetailsState;
import results.ResultCallback;
import navigation.Navigator;
import app.screens.FileUploadingScreen;

public final class ProductImagePickedListener implements ResultCallback {
    public final ProductDetailsFragment fragment;

    public ProductImagePickedListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object file) {
        // The result is cast to Uri. A null result stops here, and so does a presenter with no
        // details state, since the product id comes from that state.
        Uri uri = (Uri) file;
        if (uri != null) {
            ProductDetailsPresenter presenter = this.fragment.presenter;
            ProductDetailsState state = presenter.detailsState;
            if (state != null) {
                Navigator.open(new FileUploadingScreen(state.productId, uri));
            }
        }
    }
}
