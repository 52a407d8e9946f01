/*
 * Singleton quantity formatter that registers itself when the class loads. When store settings are
 * applied it formats with zero to two decimals and stores the currency suffix in symbol.
 */
package app.format3;

import java.text.DecimalFormat;

import app.format2.NumberFormatter;
import app.profile3.AccountSettings;
import app.profile3.NumberFormat2;

public final class QuantityFormat extends NumberFormatter {
    public static final QuantityFormat INSTANCE = new QuantityFormat();
    /**
     * Empty until applySettings runs, and static, so every user sees the latest store's value.
     */
    public static String symbol = "";

    static {
        INSTANCE.register();
    }

    /** The store's settings hold two number formats: quantities follow the currency's, not the weight's. */
    @Override
    public NumberFormat2 getFormatSettings(AccountSettings settings) {
        return settings.getFormatsAndUnits().getCurrencyFormat();
    }

    @Override
    public void applySettings(AccountSettings settings) {
        super.applySettings(settings);
        DecimalFormat decimalFormat = this.formatter;
        decimalFormat.setMinimumFractionDigits(0);
        // So 3 prints as 3, 2.5 as 2.5 and 2.456 as 2.46, with separators taken from the settings.
        decimalFormat.setMaximumFractionDigits(2);
        symbol = settings.getFormatsAndUnits().getCurrencySuffix();
    }
}
