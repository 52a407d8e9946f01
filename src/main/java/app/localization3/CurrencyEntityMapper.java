/*
 * Copies a currency record onto its stored entity through the RealmCallback update hook. All seven
 * fields are overwritten, so the target mirrors the source, including its language and country
 * codes.
 */
package app.localization3;

import app.entity.RealmCallback;

import zalreto.CurrencyDto;

import com.ecwid.android.data.remotelocaliztion.ZalreToCurrencyEntity;

import org.jetbrains.annotations.NotNull;

public final class CurrencyEntityMapper implements RealmCallback<CurrencyDto, ZalreToCurrencyEntity> {
    @NotNull
    public static final CurrencyEntityMapper INSTANCE = new CurrencyEntityMapper();

    @Override
    public void update(CurrencyDto from, ZalreToCurrencyEntity to) {
        to.setLangCode(from.langCode);
        to.setCountryCode(from.countryCode);
        to.setCurrencyCode(from.currencyCode);
        to.setCurrencyName(from.currencyName);
        to.setPrefix(from.prefix);
        to.setSuffix(from.suffix);
        // Decimal places are copied unchanged, with no range check here.
        to.setDecimalPlaces(from.decimalPlaces);
    }
}
