/*
 * Formats a number as a comma-grouped integer with US symbols. The fraction is truncated by
 * intValue, so 1234567.9 gives 1,234,567.
 */
package app.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class GroupedIntegerFormatter implements Formatter {
    @Override
    public final String apply(Object obj) {
        Number num = (Number) obj;
        return new DecimalFormat("#,###", new DecimalFormatSymbols(Locale.US)).format(Integer.valueOf(num.intValue()));
    }
}
