/*
 * Loads every stored currency of one language and copies each entity field by field into a
 * currency DTO, in the order the query returns them. A language with no stored rows yields an
 * empty list.
 */
package app.localization3

import app.realm.predicates.equalTo
import com.ecwid.android.data.remotelocaliztion.ZalreToCurrencyEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import zalreto.CurrencyDto

class CurrenciesLoader(val langCode: String) : (Realm) -> List<CurrencyDto> {
    override fun invoke(realm: Realm): List<CurrencyDto> {
        // Only langCode filters the rows, so currencies of every country in that language are
        // returned together.
        return realm.query<ZalreToCurrencyEntity>()
            .equalTo(
                fieldName = "langCode",
                value = langCode,
            )
            .find()
            .map { source ->
                CurrencyDto(
                    langCode = source.langCode,
                    countryCode = source.countryCode,
                    currencyCode = source.currencyCode,
                    currencyName = source.currencyName,
                    prefix = source.prefix,
                    suffix = source.suffix,
                    decimalPlaces = source.decimalPlaces,
                )
            }
    }
}
