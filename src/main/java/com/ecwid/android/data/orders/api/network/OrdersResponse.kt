/*
 * Describes the JSON of one orders page as nested data classes. The page carries its counters and
 * a list of OrderResponse, and each order nests its items with their files, options and taxes, its
 * people, shipping, fees, discounts, extra fields, surcharges, shipments and UTM data. Nothing
 * here computes anything; the classes only carry values from the JSON reader to the mappers. @Keep
 * stops shrinking from renaming or removing these classes and fields, which a reader that matches
 * JSON keys to field names by reflection relies on. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor for each class.
 */
package com.ecwid.android.data.orders.api.network

import androidx.annotation.Keep
import com.ecwid.android.data.melmevel.api.network.DiscountCouponsResponse
import com.ecwid.android.strings.TruncatedString
import com.google.gson.annotations.SerializedName
import credentials.AuthToken
import java.util.Date

/**
 * One page of the orders list (api/v3/{storeId}/orders): the page position and the orders on it.
 * Every field of the nested objects may be missing from the JSON, so each one is nullable; the
 * mappers (OrderResponseMapper, OrderItemMapper) put in the defaults.
 */
@Keep
data class OrdersResponse(
    val total: Int = 0,
    val count: Int = 0,
    val offset: Int = 0,
    val limit: Int = 0,
    val items: List<OrderResponse> = emptyList()
) {

    /**
     * One order as the server returns it. Every field is nullable with a null default, so a key
     * the JSON omits reads as null and the mappers choose the fallback. Dates come both as Date
     * (createDate, updateDate) and as Long timestamps (createTimestamp, updateTimestamp). The
     * email field is typed AuthToken, like the personal fields of PersonInfo. The discountCoupon
     * field reuses DiscountCouponsResponse.Item, so an order's coupon parses with the same shape
     * as one from the coupons list.
     */
    @Keep
    data class OrderResponse(
        val id: String? = null,
        val orderNumber: Long? = null,
        val vendorOrderNumber: String? = null,
        val publicUid: String? = null,
        val subtotal: Double? = null,
        val usdTotal: Double? = null,
        val total: Double? = null,
        val totalWithoutTax: Double? = null,
        val email: AuthToken? = null,
        val paymentMethod: String? = null,
        val paymentModule: String? = null,
        val paymentParams: Map<String, String>? = null,
        val paymentStatus: String? = null,
        val fulfillmentStatus: String? = null,
        val tax: Double? = null,
        val ipAddress: String? = null,
        val refererUrl: String? = null,
        val globalReferer: String? = null,
        val couponDiscount: Double? = null,
        val volumeDiscount: Double? = null,
        val discount: Double? = null,
        val membershipBasedDiscount: Double? = null,
        val totalAndMembershipBasedDiscount: Double? = null,
        val customerId: Long? = null,
        val customerGroup: String? = null,
        val createDate: Date? = null,
        val updateDate: Date? = null,
        val createTimestamp: Long? = null,
        val updateTimestamp: Long? = null,
        val orderComments: String? = null,
        val trackingNumber: String? = null,
        val externalTransactionId: String? = null,
        val externalTransactionUrl: String? = null,
        val affiliateId: String? = null,
        val hidden: Boolean? = null,
        val creditCardStatus: CreditCardStatus? = null,
        val billingPerson: PersonInfo? = null,
        val shippingPerson: PersonInfo? = null,
        val shippingOption: ShippingOptionInfo? = null,
        val handlingFee: HandlingFeeInfo? = null,
        val privateAdminNotes: TruncatedString? = null,
        val items: List<OrderItem>? = null,
        val discountInfo: List<DiscountInfo>? = null,
        val discountCoupon: DiscountCouponsResponse.Item? = null,
        val colaSendInvoiceToCustomer: Boolean? = null,
        val pickupTime: Date? = null,
        val taxesOnShipping: List<TaxOnShipping?>? = null,
        val refererId: String? = null,
        val disableAllCustomerNotifications: Boolean? = null,
        val externalFulfillment: Boolean? = null,
        val externalOrderId: String? = null,
        val latestShipDate: Date? = null,
        val latestDeliveryDate: Date? = null,
        val orderExtraFields: List<OrderExtraField>? = null,
        val customSurcharges: List<CustomSurcharge>? = null,
        val shipments: List<Shipments>? = null,
        val shippingLabelAvailableForShipment: Boolean? = null,
        val giftCardRedemption: Double? = null,
        val totalBeforeGiftCardRedemption: Double? = null,
        val giftCardDoubleSpending: Boolean? = null,
        val pricesIncludeTax: Boolean? = null,
        val customerTaxId: String? = null,
        val utmData: UtmData? = null,
        val utmDataSets: List<UtmData>? = null
    )

    /**
     * One line of an order. The files, selectedOptions and taxes lists declare nullable elements,
     * so a reader has to allow for a null entry as well as a null list. The quantity field is a
     * Long while quantityInStock is a Double.
     */
    @Keep
    data class OrderItem(
        val id: Long? = null,
        val productId: Long? = null,
        val categoryId: Long? = null,
        val price: Double? = null,
        val productPrice: Double? = null,
        val weight: Double? = null,
        val sku: String? = null,
        val quantity: Long? = null,
        val shortDescription: String? = null,
        val tax: Double? = null,
        val shipping: Double? = null,
        val quantityInStock: Double? = null,
        val name: String? = null,
        val tangible: Boolean? = null,
        val trackQuantity: Boolean? = null,
        val fixedShippingRateOnly: Boolean? = null,
        val imageUrl: String? = null,
        val smallThumbnailUrl: String? = null,
        val fixedShippingRate: Double? = null,
        val digital: Boolean? = null,
        val productAvailable: Boolean? = null,
        val couponApplied: Boolean? = null,
        val subscriptionId: Long? = null,
        val files: List<OrderItemFile?>? = null,
        val selectedOptions: List<OrderItemOption?>? = null,
        val taxes: List<OrderItemTax?>? = null,
        val productDimensions: ProductDimensions? = null,
        val isShippingRequired: Boolean? = null,
        val discountsAllowed: Boolean? = null,
        val giftCard: Boolean? = null,
        val taxable: Boolean? = null,
        val isPreorder: Boolean? = null
    )

    /**
     * A file attached to an ordered item, with its download counts, expiry and two links (adminUrl
     * and customerUrl).
     */
    @Keep
    data class OrderItemFile(
        val productFileId: Long? = null,
        val maxDownloads: Long? = null,
        val remainingDownloads: Long? = null,
        val expire: Date? = null,
        val name: String? = null,
        val description: String? = null,
        val size: Long? = null,
        val adminUrl: String? = null,
        val customerUrl: String? = null
    )

    /**
     * A selected option of an ordered item, read as a single value and also as the valuesArray and
     * selections lists. Its files list may contain null entries.
     */
    @Keep
    data class OrderItemOption(
        val name: String? = null,
        val value: String? = null,
        val type: String? = null,
        val valuesArray: List<String>? = null,
        val selections: List<SelectionInfo>? = null,
        val files: List<OrderItemOptionFile?>? = null
    )

    /**
     * One picked choice with its price modifier. UpdateOrderItemOptionSelection writes these same
     * three JSON keys back under other property names (option, operator, selectionType).
     */
    @Keep
    data class SelectionInfo(
        val selectionTitle: String? = null,
        val selectionModifier: Double? = null,
        val selectionModifierType: String? = null
    )

    /**
     * A file uploaded for an option: id, name, size and url.
     */
    @Keep
    data class OrderItemOptionFile(
        val id: Long? = null,
        val name: String? = null,
        val size: Long? = null,
        val url: String? = null
    )

    /**
     * One tax on an item: value and total, plus the parts charged on the discounted subtotal and
     * on shipping.
     */
    @Keep
    data class OrderItemTax(
        val name: String? = null,
        val value: Double? = null,
        val total: Double? = null,
        val taxOnDiscountedSubtotal: Double? = null,
        val taxOnShipping: Double? = null
    )

    /**
     * The item's size as read. All three fields are nullable here, while UpdateOrderItemDimensions
     * takes non-null Doubles, so a missing side must be filled in before an update can carry it.
     */
    @Keep
    data class ProductDimensions(
        val length: Double? = null,
        val width: Double? = null,
        val height: Double? = null
    )

    /**
     * The address and CVV check messages of a card payment, kept as text.
     */
    @Keep
    data class CreditCardStatus(
        val avsMessage: String? = null,
        val cvvMessage: String? = null
    )

    /**
     * A billing or shipping address, also a customer's saved address. The personal fields come
     * wrapped so that they never show in logs.
     */
    @Keep
    data class PersonInfo(
        val name: AuthToken? = null,
        val companyName: AuthToken? = null,
        val email: AuthToken? = null,
        val street: AuthToken? = null,
        val city: AuthToken? = null,
        val postalCode: AuthToken? = null,
        val countryCode: String? = null,
        val countryName: String? = null,
        val stateOrProvinceCode: String? = null,
        val stateOrProvinceName: String? = null,
        val phone: AuthToken? = null,
        val note: String? = null,
        val defaultAddress: Boolean? = null
    )

    /**
     * How the order is delivered, as read. ShippingOption writes its method under the same
     * "shippingMethodName" key, but it sends pickup as markAsPickup rather than isPickup.
     */
    @Keep
    data class ShippingOptionInfo(
        val shippingMethodName: String? = null,
        val shippingRate: Double? = null,
        val estimatedTransitTime: String? = null,
        val shippingCarrierName: String? = null,
        val isPickup: Boolean? = null,
        val pickupInstruction: String? = null,
        val fulfillmentType: String? = null
    )

    /**
     * The read form of the handling fee. HandlingFee sends only name and value, so description is
     * not written back by an update.
     */
    @Keep
    data class HandlingFeeInfo(
        val name: String? = null,
        val value: Double? = null,
        val description: String? = null
    )

    /**
     * One discount applied to the order; type and base stay as the API's strings.
     */
    @Keep
    data class DiscountInfo(
        val value: Double? = null,
        val type: String? = null,
        val base: String? = null,
        val orderTotal: Double? = null,
        val description: String? = null
    )

    /**
     * One tax charged on shipping, with its value and total.
     */
    @Keep
    data class TaxOnShipping(
        val name: String? = null,
        val value: Double? = null,
        val total: Double? = null
    )

    /**
     * A checkout extra field. It is read from orders and also sent with a new order
     * (UpdateOrder.extraFields), where [field] is the field's id.
     */
    @Keep
    data class OrderExtraField(
        @SerializedName("id")
        val field: String? = null,
        val name: String? = null,
        val value: String? = null,
        @SerializedName("orderDetailsDisplaySection")
        val display: String? = null,
        val title: String? = null,
        val orderBy: String? = null,
        val customerInputType: String? = null
    ) {
        // The field property carries the JSON key "id". This getter has no backing field, so
        // Kotlin code reads it as id, but a reflection reader never sees a second "id" to fill or
        // write.
        val id: String?
            get() = this.field

        // Same arrangement as id: display holds the "orderDetailsDisplaySection" key and this
        // getter only reads it.
        val orderDetailsDisplaySection: String?
            get() = display
    }

    /**
     * Has the same fields as UpdateCustomSurcharge, so a read surcharge can be sent back field by
     * field.
     */
    @Keep
    data class CustomSurcharge(
        val id: String? = null,
        val value: Double? = null,
        val type: String? = null,
        val total: Double? = null,
        val description: String? = null,
        val descriptionTranslated: String? = null,
        val taxable: Boolean? = null
    )

    /**
     * A shipment's id; created stays as text, not a Date.
     */
    @Keep
    data class Shipments(
        val id: String? = null,
        val created: String? = null
    )

    /**
     * One set of UTM values. An order carries a single utmData and also the list utmDataSets. Here
     * timestamp is a plain Long.
     */
    @Keep
    data class UtmData(
        val source: String? = null,
        val medium: String? = null,
        val campaign: String? = null,
        val timestamp: Long? = null
    )
}
