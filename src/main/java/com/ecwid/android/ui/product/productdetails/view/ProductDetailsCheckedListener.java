/*
 * Reacts to the favorite toggle on the product details screen. When the presenter has a loaded
 * state with a product, that product's id, vendor id, category ids and the new checked value are
 * passed to ProductsModel.loadPagedProducts. Then the presenter's attached view, if any, is told
 * to show the favorite as checked.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.widget.CompoundButton;

import app.productdetails.presenter.ProductDetailsPresenter;
import app.product.sync.ProductsModel;
import app.product.state.ProductDetailsState;

import com.ecwid.android.data.products.objects.Product;

public final class ProductDetailsCheckedListener implements CompoundButton.OnCheckedChangeListener{
    public final ProductDetailsFragment fragment;

    public ProductDetailsCheckedListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ProductDetailsFragment detailsFragment = this.fragment;
        ProductDetailsPresenter productDetailsPresenter = detailsFragment.presenter;
        ProductDetailsState itemState = productDetailsPresenter.detailsState;
        // Without a loaded state or product the repository call is skipped, but the view update
        // below still runs.
        if (itemState != null) {
            Product product = itemState.product;
            if (product != null) {
                ProductsModel productsModel = productDetailsPresenter.productRepository;
                productsModel.getClass();
                ProductsModel.loadPagedProducts(product.getProductId(), product.getVendorId(), isChecked, product.getCategoryIds());
            }
        }
        // The view update happens on every change and passes true whatever isChecked was.
        ProductDetailsView productDetailsView = productDetailsPresenter.getMvpView();
        if (productDetailsView != null) {
            productDetailsView.setFavoriteChecked(true);
        }
    }
}
