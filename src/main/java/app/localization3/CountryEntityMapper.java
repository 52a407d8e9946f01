/*
 * Copies one country localization record onto its stored entity through the RealmCallback update
 * hook. Every field it sets is overwritten on the target.
 */
package app.localization3;

import app.entity.RealmCallback;

import zalreto.CountryLocalization;

import com.ecwid.android.data.remotelocaliztion.ZalreToCountryEntity;

import org.jetbrains.annotations.NotNull;

public final class CountryEntityMapper implements RealmCallback<CountryLocalization, ZalreToCountryEntity> {
    @NotNull
    public static final CountryEntityMapper INSTANCE = new CountryEntityMapper();

    @Override
    public void update(CountryLocalization from, ZalreToCountryEntity to) {
        to.setLangCode(from.locale);
        to.setCountryCode(from.countryCode);
        to.setCountryName(from.countryName);
        // Stores only whether the country has regions, not the regions themselves. states must be
        // non-null, or isEmpty throws NullPointerException.
        to.setHasRegions(from.states.isEmpty() == false);
    }
}
