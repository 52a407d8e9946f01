/*
 * Routes upsell actions: a dismiss is only reported to analytics, while an in-app purchase or a
 * web billing action opens a matching screen in the modal navigator. Events of any other type fall
 * through every branch and are ignored.
 */
package com.ecwid.android.ui.seldenix;

import mvi.ActionSinkHandler;

import app.api.AnalyticsTracker;
import app.billing.di.InAppsScreen;
import app.core2.TextUtils2;
import app.features.StoreFeature;
import app.modal2.NavigatorType;
import app.screens.BillingPlanWebScreenFactory;

public final class UpsellEventHandler extends ActionSinkHandler {

    public UpsellEventHandler(Class<?> eventClass) {
        super(eventClass);
    }

    @Override
    public final void handleEvent(Object event) {
        if (event instanceof UpsellAction2.Dismiss) {
            AnalyticsTracker.trackDismiss();
        } else if (event instanceof UpsellAction2.InAppPurchase) {
            UpsellAction2.InAppPurchase purchase = (UpsellAction2.InAppPurchase) event;
            // The purchase's analytics source, UTM source and target plan are passed on unchanged.
            InAppsScreen screen = new InAppsScreen(
                    purchase.getAnalyticsSource().getSource(), purchase.getUtmSource(), purchase.getTargetAccountPlan(), 8
            );
            AnalyticsTracker.navigatorFor(NavigatorType.MODAL).open(screen);
        } else if (event instanceof UpsellAction2.WebBilling) {
            UpsellAction2.WebBilling webEvent = (UpsellAction2.WebBilling) event;
            // The web screen gets the target plan as its enum constant name, lowercased, and a
            // missing UTM source falls back to StoreFeature.APP.
            String targetPlan = TextUtils2.toLowerCaseLocale(webEvent.getTargetPlan().name());
            StoreFeature feature = webEvent.getUtmSource() != null ? webEvent.getUtmSource() : StoreFeature.APP;
            AnalyticsTracker.navigatorFor(NavigatorType.MODAL)
                    .open(new BillingPlanWebScreenFactory(targetPlan, feature));
        }
    }
}
