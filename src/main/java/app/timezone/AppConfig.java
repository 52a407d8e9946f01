/*
 * Keeps two static strings filled from account settings once the singleton is registered as a
 * settings listener.
 */
package app.timezone;

import app.format2.SettingsAwareListener;
import app.profile3.AccountSettings;

public final class AppConfig extends SettingsAwareListener {

    /**
     * The field holds the time zone string from the formats-and-units settings, and stays "" until
     * `applySettings` runs.
     */
    public static String userLocale = "";
    public static String userCountry = "";

    public static final AppConfig INSTANCE = new AppConfig();

    static {
        // Registration runs when the class is first initialised, for example when `TimeZoneHolder`
        // reads `INSTANCE`.
        INSTANCE.register();
    }

    @Override
    public void applySettings(AccountSettings cachedSettings) {
        userLocale = cachedSettings.getFormatsAndUnits().getTimezone();
        userCountry = cachedSettings.getLanguages().getDefaultLanguage();
    }
}
