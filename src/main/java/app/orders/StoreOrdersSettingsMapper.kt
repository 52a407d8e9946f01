/*
 * Loads every saved order-filter record for one store and turns each into a
 * FilterStoreOrdersSettings holding its name, store id, sort request and filter settings. Each
 * record passes through two independent branches. The sort settings become a PageRequest or null,
 * and the filter settings become a FilterOrdersSettings or its default. Stored strings and ids are
 * mapped back to enums: unknown sort names are reported and replaced by defaults, while unknown
 * fulfillment type ids silently become DELIVERY.
 */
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
import app.realm.predicates.equalTo
import app.orders.model.OrderSortField
import app.orders.model.PageRequest
import app.orders.model.SortDirection
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Holds only the store id; each call runs a fresh query and builds new objects.
 */
class StoreOrdersSettingsMapper(
    private val storeId: String
) : Function1<tl0.e_2, List<FilterStoreOrdersSettings>> {

    override fun invoke(instance: tl0.e_2): List<FilterStoreOrdersSettings> {
        // TRUEPREDICATE matches every record, so the storeId condition is the only filter. A store
        // with no saved records gives an empty list.
        return instance.query(FilterStoreOrdersSettingsEntity::class, "TRUEPREDICATE")
            .equalTo("storeId", storeId)
            .find()
            .map { entity ->
                val id = entity.filterName
                val entityStoreId = entity.storeId
                val orderEntity = entity.sortSettings
                // A record without sort settings gets a null PageRequest rather than a default
                // one.
                val pageRequest = if (orderEntity != null) {
                    // Unknown enum names are reported and fall back to the default value
                    val sortFieldName = orderEntity.sortBy
                    val parsedSortField = if (sortFieldName != null) {
                        // The comparison is case-sensitive on the enum name, so a stored name that
                        // differs from an OrderSortField name only in letter case is not found and
                        // gets reported.
                        val found = OrderSortField.values().firstOrNull {
                            it.name.equals(sortFieldName, ignoreCase = false)
                        }
                        if (found == null) {
                            NonFatalExceptionsManager.recordNonFatal(
                                SafeEnumUtils.UnknownEnumValueException(OrderSortField::class.java, sortFieldName)
                            )
                        }
                        // found may still be null here. A missing name and an unknown name both
                        // fall back below, but only the unknown one was reported.
                        found
                    } else {
                        null
                    }
                    // For example, a sortBy of null or an unrecognised name both give DATE.
                    val sortField = parsedSortField ?: OrderSortField.DATE
                    val sortDirectionName = orderEntity.sortType
                    val parsedSortDirection = if (sortDirectionName != null) {
                        // This is the same case-sensitive lookup and reporting as for the sort
                        // field, applied to SortDirection.
                        val found = SortDirection.values().firstOrNull {
                            it.name.equals(sortDirectionName, ignoreCase = false)
                        }
                        if (found == null) {
                            NonFatalExceptionsManager.recordNonFatal(
                                SafeEnumUtils.UnknownEnumValueException(SortDirection::class.java, sortDirectionName)
                            )
                        }
                        found
                    } else {
                        null
                    }
                    // A missing or unknown sortType gives DESCENDING, so a record with both names
                    // null yields PageRequest(DATE, DESCENDING).
                    val sortDirection = parsedSortDirection ?: SortDirection.DESCENDING
                    PageRequest(sortField, sortDirection)
                } else {
                    null
                }
                val filterEntity = entity.filterSettings
                val filterSettings = if (filterEntity != null) {
                    // A null createOrderDate stays null instead of being mapped.
                    val filterDate = filterEntity.createOrderDate?.let { FilterDateMapper.toFilterDate(it) }
                    // Each stored name is resolved through PaymentStatus.fromValue, using the
                    // realmNames table.
                    val paymentStatuses = filterEntity.paymentStatuses.map { name ->
                        PaymentStatus.fromValue(name, PaymentStatus.realmNames)
                    }
                    // Fulfillment names are read from dorviLia and resolved through
                    // FulfillmentStatus.fromWireName with its realmNames table.
                    val fulfillmentStatuses = filterEntity.dorviLia.map { name ->
                        FulfillmentStatus.fromWireName(name, FulfillmentStatus.realmNames)
                    }
                    // Each stored id is converted with toInt and matched on
                    // OrderFulfillmentType.id. An id with no match becomes DELIVERY without any
                    // report, unlike the sort fields.
                    val fulfillmentTypes = filterEntity.fulfillmentTypes.map { typeId ->
                        OrderFulfillmentType.values().firstOrNull { it.id == typeId.toInt() }
                            ?: OrderFulfillmentType.DELIVERY
                    }
                    // As with the creation date, a null deliveryDate stays null.
                    val deliveryOrPickUpDate =
                        filterEntity.deliveryDate?.let { FilterDateMapper.toFilterDate(it) }
                    // A null item text becomes an empty string, and the nullable flag is copied
                    // unchanged. Shipping methods and carrier fields below are built the same way.
                    val paymentMethods = filterEntity.paymentMethodNames.map { entityItem ->
                        FilterOrdersSelectionItem(entityItem.text.orEmpty(), entityItem.isNullableItem)
                    }
                    val shippingMethods = filterEntity.shippingMethodNames.map { entityItem ->
                        FilterOrdersSelectionItem(entityItem.text.orEmpty(), entityItem.isNullableItem)
                    }
                    val carrierFields = filterEntity.carrierFields.map { entityItem ->
                        FilterOrdersSelectionItem(entityItem.text.orEmpty(), entityItem.isNullableItem)
                    }
                    // The five boolean flags are copied from the entity unchanged.
                    val hasTips = filterEntity.hasTips
                    val hasDiscount = filterEntity.hasDiscount
                    val withoutTrackingNumber = filterEntity.withoutTrackingNumber
                    val hasCustomerComments = filterEntity.hasCustomerComments
                    val hasStaffNote = filterEntity.hasStaffNote
                    // The coupon type is found by reverse lookup of its stored value, and unknown
                    // values become DiscountTypes.fallback. The discount is rebuilt from
                    // unscaled value and scale: 1250 with scale 2 gives 12.50.
                    val discountCoupons = filterEntity.coupons.map { couponEntity ->
                        FilterOrdersCouponItem(
                            couponEntity.code.orEmpty(),
                            MapUtils.findKeyByValue(
                                DiscountTypes.realmNames,
                                couponEntity.discountType,
                                DiscountTypes.fallback
                            ),
                            BigDecimal(
                                BigInteger.valueOf(couponEntity.discountUnscaledValue),
                                couponEntity.discountScale
                            )
                        )
                    }
                    // Arguments are positional, in the constructor's order.
                    FilterOrdersSettings(
                        filterDate,
                        paymentStatuses,
                        fulfillmentStatuses,
                        fulfillmentTypes,
                        deliveryOrPickUpDate,
                        shippingMethods,
                        carrierFields,
                        withoutTrackingNumber,
                        paymentMethods,
                        discountCoupons,
                        hasDiscount,
                        hasTips,
                        hasCustomerComments,
                        hasStaffNote
                    )
                } else {
                    // A record without filter settings gets the default FilterOrdersSettings
                    // rather than null, unlike the sort branch.
                    FilterOrdersSettings()
                }
                // The id is taken from filterName, so the saved filter's name serves as its
                // identifier in the result.
                FilterStoreOrdersSettings(
                    id,
                    entityStoreId,
                    pageRequest,
                    filterSettings
                )
            }
    }
}
