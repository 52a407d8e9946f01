/*
 * Converts the order editor state into the UpdateOrder request body for the orders API. One
 * function reads the selected items, customer, shipping and payment data and maps each into its
 * network type. isSandbox switches address mapping to the null-tolerant variant and drops a
 * discount the user did not edit. Whether orderId is set decides how the customer id is converted
 * and whether platform extra fields are attached. An empty item selection is replaced by a single
 * placeholder item, which also makes the shipping option fall back to an empty one.
 */
package app.orders.mapping2

import app.core2.NumberUtils
import app.di10.AppResources
import app.orders.mapping.OrderItem
import app.resources.StringResources
import com.ecwid.android.data.orders.api.network.OrdersResponse
import com.ecwid.android.data.orders.api.network.objects.HandlingFee
import com.ecwid.android.data.orders.api.network.objects.OrderDiscountCoupon
import com.ecwid.android.data.orders.api.network.objects.OrderDiscountInfo
import com.ecwid.android.data.orders.api.network.objects.PersonInfo
import com.ecwid.android.data.orders.api.network.objects.ShippingOption
import com.ecwid.android.data.orders.api.network.objects.UpdateCustomSurcharge
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import com.ecwid.android.data.orders.api.network.objects.UpdateOrderItem
import com.ecwid.android.data.orders.api.network.objects.UpdateOrderItemDimensions
import com.ecwid.android.data.orders.api.network.objects.UpdateOrderItemOption
import com.ecwid.android.data.orders.api.network.objects.UpdateOrderItemOptionSelection
import com.ecwid.android.data.orders.api.network.objects.UpdateOrderItemTax
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import order.editor.OrderEditorState

/**
 * Builds the whole request in one expression and reads string resources for the default handling
 * fee name and the application name.
 */
