/*
 * Copies a region record onto its stored entity through the RealmCallback update hook. It
 * overwrites the language and country codes together with the region's own code and name, so each
 * stored region carries its source record's keys.
 */
package app.localization3;

import app.entity.RealmCallback;

import zalreto.RegionDto;

import com.ecwid.android.data.remotelocaliztion.ZalreToRegionEntity;

import org.jetbrains.annotations.NotNull;

public final class RegionEntityMapper implements RealmCallback<RegionDto, ZalreToRegionEntity> {
    @NotNull
    public static final RegionEntityMapper INSTANCE = new RegionEntityMapper();

    @Override
    public void update(RegionDto from, ZalreToRegionEntity to) {
        to.setLangCode(from.langCode);
        to.setCountryCode(from.countryCode);
        to.setRegionCode(from.regionCode);
        to.setRegionName(from.regionName);
    }
}
