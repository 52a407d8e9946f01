package app.orders

import com.ecwid.android.data.orders.filters.FilterStoreOrdersSettingsEntity
import com.ecwid.android.data.orders.objects.FilterDateMapper
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.ui.order.FilterOrdersCouponItem
import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import com.ecwid.android.ui.order.items.OrderFulfillmentType
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.SafeEnumUtils
import app.core2.MapUtils
import app.coupons.DiscountTypes
import predicates.equalToText
import app.orders.model.OrderSortField
import app.orders.model.PageRequest
import app.orders.model.SortDirection
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Reads the stored order-list settings for one store and maps each record into
 * FilterStoreOrdersSettings.
 */
class StoreOrdersSettingsMapper(
    private val storeId: String
) : Function1<tl0.e_2, List<FilterStoreOrdersSettings>> {

    override fun invoke(instance: tl0.e_2): List<FilterStoreOrdersSettings> {
        return instance.query(FilterStoreOrdersSettingsEntity::class, "TRUEPREDICATE")
            .equalToText("storeId", storeId)
            .find()
            .map { entity ->
                val id = entity.id
                val entityStoreId = entity.storeId
                val orderEntity = entity.sortSettings
                // With no sort settings stored, pageRequest stays null; the defaults below apply
                // only when a sort record exists.
                val pageRequest = if (orderEntity != null) {
                    // Unknown enum names are reported and fall back to the default value
                    val sortFieldName = orderEntity.sortField
                    // A null name falls back to the default without a report. Matching is exact
                    // and case-sensitive, so "date" does not match DATE.
                    val parsedSortField = if (sortFieldName != null) {
                        val found = OrderSortField.values().firstOrNull {
                            it.name.equals(sortFieldName, ignoreCase = false)
                        }
                        if (found == null) {
                            NonFatalExceptionsManager.report(
                                SafeEnumUtils.UnknownEnumValueException(OrderSortField::class.java, sortFieldName)
                            )
                        }
                        found
                    } else {
                        null
                    }
                    // Falls back to sorting by date.
                    val sortField = parsedSortField ?: OrderSortField.DATE
                    val sortDirectionName = orderEntity.sortDirection
                    val parsedSortDirection = if (sortDirectionName != null) {
                        val found = SortDirection.values().firstOrNull {
                            it.name.equals(sortDirectionName, ignoreCase = false)
                        }
                        if (found == null) {
                            NonFatalExceptionsManager.report(
                                SafeEnumUtils.UnknownEnumValueException(SortDirection::class.java, sortDirectionName)
                            )
                        }
                        found
                    } else {
                        null
                    }
                    // Falls back to descending order.
                    val sortDirection = parsedSortDirection ?: SortDirection.DESCENDING
                    PageRequest(sortField, sortDirection)
                } else {
                    null
                }
                val filterEntity = entity.filterSettings
                // With no filter record stored, the no-argument FilterOrdersSettings is used.
                val filterSettings = if (filterEntity != null) {
                    val filterDate = filterEntity.filterDate?.let { FilterDateMapper.toFilterDate(it) }
                    // Stored status names are mapped back through each enum's realmNames table.
                    val paymentStatuses = filterEntity.paymentStatuses.map { name ->
                        PaymentStatus.fromWireName(name, PaymentStatus.realmNames)
                    }
                    val dorviLia = filterEntity.dorviLia.map { name ->
                        FulfillmentStatus.fromWireName(name, FulfillmentStatus.realmNames)
                    }
                    // An id that matches no fulfillment type becomes DELIVERY, with no report,
                    // unlike the sort enums.
                    val fulfillmentTypes = filterEntity.fulfillmentTypes.map { typeId ->
                        OrderFulfillmentType.values().firstOrNull { it.id == typeId.toInt() }
                            ?: OrderFulfillmentType.DELIVERY
                    }
                    val deliveryOrPickUpDate =
                        filterEntity.deliveryOrPickUpDate?.let { FilterDateMapper.toFilterDate(it) }
                    // A null name becomes an empty string, and the selected flag is kept as
                    // stored.
                    val paymentMethods = filterEntity.paymentMethods.map { entityItem ->
                        FilterOrdersSelectionItem(entityItem.name.orEmpty(), entityItem.selected)
                    }
                    val shippingMethods = filterEntity.shippingMethods.map { entityItem ->
                        FilterOrdersSelectionItem(entityItem.name.orEmpty(), entityItem.selected)
                    }
                    val trackingNumberItems = filterEntity.trackingNumberItems.map { entityItem ->
                        FilterOrdersSelectionItem(entityItem.name.orEmpty(), entityItem.selected)
                    }
                    val hasTip = filterEntity.hasTip
                    val hasDiscount = filterEntity.hasDiscount
                    val hasComments = filterEntity.hasComments
                    val hasCustomField = filterEntity.hasCustomField
                    val hasCustomerStaffNote = filterEntity.hasCustomerStaffNote
                    // The coupon type is found by reverse lookup of its stored value, and unknown
                    // values become DiscountTypes.fallback. The discount is rebuilt from
                    // unscaled value and scale: 1250 with scale 2 gives 12.50.
                    val melmeVel = filterEntity.melmeVel.map { couponEntity ->
                        FilterOrdersCouponItem(
                            couponEntity.name.orEmpty(),
                            MapUtils.findKeyByValue(
                                DiscountTypes.realmNames,
                                couponEntity.type,
                                DiscountTypes.fallback
                            ),
                            BigDecimal(
                                BigInteger.valueOf(couponEntity.discountUnscaledValue),
                                couponEntity.discountScale
                            )
                        )
                    }
                    // Arguments are positional. hasComments comes before trackingNumberItems here,
                    // so any reordering must follow the constructor, not the order the values were
                    // read.
                    FilterOrdersSettings(
                        filterDate,
                        paymentStatuses,
                        dorviLia,
                        fulfillmentTypes,
                        deliveryOrPickUpDate,
                        paymentMethods,
                        shippingMethods,
                        hasComments,
                        trackingNumberItems,
                        melmeVel,
                        hasDiscount,
                        hasTip,
                        hasCustomField,
                        hasCustomerStaffNote
                    )
                } else {
                    FilterOrdersSettings()
                }
                FilterStoreOrdersSettings(
                    id,
                    entityStoreId,
                    pageRequest,
                    filterSettings
                )
            }
    }
}
