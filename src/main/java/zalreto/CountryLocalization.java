/*
 * Immutable record of one country in one locale, holding the code, the name, the list of regions
 * and a lookup key.
 */
package zalreto;

import java.util.ArrayList;

import text.StringFormatter;

public final class CountryLocalization {

    public final String locale;

    public final String countryCode;

    public final String countryName;

    public final ArrayList<RegionDto> states;

    public final String key;

    public CountryLocalization(
            final String locale,
            final String countryCode,
            final String countryName,
            final ArrayList<RegionDto> states
    ) {
        this.locale = locale;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.states = states;
        // The key is built by StringFormatter.concat from countryCode, an underscore and locale,
        // so the same country in two locales gets two keys.
        this.key = StringFormatter.concat(countryCode, "_", locale);
    }
}
