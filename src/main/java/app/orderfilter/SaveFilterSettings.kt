package app.orderfilter

import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import com.ecwid.android.data.orders.filters.FilterOrdersDiscountCouponEntity
import com.ecwid.android.data.orders.filters.FilterOrdersFilterDateEntity
import com.ecwid.android.data.orders.filters.FilterOrdersFilterSelectionItemEntity
import com.ecwid.android.data.orders.filters.FilterOrdersSettingsEntity
import com.ecwid.android.data.orders.filters.FilterStoreOrdersSettingsEntity
import com.ecwid.android.data.orders.filters.SortOrdersSettingsEntity
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import app.coupons.DiscountTypes
import decimals.DecimalSplitter
import storage.UploadingImageRealmWriter

class SaveFilterSettings(private val settings: FilterStoreOrdersSettings?) {

    suspend operator fun invoke() {
        // Null settings build no entity, and nothing is written.
        val settingsEntity = settings?.let { storeSettings ->
            FilterStoreOrdersSettingsEntity().apply {
                storeId = storeSettings.storeId
                filterName = storeSettings.filterName
                // A missing sort or filter section stays null rather than becoming an empty
                // entity.
                sortSettings = storeSettings.sortSettings?.let { sort ->
                    SortOrdersSettingsEntity().apply {
                        // Sort field and direction are stored by enum constant name, so renaming
                        // those constants changes the stored strings.
                        sortBy = sort.sortBy.name
                        sortDirection = sort.sortDirection.name
                    }
                }
                filterSettings = storeSettings.filterSettings?.let { filter ->
                    FilterOrdersSettingsEntity().apply {
                        createdDate = FilterOrdersFilterDateEntity.create(filter.createdDate)
                        // Statuses are stored by realmName and fulfillment types by id, not as
                        // objects.
                        paymentStatuses.addAll(filter.paymentStatuses.map { status -> status.realmName() })
                        dorviLia.addAll(filter.dorviLia.map { status -> status.realmName() })
                        fulfillmentTypes.addAll(filter.fulfillmentTypes.map { type -> type.id })
                        updatedDate = FilterOrdersFilterDateEntity.create(filter.updatedDate)
                        // Each payment method, shipping method and customer group gets its own
                        // selection entity, in the same order as the filter lists.
                        paymentMethods.addAll(filter.paymentMethods.map { item -> FilterOrdersFilterSelectionItemEntity(item) })
                        shippingMethods.addAll(filter.shippingMethods.map { item -> FilterOrdersFilterSelectionItemEntity(item) })
                        customerGroups.addAll(filter.customerGroups.map { item -> FilterOrdersFilterSelectionItemEntity(item) })
                        totalFrom = filter.totalFrom
                        totalTo = filter.totalTo
                        customerQuery = filter.customerQuery
                        itemsFrom = filter.itemsFrom
                        itemsTo = filter.itemsTo
                        coupons.addAll(filter.coupons.map { coupon ->
                            FilterOrdersDiscountCouponEntity().apply {
                                code = coupon.code
                                // Unmapped coupon types are stored under the fallback type's name
                                type = DiscountTypes.realmNames[coupon.type] ?: DiscountTypes.fallback.name
                                // The discount is stored as separate integer and fractional parts
                                // rather than as one number.
                                val parts = DecimalSplitter.split(coupon.discount)
                                fractionalPart = parts.fractionalPart
                                integerPart = parts.integerPart
                            }
                        })
                    }
                }
            }
        }
        // The write goes to the settings realm, the same one CheckFilterNameExists reads.
        if (settingsEntity != null) {
            LegacyRealm.writeRealm(RealmHelper.getSettingsRealm()) {
                UploadingImageRealmWriter.write(it, settingsEntity)
            }
        }
    }
}
