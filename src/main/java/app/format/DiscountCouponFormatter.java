/*
 * Builds the short label for a discount coupon in two steps. First the amount is formatted as
 * currency for absolute types or as a percent for percent types. Then that text is placed in a
 * string resource chosen by whether the type also covers shipping. A plain free-shipping type
 * ignores the amount, and an unmatched type yields the empty-string resource.
 */
package app.format;

import java.math.BigDecimal;

import kotlin.collections.ArraysKt;

import app.di10.AppResources;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.DiscountType;
import strings.R;

public final class DiscountCouponFormatter {
    public final String emptyString = AppResources.INSTANCE.getString(R.string.empty_string);

    /**
     * The groups overlap. absoluteTypes and percentTypes choose how the amount is formatted, while
     * discountTypes, shippingCombinedTypes and freeShippingTypes choose the wording.
     */
    public final DiscountType[] absoluteTypes = {DiscountType.ABS, DiscountType.ABS_AND_SHIPPING};
    public final DiscountType[] percentTypes = {DiscountType.PERCENT, DiscountType.PERCENT_AND_SHIPPING};
    public final DiscountType[] discountTypes = {DiscountType.ABS, DiscountType.PERCENT};
    public final DiscountType[] shippingCombinedTypes = {DiscountType.ABS_AND_SHIPPING, DiscountType.PERCENT_AND_SHIPPING};
    public final DiscountType[] freeShippingTypes = {DiscountType.SHIPPING};

    public final String formatDiscount(BigDecimal amount, DiscountType discountType) {
        String formatted;

        if (ArraysKt.contains(absoluteTypes, discountType)) {
            formatted = FormatterRegistry.currencyFormatter.apply(amount);
        } else if (ArraysKt.contains(percentTypes, discountType)) {
            formatted = FormatterRegistry.labelFormatter.apply(amount);
        } else {
            formatted = emptyString;
        }
        // For example, PERCENT_AND_SHIPPING formats the amount with labelFormatter and then passes
        // it as the single argument of the free-shipping compact resource.
        if (ArraysKt.contains(shippingCombinedTypes, discountType)) {
            Object[] args = {formatted};
            return AppResources.INSTANCE.resources.getFormattedString(R.string.discount_coupon_discount_free_shipping_type_compact, args);
        } else if (ArraysKt.contains(discountTypes, discountType)) {
            Object[] args = {formatted};
            return AppResources.INSTANCE.resources.getFormattedString(R.string.discount_coupon_discount_type_compact, args);
        } else if (ArraysKt.contains(freeShippingTypes, discountType)) {
            return AppResources.INSTANCE.getString(R.string.discount_coupon_free_shipping_type);
        } else {
            return emptyString;
        }
    }
}
