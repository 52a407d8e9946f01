package app.orderfilter

import app.orders.StoreOrdersSettingsMapper
import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject

/** Where the orders filter reads its options (coupons, payment and shipping methods) and saves its settings. */
class FilterOrdersDataSource {

    /** All the stored discount coupons. */
    fun couponsQuery(realm: TypedRealm): RealmQuery<DiscountCouponRealmEntity> =
        realm.query(DiscountCouponRealmEntity::class, "TRUEPREDICATE")

    /** [query] narrowed to the rows whose [field] contains [value], in any case; every row when [value] is empty. */
    fun <T : BaseRealmObject> addFilter(query: RealmQuery<T>, field: String, value: String?): RealmQuery<T> =
        if (value.isNullOrEmpty()) query else query.query("$field CONTAINS[c] \$0", value)

    /** One row for each value of [field] among the rows of [where]. */
    fun <T : BaseRealmObject> distinctValues(where: RealmQuery<T>, field: String): List<T> =
        where.distinct(field).find()

    suspend fun saveSettings(settings: FilterStoreOrdersSettings) = SaveFilterSettings(settings)()

    /** Whether the store [storeId] already has a saved filter named [filterName]. */
    fun hasFilterWithName(storeId: String, filterName: String?): Boolean =
        LegacyRealm.readRealm(RealmHelper.getSettingsRealm(), StoreOrdersSettingsMapper(storeId))
            .any { it.filterName == filterName }
}
