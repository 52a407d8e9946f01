/*
 * Two standalone helpers: one wraps an image bitmap in a Compose canvas, and the other builds
 * decimal format symbols from the account's separators, starting from US symbols.
 */
package app.format;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import androidx.compose.ui.graphics.CanvasKt;
import androidx.compose.ui.graphics.ImageBitmap;

import app.auth3.NumberSeparators;

public final class FormatUtils {
    public static final androidx.compose.ui.graphics.Canvas createCanvas(ImageBitmap imageBitmap) {
        // A Compose canvas that draws into the bitmap.
        return CanvasKt.Canvas(imageBitmap);
    }

    /**
     * Only the first character of each separator is kept. An empty decimal separator falls back to
     * '.' and an empty group separator to a space.
     */
    public static final DecimalFormatSymbols createDecimalSymbols(NumberSeparators numberSeparators) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        String decimalSeparator = numberSeparators.getDecimalSeparator();
        symbols.setDecimalSeparator(decimalSeparator.length() > 0 ? decimalSeparator.charAt(0) : '.');
        String groupSeparator = numberSeparators.getGroupSeparator();
        symbols.setGroupingSeparator(groupSeparator.length() > 0 ? groupSeparator.charAt(0) : ' ');
        return symbols;
    }
}
