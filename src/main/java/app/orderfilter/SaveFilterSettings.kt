/*
 * Converts domain filter settings into a tree of Realm entities and writes them to the settings
 * Realm. The whole tree is built outside the write block, and only the finished entity is passed
 * to UploadingImageRealmWriter inside writeRealm. Null settings build nothing and skip the write.
 */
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
        val settingsEntity = settings?.let { storeSettings ->
            FilterStoreOrdersSettingsEntity().apply {
                // These are the same two fields CheckFilterNameExists matches on, so a filter
                // saved here can be found there.
                storeId = storeSettings.storeId
                filterName = storeSettings.filterName
                // Sort settings are optional and stay null when absent. Field and direction are
                // stored by enum name, so renaming a constant changes the stored text.
                sortSettings = storeSettings.sortOrdersSettings?.let { sort ->
                    SortOrdersSettingsEntity().apply {
                        sortBy = sort.field.name
                        sortType = sort.direction.name
                    }
                }
                // filter is not nullable, so filter settings are always built, unlike sort
                // settings.
                filterSettings = storeSettings.filter.let { filter ->
                    FilterOrdersSettingsEntity().apply {
                        // Both date ranges go through fromFilterDate, so they share one stored
                        // format.
                        createOrderDate = FilterOrdersFilterDateEntity.fromFilterDate(filter.createOrderDate)
                        // Statuses are stored by realmName and fulfillment types by id, each
                        // appended in the filter's order.
                        paymentStatuses.addAll(filter.paymentStatuses.map { status -> status.realmName() })
                        // Fulfillment statuses are stored in dorviLia, not in a field named after
                        // them.
                        dorviLia.addAll(filter.fulfillmentStatuses.map { status -> status.realmName() })
                        fulfillmentTypes.addAll(filter.fulfillmentTypes.map { type -> type.id })
                        deliveryDate = FilterOrdersFilterDateEntity.fromFilterDate(filter.deliveryDate)
                        // Each shipping method, carrier field and payment method gets its own
                        // selection entity, in the same order as the filter lists.
                        shippingMethodNames.addAll(filter.shippingMethodNames.map { item -> FilterOrdersFilterSelectionItemEntity(item) })
                        carrierFields.addAll(filter.carrierFields.map { item -> FilterOrdersFilterSelectionItemEntity(item) })
                        paymentMethodNames.addAll(filter.paymentMethodNames.map { item -> FilterOrdersFilterSelectionItemEntity(item) })
                        // The five boolean flags are copied unchanged.
                        withoutTrackingNumber = filter.withoutTrackingNumber
                        hasDiscount = filter.hasDiscount
                        hasTips = filter.hasTips
                        hasCustomerComments = filter.hasCustomerComments
                        hasStaffNote = filter.hasStaffNote
                        // Each coupon gets its own entity, appended in list order.
                        coupons.addAll(filter.coupons.map { coupon ->
                            FilterOrdersDiscountCouponEntity().apply {
                                code = coupon.code
                                // Unmapped coupon types are stored under the fallback type's name
                                discountType = DiscountTypes.realmNames[coupon.type] ?: DiscountTypes.fallback.name
                                // The discount is stored as its unscaled value and scale
                                // rather than as one number.
                                val parts = DecimalSplitter.split(coupon.discountValue)
                                // Scale and unscaled value must be read back together to rebuild
                                // the discount.
                                discountScale = parts.scale
                                discountUnscaledValue = parts.unscaledValue
                            }
                        })
                    }
                }
            }
        }
        // settingsEntity is null only when settings was null, and then the method returns without
        // writing or signaling anything.
        if (settingsEntity != null) {
            // This writes to the settings Realm that CheckFilterNameExists reads.
            LegacyRealm.writeRealm(RealmHelper.getSettingsRealm()) {
                UploadingImageRealmWriter.write(it, settingsEntity)
            }
        }
    }
}
