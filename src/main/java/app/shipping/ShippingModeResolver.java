/*
 * Chooses a shipping rate option from the product's isNew flag and whether its rating is exactly
 * zero.
 */
package app.shipping;

import app.shipping3.ShippingRateOption;

import com.ecwid.android.data.products.objects.Product;

public final class ShippingModeResolver {

    public static final ShippingRateOption resolveMode(final Product product) {
        final boolean isNew = product.isNew();
        final double rating = product.getRating();
        // Example: rating 0.0 and new gives FREE_SHIPPING. Rating 0.0 and not new, or rating 4.5
        // and not new, gives GLOBAL_RATES. Rating 4.5 and new gives FIXED_RATE_PER_ITEM. The test
        // is exact equality with 0.0.
        return rating == 0.0 && isNew ? ShippingRateOption.FREE_SHIPPING
                : (rating == 0.0 || !isNew) ? ShippingRateOption.GLOBAL_RATES
                : ShippingRateOption.FIXED_RATE_PER_ITEM;
    }
}
