/*
 * Builds localized report strings. These are percentage changes with a direction arrow or matching
 * accessibility text, cart and product-view labels, and compact or plain numbers produced by
 * ShortNumberFormatter.
 */
package reports.format;

import app.core.result.Result2;
import app.di10.AppResources;
import app.format3.ShortNumberFormatter;

import kotlin.Pair;
import kotlin.TuplesKt;

import numbers.NumberConverter;

import strings.R;

public final class ReportsValueFormatter implements NumberConverter {
    public final Result2.Success<String> buildPercentAccessibilityLabel(int percent, String revenue) {
        // The sign picks the resource: down below zero, the zero label at zero, and up above. The
        // percentage goes in as an absolute value, so -12 reads as 12 with the down label.
        return new Result2.Success<>(AppResources.INSTANCE.getString(percent < 0 ? R.string.reports_percent_down_accessibility_label : percent == 0 ? R.string.reports_percent_zero_accessibility_label : R.string.reports_percent_up_accessibility_label, new Pair[]{TuplesKt.to("percentage", Integer.valueOf(Math.abs(percent))), TuplesKt.to("value", revenue)}));
    }

    public final Result2.Success<String> buildPercentChange(int percent, String revenue) {
        // The arrow is ↓ below zero, empty at zero and ↑ above. For example, -5 gives ↓ with
        // percent 5. Math.abs leaves Integer.MIN_VALUE negative.
        return new Result2.Success<>(AppResources.INSTANCE.getString(R.string.reports_percents_pattern, new Pair[]{TuplesKt.to("arrow", percent < 0 ? "↓" : percent == 0 ? "" : "↑"), TuplesKt.to("percent", Integer.valueOf(Math.abs(percent))), TuplesKt.to("revenue", revenue)}));
    }

    public final String formatCarts(String value) {
        // The value fills the placeholder named revenue, as in the product-view pattern.
        return AppResources.INSTANCE.getString(R.string.reports_carts_pattern, new Pair[]{TuplesKt.to("revenue", value)});
    }

    @Override // numbers.NumberConverter
    public final String formatCompact(Number value) {
        return ShortNumberFormatter.INSTANCE.formatCompact(value);
    }

    @Override // numbers.NumberConverter
    public final String formatPlain(Number value) {
        return ShortNumberFormatter.INSTANCE.formatNumber2(value);
    }

    public final String formatProductViews(String value) {
        return AppResources.INSTANCE.getString(R.string.reports_product_view_pattern, new Pair[]{TuplesKt.to("revenue", value)});
    }
}
