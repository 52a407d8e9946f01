package app.format;

import android.graphics.Canvas;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.auth3.NumberSeparators;
import t2.h1_2;
import t2.o_2;
import t2.q_2;

public final class FormatUtils {
    public static final t2.n_2 createCanvas(h1_2 imageBitmap) {
        Canvas canvasProvider = o_2.a;
        t2.n_2 canvasWrapper = new t2.n_2();
        canvasWrapper.a = new Canvas(q_2.a(imageBitmap));
        return canvasWrapper;
    }

    public static final DecimalFormatSymbols createDecimalSymbols(NumberSeparators numberSeparators) {
        // Starts from US symbols, so every symbol other than the two separators stays US.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        String decimalSeparator = numberSeparators.getDecimalSeparator();
        // Empty separators fall back to '.' for decimals and a space for grouping; for longer ones
        // only the first character is used.
        symbols.setDecimalSeparator(decimalSeparator.length() > 0 ? decimalSeparator.charAt(0) : '.');
        String groupSeparator = numberSeparators.getGroupSeparator();
        symbols.setGroupingSeparator(groupSeparator.length() > 0 ? groupSeparator.charAt(0) : ' ');
        return symbols;
    }
}
