/*
 * Handles a click on one of three targets chosen by kind. On product details it opens the pricing
 * screen for the shown product with its flag set to true. On the order editor it hands the
 * fragment to the order editor's items click action. On the fast filters item it runs the not
 * paid, not shipped callback when set.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import com.ecwid.android.features.order.editor.view.OrderEditorFragment;
import com.ecwid.android.orders.list.view.OrderFastFiltersItemView;

import app.modal2.NavigatorType;
import ordereditoractions.OrderEditorActions;
import app.productdetails.presenter.ProductDetailsPresenter;
import navigation.Navigator;
import app.screens.ProductPricingScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailsMultiClickListener implements View.OnClickListener {
    // 0: product details fragment, 1: fast filters item view, otherwise order editor fragment
    public final int kind;
    public final Object target;

    public ProductDetailsMultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        int kind = this.kind;
        if (kind == 0) {
            ProductDetailsPresenter presenter = ((ProductDetailsFragment) target).presenter;
            ProductDetailsView view = presenter.getMvpView();
            if (view != null) {
                // The id comes from the view at click time. Without a view, nothing opens.
                long productId = view.getProductId();
                Navigator.forType(NavigatorType.MODAL).navigateTo(new ProductPricingScreen(productId, true));
            }
        } else if (kind != 1) {
            OrderEditorActions.onItemsClick((OrderEditorFragment) target);
        } else {
            // A null callback leaves the click with no effect.
            Function0<?> onNotPaidClick = ((OrderFastFiltersItemView) target).getOnNotPaidNotShippedClick();
            if (onNotPaidClick != null) {
                onNotPaidClick.invoke();
            }
        }
    }
}
