/*
 * Click listener whose integer action picks what the target is. Action 0 clears a OneLineEditView
 * by setting its value to an empty string. Any other action dismisses input on the pricing
 * presenter of a ProductPricingFragment and, when the presenter still holds a fragment, tracks a
 * modal wholesale-prices screen for that fragment's product id.
 */
package com.ecwid.android.general.base.views;

import android.view.View;

import com.ecwid.android.ui.product.pricing.ProductPricingFragment;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.pricing2.ProductPricingPresenter;
import app.screens.WholesalePricesScreen;

public final class ClearValueClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ClearValueClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        // The target is cast according to the action, so a mismatched target and action pair
        // throws ClassCastException on click.
        switch (action) {
            case 0:
                Object obj = target;
                int i = OneLineEditView.DEFAULT_INDEX;
                ((OneLineEditView) obj).setValue("");
                return;
            default:
                Object obj2 = target;
                ProductPricingPresenter productPricingPresenter = ((ProductPricingFragment) obj2).pricingPresenter;
                productPricingPresenter.dismissInput();
                ProductPricingFragment productPricingFragment = productPricingPresenter.pricingFragment;
                if (productPricingFragment != null) {
                    long productId = productPricingFragment.getArgumentProductId();
                    AnalyticsTracker.forType(NavigatorType.MODAL).track(new WholesalePricesScreen(productId));
                    return;
                }
                return;
        }
    }
}
