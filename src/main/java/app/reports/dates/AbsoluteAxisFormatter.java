/*
 * Chart axis formatter that labels each tick with its value's magnitude as a whole number, so
 * negative values show without a sign.
 */
package app.reports.dates;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class AbsoluteAxisFormatter extends ValueFormatter {
    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public final String getAxisLabel(float value, AxisBase axis) {
        // abs comes before the cast, which truncates toward zero: -2.7 becomes 2.
        return String.valueOf((int) Math.abs(value));
    }
}
