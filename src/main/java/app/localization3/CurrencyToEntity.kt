/*
 * Turns a currency DTO into a new currency entity by copying every field one to one, including the
 * formatting fields prefix, suffix and decimalPlaces.
 */
package app.localization3

import com.ecwid.android.data.remotelocaliztion.ZalreToCurrencyEntity
import zalreto.CurrencyDto

object CurrencyToEntity : (CurrencyDto) -> ZalreToCurrencyEntity {
    override fun invoke(value: CurrencyDto): ZalreToCurrencyEntity {
        return ZalreToCurrencyEntity().apply {
            // localizationId must be set so CurrencyIdPredicate can later find this row and the
            // writer's cleanup step can keep it.
            this.localizationId = value.localizationId
            this.langCode = value.langCode
            this.countryCode = value.countryCode
            this.currencyCode = value.currencyCode
            this.currencyName = value.currencyName
            this.prefix = value.prefix
            this.suffix = value.suffix
            this.decimalPlaces = value.decimalPlaces
        }
    }
}
