/*
 * When the unlimited-plan dialog is dismissed, opens a help-center screen with the key
 * products_limit on the modal navigator.
 */
package app.di13;

import app.modal2.NavigatorType;

import app.product.UnlimitedPlanDialogPresenter;

import app.api.AnalyticsTracker;

import app.screens.HelpCenterScreen;

public final class ProductsLimitCallback implements UnlimitedPlanDialogPresenter.DismissCallback {
    @Override // app.product.UnlimitedPlanDialogPresenter.DismissCallback
    public final void onDismiss() {
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(new HelpCenterScreen("products_limit"));
    }
}
