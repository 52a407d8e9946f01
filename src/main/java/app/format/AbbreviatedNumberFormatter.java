/*
 * Turns a number into a short money label. Values that round to 0 through 10000 go in full to the
 * shared currency formatter. Larger values are scaled to thousands, millions, billions or
 * trillions, given a suffix letter (or a Russian word when the default locale language is ru), and
 * placed between the currency prefix and suffix. Values that round below zero leave an empty
 * number between the prefix and suffix.
 */
package app.format;

import java.util.Locale;

import kotlin.math.MathKt;

import app.di10.UtilsFeature;
import app.format3.CurrencyFormatter;
import text.StringFormatter;

public final class AbbreviatedNumberFormatter implements Formatter {
    public static String format(double value) {
        // Only the range check and the scaling use this rounded value; the in-full path formats
        // the original value.
        double roundToLong = (double) MathKt.roundToLong(value);
        // Small values are shown in full
        if (0.0d <= roundToLong && roundToLong <= 10000.0d) {
            UtilsFeature.INSTANCE.getTimeSource();
            FormatterRegistry formatterRegistry = FormatterRegistry.INSTANCE;
            return FormatterRegistry.currencyFormatter.apply(value);
        }
        // Each threshold sits half a unit below the next scale, so a value never shows as 1000K:
        // 999499 becomes 999K and 999500 becomes 1M. Likewise 10001 shows as 10K.
        String str = value < 0.0d ? "" : roundToLong < 999500.0d ? formatWithSuffix(roundToLong, 3) : roundToLong < 9.995E8d ? formatWithSuffix(roundToLong, 6) : roundToLong < 9.995E11d ? formatWithSuffix(roundToLong, 9) : formatWithSuffix(roundToLong, 12);
        CurrencyFormatter.INSTANCE.getClass();
        String str2 = CurrencyFormatter.INSTANCE.getPrefix();
        if (str2 == null) {
            str2 = "";
        }
        String str3 = CurrencyFormatter.INSTANCE.getSuffix();
        return StringFormatter.concat(str2, str, str3 != null ? str3 : "");
    }

    /**
     * Divides by 10 to the power i and rounds to a whole number, so 2400000 with i = 6 gives 2M.
     * Any i other than 3, 6 or 9 gets the trillions suffix.
     */
    public static String formatWithSuffix(double d, int i) {
        int roundToInt = MathKt.roundToInt(d / Math.pow(10.0d, i));
        String str = i != 3 ? i != 6 ? i != 9 ? Locale.getDefault().getLanguage().equals("ru") ? "трлн" : "T" : Locale.getDefault().getLanguage().equals("ru") ? "млрд" : "B" : Locale.getDefault().getLanguage().equals("ru") ? "млн" : "M" : Locale.getDefault().getLanguage().equals("ru") ? "тыс" : "K";
        return roundToInt + str;
    }

    @Override
    public final String apply(Object obj) {
        return format(((Number) obj).doubleValue());
    }
}
