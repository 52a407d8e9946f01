/*
 * Writes a PlanPrice into a Bundle under keys that keyFor builds from the given name and a suffix:
 * monthly, yearly and currency. The monthly value is always stored as a double and the currency as
 * its currency code.
 */
package melsanor;

import android.os.Bundle;

import bundles.BundleAdapter;
import plans.PlanPrice;
import text.StringFormatter;

public final class InAppPriceBundleAdapter extends BundleAdapter {

    public InAppPriceBundleAdapter(final String s) {
        super(s);
    }

    @Override
    public final void writeToBundle(final Bundle bundle, final String s, final Object value) {
        final PlanPrice planPrice = (PlanPrice) value;
        // A null value writes nothing. A null yearly leaves the bundle with no yearly entry, while
        // the monthly and currency entries are still written.
        if (planPrice != null) {
            String keyFor = keyFor(s, "monthly");
            final double monthly = planPrice.monthly;
            bundle.putDouble(keyFor, monthly);
            final Number yearly = planPrice.yearly;
            if (yearly != null) {
                final double doubleValue = yearly.doubleValue();
                bundle.putDouble(keyFor(s, "yearly"), doubleValue);
            }
            bundle.putString(keyFor(s, "currency"), planPrice.currency.getCurrencyCode());
        }
    }

    /**
     * Passes the name, an underscore and the suffix to StringFormatter.concat.
     */
    public static String keyFor(final String s, final String s2) {
        return StringFormatter.concat(s, "_", s2);
    }
}
