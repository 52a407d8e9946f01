/*
 * Formats money through the currency formatter held by UtilsFeature. Each method first calls
 * checkInitialized, then delegates to it: plain formatting, combining the account affixes, or
 * formatting with a given currency's prefix and suffix.
 */
package app.format;

import app.di10.UtilsFeature;
import app.profile3.Currency;

public final class CurrencyFormatter implements Formatter {
    @Override
    public final String apply(Object obj) {
        Number subtotal = (Number) obj;
        UtilsFeature.INSTANCE.checkInitialized();
        app.format3.CurrencyFormatter currencyFormatter = UtilsFeature.INSTANCE.weightFormat;
        if (currencyFormatter == null) {
            currencyFormatter = null;
        }
        return currencyFormatter.format2(subtotal);
    }

    /**
     * The symbol is the formatter's combined prefix and suffix; currencySymbol and suffix return
     * exactly this value.
     */
    public final String getCurrencySymbol() {
        UtilsFeature.INSTANCE.checkInitialized();
        app.format3.CurrencyFormatter currencyFormatter = UtilsFeature.INSTANCE.weightFormat;
        if (currencyFormatter == null) {
            currencyFormatter = null;
        }
        return currencyFormatter.combineAffixes();
    }

    /** The same as getCurrencySymbol, as the Kotlin screens call it. */
    public final String currencySymbol() {
        return getCurrencySymbol();
    }

    /** The currency symbol that price fields show as their suffix. */
    public final String suffix() {
        return getCurrencySymbol();
    }

    public final String formatWithSettings(Number amount, Currency currency) {
        UtilsFeature.INSTANCE.checkInitialized();
        app.format3.CurrencyFormatter weightFormat = UtilsFeature.INSTANCE.weightFormat;
        if (weightFormat == null) {
            weightFormat = null;
        }
        weightFormat.getClass();
        // The amount is formatted with the given currency's own prefix and suffix rather than with
        // a symbol looked up here.
        return weightFormat.formatWithAffixes(amount, currency.prefix, currency.suffix);
    }
}
