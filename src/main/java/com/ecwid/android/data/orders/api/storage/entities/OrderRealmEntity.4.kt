/*
 * Holds one order as a Realm object keyed by its id, with its store id, amounts, people, shipment
 * and payment details, item and gift-card lists, statuses and timestamps. toResult turns the
 * stored record into the Order model through OrderMapper. The companion holds a separate
 * OrderRealmEntityMapper typed over Order and this entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.CreditCardStatusRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.HandlingFeeRealmEntity
import com.ecwid.android.data.orders.objects.Order
import conversion.Convertible
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import mapping.EntityMappers

internal class OrderRealmEntity(
    @PrimaryKey
    var id: Long,
    var storefrontId: Long,
) : RealmObject, Convertible<Order> {

    //Common
    var number = 0

    var externalOrderId: String? = null

    var vendorOrderNumber: String? = null

    var paymentStatusApiValue: String? = null

    var vendorOrderNumberLink: String? = null

    var creatorApp: String? = null

    var vendorOrderAccessToken: String? = null

    var orderComments: String? = null

    //Dates
    var createDate: RealmInstant? = null

    //Group: Prices, tax, discounts, coupons
    var discount: Double = 0.0

    /**
     * Amounts such as subtotal and couponDiscount default to 0.0, so an unset value reads as zero,
     * not null.
     */
    var subtotal: Double = 0.0

    var firstPaymentProviderSurcharge: String? = null

    //Group: Discounts & coupons
    var coupon: String? = null

    var couponDiscount: Double = 0.0

    //Group: Wholesale
    var approvedDate: String? = null

    var approvedBy: String? = null

    var billingPerson: PersonInfoRealmEntity? = null

    var shippingPerson: PersonInfoRealmEntity? = null

    var shipmentDetailed: ShipmentDetailedRealmEntity? = null

    var paymentDetailed: PaymentDetailedRealmEntity? = null

    /**
     * Items and giftCards start as empty Realm lists, so readers never see null here.
     */
    var items: RealmList<OrderItemRealmEntity> = realmListOf()

    var shippingOption: ShippingOptionRealmEntity? = null

    var paymentStatus: String? = null

    var fulfillmentStatus: String? = null

    var creditCardStatus: CreditCardStatusRealmEntity? = null

    /**
     * Unlike the other amounts, reward is nullable, so a missing reward stays apart from zero.
     */
    var reward: Double? = null

    var giftCards: RealmList<OrderGiftCardItemRealmEntity> = realmListOf()

    var giftCardRedeemedInfo: GiftCardRedeemedRealmEntity? = null

    var affiliateId: String? = null

    var handlingFeeInfo: HandlingFeeRealmEntity? = null

    var updateDate: RealmInstant? = null

    var globalReferer: String? = null

    var customerGroup: String? = null

    /**
     * Defaults to 0 when no customer id is set.
     */
    var customerId: Long = 0

    var customerTaxId: String? = null

    var deletionDate: RealmInstant? = null

    var hidden: Boolean = false

    /**
     * Nullable Boolean, so null (not set) stays apart from false.
     */
    var disableAllCustomerNotifications: Boolean? = null

    override fun toResult(): Order {
        return OrderMapper.toOrder(this)
    }

    /**
     * Kotlin's default lazy is synchronized, so threads that first read mapper at the same time
     * share one instance.
     */
    companion object {
        // Converter between the Order model and this entity, created on first use
        val mapper: EntityMappers.Mapper<Order, OrderRealmEntity> by lazy { OrderRealmEntityMapper() }
    }

}
