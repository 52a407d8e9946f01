/*
 * Click listener that dispatches on its action index. Action 0 treats the target as a
 * OneLinePriceEditView: it runs the view's optional click callback, then focuses its price field
 * and shows the keyboard. Any other value makes the presenter of the target ProductPricingFragment
 * update its subscription with false.
 */
package com.ecwid.android.general.base.views;

import android.view.View;

import com.ecwid.android.ui.product.pricing.ProductPricingFragment;
import com.ecwid.android.uikit.components.PriceInputEditText;

import keyboard.KeyboardUtils;
import app.pricing2.ProductPricingPresenter;

import kotlin.jvm.functions.Function0;

public final class PriceEditClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public PriceEditClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                Object obj = target;
                Function0 function0 = ((OneLinePriceEditView) obj).onClickListener;
                if (function0 != null) {
                    function0.invoke();
                }
                View view2 = ((OneLinePriceEditView) obj).priceEditText;
                View view3 = view2 != null ? view2 : null;
                // Focus is requested before the keyboard is shown so that typing lands in the
                // price field.
                view3.requestFocus();
                KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
                PriceInputEditText priceInputEditText = ((OneLinePriceEditView) obj).priceEditText;
                KeyboardUtils.showKeyboard(priceInputEditText != null ? priceInputEditText : null);
                return;
            default:
                Object obj2 = target;
                // For any action other than 0, the cast fails if the target is not a
                // ProductPricingFragment.
                ProductPricingPresenter productPricingPresenter = ((ProductPricingFragment) obj2).pricingPresenter;
                productPricingPresenter.updateSubscription(false);
                return;
        }
    }
}