fun toUpdateOrder(state: OrderEditorState, isSandbox: Boolean): UpdateOrder {
    // Alias of state; every read below goes through it except pricesIncludeTax at the end.
    val secondStepState = state
    // With nothing selected, one item with sku "1" and isMarketplaceItem false is sent, so the
    // item list is never empty. Its false flag makes the shipping-option check below pick the
    // empty method with rate 0.0.
    val items =
        secondStepState.selectedOrderItems.takeUnless { it.isEmpty() }
            ?: listOf(OrderItem(sku = "1", isMarketplaceItem = false))

    // bdo is null when there is no customer data, which leaves customerEmail, groupId and
    // groupName null.
    val bdo = secondStepState.customerData?.customer
    // With orderId set, the customer id is converted through NumberUtils.toLongOrZero. With
    // orderId null, the let is skipped and the raw customerId from the customer is sent.
    val customerId = secondStepState.orderId?.let {
        NumberUtils.toLongOrZero(bdo?.customerId)
    } ?: bdo?.customerId
    val paymentData = secondStepState.paymentData

    // An Undefined fulfillment status is sent as null. Tracking number and payment message are
    // trimmed. Sandbox maps both addresses with fromOrderAddressOrNull, other modes with
    // fromOrderAddress. A blank handling fee name is replaced by the localized default.
    val update = UpdateOrder(
        fulfillmentStatus = secondStepState
            .fulfillmentStatus
            .takeIf { it != FulfillmentStatus.Undefined }
            ?.jsonName(),
        trackingNumber = secondStepState
            .shippingData
            .trackingNumber
            .trim(),
        customerEmail = bdo?.email,
        customerId = customerId,
        groupId = bdo?.group?.id,
        groupName = bdo?.group?.displayName,
        shipTo = if (isSandbox) PersonInfo.fromOrderAddressOrNull(secondStepState.shippingData.shippingAddress)
        else PersonInfo.fromOrderAddress(secondStepState.shippingData.shippingAddress),
        billTo = if (isSandbox) PersonInfo.fromOrderAddressOrNull(paymentData.billingAddress)
        else PersonInfo.fromOrderAddress(paymentData.billingAddress),
        paymentMessage = paymentData.paymentMethod.trim(),
        handlingFee = HandlingFee(
            secondStepState.shippingData.handlingFeeName.takeUnless { it.isBlank() }
                ?: AppResources.getString(StringResources.orderEditorV2_handlingFee),
            secondStepState.shippingData.handlingFee,
        ),
        shippingOption = if (items.any { it.isMarketplaceItem != false }) {
            // Any item not marked false (a null counts as shipped) sends the real shipping data;
            // only the placeholder item, marked false, sends an empty method with rate 0.0.
            ShippingOption(
                shippingMethod = secondStepState.shippingData.shippingMethod,
                shippingRate = secondStepState.shippingData.shippingCost,
                markAsPickup = secondStepState.shippingData.shippingOption?.isPickup,
                fulfillmentType = secondStepState.shippingData.shippingOption?.fulfillmentType,
            )
        } else ShippingOption(shippingMethod = "", shippingRate = 0.0),
        /** Скидка.
         * При isSandbox скидка не отправляется, если она не была изменена пользователем.
         */
        discount = paymentData.discount.takeIf {
            // Worked cases: sandbox with no user edit gives null; sandbox with a user edit sends
            // the value; outside sandbox the discount is always passed through, even when it is
            // null.
            paymentData.discountChangedByUser || !isSandbox
        },
        /** Детали скидок */
        orderDiscountInfo = if (paymentData.discount != null && paymentData.discountChangedByUser) {
            // A user-edited discount of 5.0 yields one ABS entry of 5.0 in either mode. An
            // unedited or null discount sends no entry.
            listOf(OrderDiscountInfo(value = paymentData.discount, type = "ABS"))
        } else null,
        orderDiscountCoupon = secondStepState.discountCouponCode?.let { OrderDiscountCoupon(code = it) },
        couponDiscount = secondStepState.couponDiscount,
        volumeDiscount = secondStepState.volumeDiscount,
        membershipBasedDiscount = secondStepState.membershipBasedDiscount,
        totalAndMembershipDiscount = secondStepState.totalAndMembershipBasedDiscount,
        taxes = paymentData.taxes,
        subtotal = secondStepState.orderTotal.subtotal,
        total = secondStepState.orderTotal.total,
        orderItems = items.map { item ->
            val isMarketplaceItem = item.isMarketplaceItem ?: false
            // The null-as-false flag drives only marketplaceBasePrice and itemDimensions. The raw
            // nullable flag is still sent as isMarketplaceItem.
            UpdateOrderItem(
                id = item.id,
                amount = item.quantity,
                name = item.name,
                price = item.price,
                shortDescription = item.shortDescription,
                author = item.author,
                sku = item.sku,
                productId = item.productId,
                recurringEnabled = item.recurringEnabled,
                entityType = item.entityType,
                productOptionSetId = item.productOptionSetId,
                taxes = item.taxes.items.map { tax ->
                    UpdateOrderItemTax(
                        id = tax.id,
                        name = tax.name,
                        value = tax.value,
                        orderItemId = tax.orderItemId,
                        taxPercentage = tax.taxPercentage,
                    )
                },
                itemOptions = item.options.items.map { option ->
                    UpdateOrderItemOption(
                        name = option.name,
                        value = option.value,
                        selections = option.selections?.map { selection ->
                            UpdateOrderItemOptionSelection(
                                option = selection.value,
                                operator = selection.priceModifier,
                                selectionType = selection.priceModifierType?.jsonName(),
                            )
                        },
                        type = option.type,
                    )
                },
                isMarketplaceItem = item.isMarketplaceItem,
                productUniqueReference = item.productUniqueReference,
                globalProductUniqueReference = item.globalProductUniqueReference,
                marketplaceBasePrice = item.price.takeIf { isMarketplaceItem },
                itemDimensions = item.productDimensions?.takeIf {
                    // Dimensions go out only for marketplace items with length, width and height
                    // all present. This check is what keeps the non-null assertions below from
                    // throwing.
                    isMarketplaceItem && it.run { length != null && width != null && height != null }
                }?.run {
                    // Inside run the receiver is the product dimensions, so length, width and
                    // height are its own fields.
                    UpdateOrderItemDimensions(
                        length = length!!,
                        width = width!!,
                        height = height!!,
                    )
                },
                isDelivered = item.isDelivered,
                packageNumber = item.packageNumber,
                productCode = item.productCode,
                regionServiceProductCode = item.regionServiceProductCode,
            )
        },
        shippingDate = secondStepState.shippingData.pickupDateTime,
        extraFields = if (secondStepState.orderId != null) {
            // For an existing order (orderId set), extraFields is sent as null.
            null
        } else {
            // A new order gets two fixed extra fields, ordered by orderBy "1" and "2": the Android
            // platform marker and the application name from resources.
            listOf(
                OrdersResponse.OrderExtraField(
                    field = "platform",
                    name = "Platform",
                    value = "Android",
                    display = "",
                    title = "",
                    orderBy = "1",
                ),
                OrdersResponse.OrderExtraField(
                    field = "application_type",
                    name = "Application Type",
                    value = AppResources.getStringResource(StringResources.application_name),
                    display = "",
                    title = "",
                    orderBy = "2",
                ),
            )
        },
        customSurcharges = if (paymentData.customSurcharges.isNotEmpty()) {
            // An empty surcharge list is sent as null rather than as an empty list. Otherwise each
            // surcharge is copied field by field into its update type.
            paymentData.customSurcharges
                .map {
                    UpdateCustomSurcharge(
                        id = it.id,
                        value = it.value,
                        type = it.type,
                        total = it.total,
                        description = it.description,
                        descriptionTranslated = it.descriptionTranslated,
                        taxable = it.taxable,
                    )
                }
        } else null,
        isTaxIncluded = state.pricesIncludeTax,
    )

    return update
}
