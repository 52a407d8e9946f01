/*
 * Handles a click on a product details screen or a fast filters item, chosen by kind. On product
 * details it opens the SEO screen for the shown product in a modal, or does nothing without a
 * view. On the filters item it runs the paid, not shipped callback when one is set.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import com.ecwid.android.orders.list.view.OrderFastFiltersItemView;

import app.modal2.NavigatorType;
import app.productdetails.presenter.ProductDetailsPresenter;
import navigation.Navigator;
import app.navigation.ProductSeoScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailsFilterClickListener implements View.OnClickListener {
    // 0: product details fragment, otherwise fast filters item view
    public final int kind;
    public final Object target;

    public ProductDetailsFilterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        if (kind == 0) {
            ProductDetailsPresenter presenter = ((ProductDetailsFragment) this.target).presenter;
            ProductDetailsView view = presenter.getMvpView();
            if (view != null) {
                long productId = view.getProductId();
                Navigator.forType(NavigatorType.MODAL).navigateTo(new ProductSeoScreen(productId));
            }
        } else {
            // Any kind other than 0 is treated as a filters item, so the target must be one or the
            // cast fails at click time.
            Function0<?> onPaidNotShippedClick = ((OrderFastFiltersItemView) this.target).getOnPaidNotShippedClick();
            if (onPaidNotShippedClick != null) {
                onPaidNotShippedClick.invoke();
            }
        }
    }
}
