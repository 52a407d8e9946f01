/*
 * Formats a number with the weightFormat number formatter held by UtilsFeature, after
 * checkInitialized, and appends no unit or symbol.
 */
package app.format;

import app.di10.UtilsFeature;
import app.format2.NumberFormatter;

public final class ProductFormatter implements Formatter {

    public static androidx.compose.ui.graphics.Canvas layoutCache;
    public static androidx.compose.ui.graphics.drawscope.DrawContext drawContext;
    public static androidx.compose.ui.graphics.Paint paintProvider;

    @Override
    public String apply(Object obj) {
        Number value = (Number) obj;
        UtilsFeature.INSTANCE.checkInitialized();
        NumberFormatter numberFormatter = UtilsFeature.INSTANCE.weightFormat;
        if (numberFormatter == null) numberFormatter = null;
        return numberFormatter.formatNumber(value);
    }
}
