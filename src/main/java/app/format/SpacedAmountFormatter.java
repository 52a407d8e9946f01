/*
 * Produces the shared WeightFormat number, a space and then the unit label. configure has to pass
 * account settings to WeightFormat for the number format to reflect them.
 */
package app.format;

import app.format3.WeightFormat;
import app.profile3.AccountSettings;
import text.StringFormatter;

public final class SpacedAmountFormatter implements Formatter {
    public final WeightFormat amountFormatter = WeightFormat.INSTANCE;

    public final void configure(AccountSettings settings) {
        amountFormatter.applySettings(settings);
    }

    @Override
    public final String apply(Object obj) {
        Number weight = (Number) obj;
        return StringFormatter.concat(amountFormatter.formatNumber(weight), " ", WeightFormat.unitLabel);
    }
}
