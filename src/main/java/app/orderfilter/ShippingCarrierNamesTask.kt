/*
 * Lists shipping carrier names for the order filter inside a user-realm read, with
 * FilterOrdersDataSource doing the query filtering and distinct selection.
 */
package app.orderfilter

import app.realm2.LegacyRealm
import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShippingOptionRealmEntity

/**
 * Loads the distinct shipping carrier names (`shippingCarrierName`) across all saved shipping
 * options, narrowed by [query].
 */
internal class ShippingCarrierNamesTask(private val service: FilterOrdersDataSource, private val query: String?) {

    /**
     * The query starts from every ShippingOptionRealmEntity through TRUEPREDICATE. Null names are
     * dropped, and toSet removes any remaining duplicates while keeping the order they first
     * appeared in.
     */
    suspend fun load(): List<String> =
        LegacyRealm.readUserRealm { realm ->
            service.distinctValues(
                service.addFilter(
                    realm.query(ShippingOptionRealmEntity::class, "TRUEPREDICATE"),
                    "shippingCarrierName",
                    query
                ),
                "shippingCarrierName"
            ).mapNotNull { it.shippingCarrierName }.toSet().toList()
        }

}
