/*
 * Opens option editing for the presenter's current product, choosing the screen by the product's
 * archived flag. An archived product opens the details of its first option, if it has one. Any
 * other product opens the options list with the name of the SELECTION field type.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.data.products.objects.ProductOption;

import app.navigation.ProductOptionDetailsScreen;
import app.navigation.ProductOptionsListScreen;
import app.modal2.NavigatorType;
import app.productdetails.presenter.ProductDetailsPresenter;
import app.product.model.ProductFieldType;
import navigation.Navigator;

import kotlin.collections.CollectionsKt;

public final class ProductPurchaseClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;

    public ProductPurchaseClickListener(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProductDetailsPresenter presenter = this.fragment.presenter;
        // The product comes from the details state rather than the view, so a null state counts as
        // no product.
        Product product = presenter.detailsState == null ? null : presenter.detailsState.product;
        // The click does nothing while the presenter shows no product.
        if (product != null) {
            long productId = product.getProductId();
            if (product.getArchived()) {
                // firstOrNull returns null for an empty option list. In that case nothing opens.
                ProductOption productOption = CollectionsKt.firstOrNull(product.getOptions());
                if (productOption != null) {
                    Navigator.forType(NavigatorType.MODAL).navigateTo(new ProductOptionDetailsScreen(productId, productOption));
                }
            } else {
                Navigator.forType(NavigatorType.MODAL).navigateTo(
                        new ProductOptionsListScreen(productId, ProductFieldType.SELECTION.getName()));
            }
        }
    }
}
