package app.ui.seldenix;

import kotlin.Lazy;

import app.billing.resolution.BillingAvailabilityManager;
import injection.KoinInjection;

/**
 * Holds the upsell screen's factory and its billing dependency.
 */
public final class UpsellDependencies {
    public static UpsellScreen factory;
    /**
     * Kotlin Lazy: the BillingAvailabilityManager is resolved on first access, not when the class
     * loads.
     */
    public static final Lazy lazyDependency = KoinInjection.createLazy(BillingAvailabilityManager.class, null, 6);
}
