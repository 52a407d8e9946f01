/*
 * Formats numbers with one shared DecimalFormat whose symbols follow the account settings. The
 * parent class calls applySettings when a settings event arrives, and that swaps in symbols built
 * from the chosen format section. formatNumber then renders with those symbols.
 */
package app.format2;

import app.format.FormatUtils;
import app.profile3.AccountSettings;
import app.profile3.NumberFormat2;

import java.text.DecimalFormat;

public abstract class NumberFormatter extends SettingsAwareListener<Number> {
    public final DecimalFormat formatter = new DecimalFormat();

    public String apply(Object number) {
        return formatNumber((Number) number);
    }

    @Override
    public void applySettings(AccountSettings accountSettings) {
        this.formatter.setDecimalFormatSymbols(FormatUtils.createDecimalSymbols(getFormatSettings(accountSettings)));
    }

    public final String formatNumber(Number number) {
        // A null number is printed as zero instead of being handed to the formatter.
        if (number == null) {
            number = 0;
        }
        return this.formatter.format(number);
    }

    /**
     * Subclasses can override this to pick another format section. The default reads the weight
     * format.
     */
    public NumberFormat2 getFormatSettings(AccountSettings accountSettings) {
        return accountSettings.getFormatsAndUnits().getWeightFormat();
    }
}
