/*
 * Keeps one number formatter, created and registered when the class loads, that always shows
 * exactly two decimals. When account settings arrive, the base settings are applied first and the
 * two-digit rules after them, so the fixed digits win. The dimensions unit from the same settings
 * is kept in the static settings field.
 */
package app.format;

import app.format2.NumberFormatter;
import app.profile.events.AccountSettingsUpdated;
import app.profile3.AccountSettings;
import app.profile3.LengthUnit;

public final class DecimalSettingsFormatter extends NumberFormatter implements Formatter {
    public static final DecimalSettingsFormatter INSTANCE;
    public static LengthUnit settings;

    static {
        DecimalSettingsFormatter decimalSettingsFormatter = new DecimalSettingsFormatter();
        INSTANCE = decimalSettingsFormatter;
        decimalSettingsFormatter.register();
    }

    @Override
    public final void applySettings(AccountSettings accountSettings) {
        super.applySettings(accountSettings);
        formatter.setDecimalSeparatorAlwaysShown(true);
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        settings = accountSettings.getFormatsAndUnits().getDimensionsUnit();
    }

    @Override
    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onAccountSettingsUpdated(AccountSettingsUpdated event) {
        // Because it is sticky, this subscription also receives the latest settings event that was
        // posted before it subscribed.
        applySettings(event.accountSettings);
    }
}
