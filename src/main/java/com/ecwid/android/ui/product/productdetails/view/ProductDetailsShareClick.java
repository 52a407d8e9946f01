/*
 * Starts an asynchronous task for one uploading image of the product shown on the details screen.
 * The fragment and image are bound at construction. On click the presenter's details state
 * supplies the product id and the image supplies its upload id. Both go into a ProductFlagTask
 * that RxUtils.subscribeAsync runs, with errors routed to a ProductErrorRefLambda built on the
 * presenter's repository.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import app.productdetails.presenter.ProductDetailsPresenter;
import app.product.state.ProductDetailsState;
import app.product.sync.ProductErrorRefLambda;
import app.product.sync.ProductsModel;
import app.coroutine.ProductFlagTask;
import app.core2.RxUtils;

import app.upload.ProductUploadingImage;

public final class ProductDetailsShareClick implements View.OnClickListener{
    public final ProductDetailsFragment fragment;
    public final ProductUploadingImage image;

    public ProductDetailsShareClick(ProductDetailsFragment fragment, ProductUploadingImage image) {
        this.fragment = fragment;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailsFragment detailsFragment = this.fragment;
        ProductDetailsPresenter productDetailsPresenter = detailsFragment.presenter;
        ProductDetailsState itemState = productDetailsPresenter.detailsState;
        // With no details state loaded there is no product id, so the click does nothing.
        if (itemState != null) {
            ProductUploadingImage imageToRemove = this.image;
            ProductsModel productsModel = productDetailsPresenter.productRepository;
            productsModel.getClass();
            // The task gets its repository from ProductsModel.INSTANCE, while the error handler
            // wraps the presenter's productRepository. The task uses the image's uploadId and the
            // state's productId.
            RxUtils.subscribeAsync(new ProductErrorRefLambda(productsModel), null, new ProductFlagTask(ProductsModel.INSTANCE.repository, imageToRemove.uploadId, itemState.productId), 2);
        }
    }
}
