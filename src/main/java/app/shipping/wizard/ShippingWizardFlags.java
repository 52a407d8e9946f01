/*
 * Holds shipping wizard progress in static fields; the single instance registers with
 * CacheStateListener.Registry when the class loads, and a cache invalidation resets each field to
 * false or zero.
 */
package app.shipping.wizard;

import app.account.CacheStateListener;

public final class ShippingWizardFlags implements CacheStateListener {
    public static final ShippingWizardFlags instance = new ShippingWizardFlags();

    public static boolean shippingChosen;
    public static boolean pickupChosen;

    public static int lastStep;

    static {
        CacheStateListener.Registry.register(instance);
    }

    @Override
    public void onCacheInvalidated() {
        shippingChosen = false;
        pickupChosen = false;

        lastStep = 0;
    }
}
