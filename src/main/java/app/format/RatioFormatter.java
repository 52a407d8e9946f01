/*
 * Formats a number with the quantity formatter held by UtilsFeature, after checkInitialized. It
 * returns the result of h_2.a applied to that text and QuantityFormat.symbol.
 */
package app.format;

import app.di10.UtilsFeature;
import app.format2.NumberFormatter;
import app.format3.QuantityFormat;

public final class RatioFormatter implements Formatter {
    @Override
    public final String apply(Object obj) {
        Number number = (Number) obj;
        UtilsFeature.INSTANCE.checkInitialized();
        NumberFormatter numberFormatter = UtilsFeature.INSTANCE.quantityFormat;
        if (numberFormatter == null) {
            numberFormatter = null;
        }
        return androidx.camera.core.impl.h_2.a(numberFormatter.formatNumber(number), QuantityFormat.symbol);
    }
}
