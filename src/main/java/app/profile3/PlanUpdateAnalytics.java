/*
 * Records billing events. markInAppFinished clears the in-app launch flag kept by InAppLaunchPrefs
 * and logs that, periodLabel turns a billing period into readable text, and trackPlanChanged sends
 * one global event with seven named parameters through the static Analytics2 call. The logger is
 * tagged with the class name when the object is built.
 */
package app.profile3;

import java.util.Arrays;

import app.analytics.Analytics2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.reflect.KProperty;

import logging.Logger2;
import logging.LoggerFactory;

public final class PlanUpdateAnalytics {

    public final Analytics2 analytics;
    public final InAppLaunchPrefs prefs;
    public final Logger2 logger;

    public PlanUpdateAnalytics(Analytics2 analytics, InAppLaunchPrefs prefs) {
        Logger2 logger = LoggerFactory.getLogger("PlanUpdateAnalytics");
        this.analytics = analytics;
        this.prefs = prefs;
        this.logger = logger;
    }

    public final void markInAppFinished() {
        InAppLaunchPrefs prefs = this.prefs;
        // getClass throws NullPointerException if prefs is null, so the write never runs against a
        // missing store.
        prefs.getClass();
        KProperty<?> property = InAppLaunchPrefs.delegates[0];
        Boolean launched = Boolean.FALSE;
        prefs.store.set(launched);
        logger.info("inAppFinished");
    }

    /**
     * UNDEFINED maps to "not paid"; a null period throws NullPointerException at the switch.
     */
    public static String periodLabel(AccountSettings.BillingPeriod period) {
        switch (period) {
            case ANNUAL:
                return "12 months";
            case THREE_MONTH:
                return "3 months";
            case MONTHLY:
                return "1 month";
            case UNDEFINED:
                return "not paid";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void trackPlanChanged(String purchaseFlow, String source, String oldPlanName, String planName, String oldPlanPeriod, String planPeriod, String paymentMethod) {
        Pair planNamePair = TuplesKt.to("plan_name", planName);
        Pair oldPlanNamePair = TuplesKt.to("old_plan_name", oldPlanName);
        Pair planPeriodPair = TuplesKt.to("plan_period", planPeriod);
        Pair oldPlanPeriodPair = TuplesKt.to("old_plan_period", oldPlanPeriod);
        Pair purchaseFlowPair = TuplesKt.to("purchase_flow", purchaseFlow);
        Pair paymentMethodPair = TuplesKt.to("payment_method", paymentMethod);

        // Only source is defaulted, to an empty string; the other six values go out as given,
        // nulls included.
        String safeSource = source == null ? "" : source;
        Pair sourcePair = TuplesKt.to("source", safeSource);

        Pair[] args = {
            planNamePair, oldPlanNamePair, planPeriodPair, oldPlanPeriodPair,
            purchaseFlowPair, paymentMethodPair, sourcePair
        };
        Pair[] pairs = Arrays.copyOf(args, 7);

        // Fails fast with NullPointerException if analytics is null, even though the event goes
        // through a static method.
        this.analytics.getClass();

        Analytics2.trackGlobalEvent("billing_plan_changed", pairs);
    }
}
