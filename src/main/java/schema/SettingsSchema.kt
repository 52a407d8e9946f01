/*
 * Lists the Realm model classes of the settings realm as one fixed set, built on first use of the
 * object and shared by all readers; none of these classes is also in ProfileSchema or
 * RealmSchemaRegistry.
 */
package schema

import com.ecwid.android.data.orders.filters.FilterOrdersDiscountCouponEntity
import com.ecwid.android.data.orders.filters.FilterOrdersFilterDateEntity
import com.ecwid.android.data.orders.filters.FilterOrdersFilterSelectionItemEntity
import com.ecwid.android.data.orders.filters.SortOrdersSettingsEntity
import com.ecwid.android.data.remotelocaliztion.ZalreToCurrencyEntity
import com.ecwid.android.data.remotelocaliztion.ZalreToRegionEntity
import com.ecwid.android.data.remotelocaliztion.ZalreToUpdatesEntity
import com.ecwid.android.data.store.api.storage.StoreRealmEntity
import com.ecwid.android.data.store.api.storage.UserAccountRealmEntity
import com.ecwid.android.data.surveybanners.CustomSurveyBannerCacheEntity
import com.ecwid.android.data.surveybanners.CustomSurveyBannerEntity
import com.ecwid.android.data.orders.filters.FilterOrdersSettingsEntity
import com.ecwid.android.data.orders.filters.FilterStoreOrdersSettingsEntity
import com.ecwid.android.data.remotelocaliztion.ZalreToCountryEntity
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/**
 * The classes that the settings realm (settings.realm) keeps: the accounts, the order list's filters and sorting, banners and localisations.
 */
object SettingsSchema {
    /**
     * The set holds fourteen distinct classes, so its size is 14, and setOf keeps this order and
     * folds any repeat. The element type is pinned to KClass<out TypedRealmObject>, so only Realm
     * classes compile here. A class that a listed class's fields refer to must be listed as well,
     * or Realm rejects the schema on open.
     */
    val classes: Set<KClass<out TypedRealmObject>> = setOf<KClass<out TypedRealmObject>>(
        FilterOrdersDiscountCouponEntity::class,
        FilterOrdersFilterDateEntity::class,
        FilterOrdersFilterSelectionItemEntity::class,
        SortOrdersSettingsEntity::class,
        ZalreToCurrencyEntity::class,
        ZalreToRegionEntity::class,
        ZalreToUpdatesEntity::class,
        StoreRealmEntity::class,
        UserAccountRealmEntity::class,
        CustomSurveyBannerCacheEntity::class,
        CustomSurveyBannerEntity::class,
        ZalreToCountryEntity::class,
        FilterStoreOrdersSettingsEntity::class,
        FilterOrdersSettingsEntity::class,
    )
}
