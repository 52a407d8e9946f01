/*
 * Click listener with three behaviours, chosen by the action index given at construction. Action 0
 * runs a OneLineEditView's optional click callback, then focuses its edit text and shows the
 * keyboard. Action 1 rebuilds the layout of a PlatformDescriptionFragment. Any other action works
 * on a ProductPricingFragment's presenter and picks one of two presenter actions depending on
 * whether the plan is a trial.
 */
package com.ecwid.android.general.base.views;

import android.view.View;

import com.ecwid.android.features.sitesettings.ui.platformdescription.view.PlatformDescriptionFragment;
import com.ecwid.android.ui.product.pricing.ProductPricingFragment;

import app.pricing2.ProductPricingPresenter;
import app.products.sync.ClickAction;
import app.pricing2.PricingModalAction;
import app.core2.PlanManager;
import keyboard.KeyboardUtils;

import kotlin.jvm.functions.Function0;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public MultiActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    // The action index selects which kind of target this listener serves
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Object obj = target;
                // The callback is optional; focus and keyboard follow whether or not it is set.
                Function0 function0 = ((OneLineEditView) obj).onClickListener;
                if (function0 != null) {
                    function0.invoke();
                }
                View view2 = ((OneLineEditView) obj).editText;
                // Focus is requested before the keyboard is shown so that input goes to this edit
                // text.
                view2.requestFocus();
                KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
                KeyboardUtils.showKeyboard(view2);
                return;
            case 1:
                Object obj2 = target;
                PlatformDescriptionFragment.Companion companion = PlatformDescriptionFragment.Companion;
                ((PlatformDescriptionFragment) obj2).setupLayout();
                return;
            default:
                Object obj3 = target;
                ProductPricingPresenter productPricingPresenter = ((ProductPricingFragment) obj3).pricingPresenter;
                // getClass() on a null presenter throws NullPointerException here, before either
                // action is built.
                productPricingPresenter.getClass();
                // Both actions are built before the plan check, though only one of them is
                // invoked.
                ClickAction clickAction = new ClickAction(productPricingPresenter, 1);
                PricingModalAction pricingModalAction = new PricingModalAction(productPricingPresenter);
                // On a trial plan the ClickAction runs. Otherwise the wholesale price creation
                // opens.
                if (PlanManager.isTrialPlan()) {
                    clickAction.invoke();
                    return;
                } else {
                    pricingModalAction.invoke();
                    return;
                }
        }
    }
}
