/*
 * Turns a country localization into a new country entity ready to be written.
 */
package app.localization3

import com.ecwid.android.data.remotelocaliztion.ZalreToCountryEntity
import zalreto.CountryLocalization

object CountryToEntity : (CountryLocalization) -> ZalreToCountryEntity {
    override fun invoke(value: CountryLocalization): ZalreToCountryEntity {
        return ZalreToCountryEntity().apply {
            // The key is stored as localizationId, the field CountryIdPredicate matches on, so
            // this entity is found again on the next sync.
            this.localizationId = value.key
            this.langCode = value.locale
            this.countryCode = value.countryCode
            this.countryName = value.countryName
            // Only a flag is kept here, not the region list itself.
            this.hasRegions = value.states.isNotEmpty()
        }
    }
}
