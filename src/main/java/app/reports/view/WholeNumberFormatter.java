package app.reports.view;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * A ValueFormatter that returns the float value as a whole number using the
 * Integer format.
 * If the value is zero it returns an empty string.
 */
public final class WholeNumberFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(final float value) {
        // Only an exact zero gives empty text: 0.4 prints "0". The cast truncates toward zero, so
        // 2.9 shows 2. Grouping follows the default locale, e.g. 1234567 becomes 1,234,567.
        return (value == 0) ? "" : new DecimalFormat("###,###,###")
                .format((int)value);
    }
}
