/*
 * Asks the repository to act on one uploading product image when its reload control is clicked.
 * The fragment and image are bound at construction, so each image needs its own listener. The
 * presenter supplies both the logger and the repository.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import app.productdetails.presenter.ProductDetailsPresenter;
import app.product.sync.ProductsModel;

import app.upload.ProductUploadingImage;

import logging.Logger2;

public final class ProductDetailsReloadClick implements View.OnClickListener{
    public final ProductDetailsFragment fragment;
    public final ProductUploadingImage image;

    public ProductDetailsReloadClick(ProductDetailsFragment fragment, ProductUploadingImage image) {
        this.fragment = fragment;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailsFragment detailsFragment = this.fragment;
        ProductDetailsPresenter productDetailsPresenter = detailsFragment.presenter;
        Logger2 logger2 = productDetailsPresenter.logger;
        ProductUploadingImage imageToReload = this.image;
        // Logs the image with the click message before the repository call.
        logger2.log(imageToReload, "onReloadImageClick(image = {})");
        ProductsModel productsModel = productDetailsPresenter.productRepository;
        // The image bound at construction goes to loadOrderSummary on the presenter's repository.
        productsModel.loadOrderSummary(imageToReload);
    }
}
