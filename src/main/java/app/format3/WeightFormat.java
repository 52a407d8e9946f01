/*
 * Singleton weight formatter that registers itself when the class loads. Applying store settings
 * fixes output at exactly two decimals with the separator always shown, and sets unitLabel to a
 * localized name for the store's weight unit.
 */
package app.format3;

import java.text.DecimalFormat;

import app.di10.AppResources;
import app.format2.NumberFormatter;
import app.profile3.AccountSettings;
import com.ionos.ecommerce.R;

public final class WeightFormat extends NumberFormatter {
    public static final WeightFormat INSTANCE = new WeightFormat();
    /**
     * Empty until the first applySettings call; static, so it holds the label for the last
     * settings applied.
     */
    public static String unitLabel = "";

    static {
        INSTANCE.register();
    }

    @Override
    public void applySettings(AccountSettings settings) {
        super.applySettings(settings);
        DecimalFormat decimalFormat = this.formatter;
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        decimalFormat.setMinimumFractionDigits(2);
        // With both bounds at 2, output is padded and rounded: 3 prints as 3.00 and 1.006 as 1.01
        // in a dot-separated format.
        decimalFormat.setMaximumFractionDigits(2);
        String name2 = settings.getFormatsAndUnits().getWeightUnit().name();
        // Units without a localized label keep the enum name
        String str = name2;
        switch (name2) {
            case "GRAM":
                str = AppResources.INSTANCE.getString(R.string.gram);
                break;
            case "POUND":
                str = AppResources.INSTANCE.getString(R.string.pound);
                break;
            case "OUNCE":
                str = AppResources.INSTANCE.getString(R.string.ounce);
                break;
            case "CARAT":
                str = AppResources.INSTANCE.getString(R.string.carat);
                break;
            case "KILOGRAM":
                str = AppResources.INSTANCE.getString(R.string.kilogram);
                break;
        }
        unitLabel = str;
    }
}
