/*
 * Handles two click sources through one mode switch. Mode 0 takes a ProductDetailsFragment as
 * target, reads the product id from the presenter's attached view and opens ProductAttributesRoute
 * for that id on the modal navigator. Any other mode takes an OrderFastFiltersItemView and runs
 * its enable-now callback. The target's type must match the mode or the cast fails when clicked.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import navigation.Navigator;
import app.modal2.NavigatorType;
import app.productdetails.presenter.ProductDetailsPresenter;
import app.navigation.ProductAttributesRoute;

import com.ecwid.android.orders.list.view.OrderFastFiltersItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailsModalClick implements View.OnClickListener{
    public final int mode;
    public final Object target;

    public ProductDetailsModalClick(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ProductDetailsFragment detailsFragment = (ProductDetailsFragment) this.target;
                ProductDetailsPresenter productDetailsPresenter = detailsFragment.presenter;
                ProductDetailsView productDetailsView = productDetailsPresenter.getMvpView();
                // The product id is read from the view, so with no attached view no navigation
                // happens.
                if (productDetailsView != null) {
                    long productId = productDetailsView.getProductId();
                    productDetailsPresenter.errorReporter.getClass();
                    Navigator.INSTANCE.getClass();
                    // The MODAL navigator type selects which navigator shows the route; the route
                    // carries only the product id.
                    Navigator.navigator(NavigatorType.MODAL).navigate(new ProductAttributesRoute(productId));
                    return;
                }
                return;
            default:
                OrderFastFiltersItemView itemView = (OrderFastFiltersItemView) this.target;
                Function0<?> function0 = itemView.getOnEnableNowClick();
                // The enable-now callback is optional; with none set the click is dropped.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
