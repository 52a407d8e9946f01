package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.HandlingFeeRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderExtraFieldRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import com.ecwid.android.data.orders.objects.Order
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import storage.RealmEntity
import storagehelpers.deleteList
import storagehelpers.deleteLists
import storagehelpers.deleteObjects

/**
 * Realm needs the no-argument primary constructor to build managed instances; the secondary
 * constructor copies a domain Order in. A new field must be added to that constructor, to toObject
 * and, if it holds an object or list, to deleteCascadeFromRealm.
 */
class OrderRealmEntity() : RealmObject, RealmEntity {

    /**
     * Nested values are wrapped in new child entities, so this tree owns its children and deletes
     * them in deleteCascadeFromRealm.
     */
    constructor(order: Order) : this() {
        id = order.id
        orderNumber = order.orderNumber
        createTimestamp = order.createTimestamp
        hidden = order.hidden
        giftCardDoubleSpending = order.hasGiftCardDoubleSpending
        globalReferer = order.globalReferrer
        utmData = order.utmData?.let(::OrderUtmDataRealmEntity)
        utmDataList = order.utmDataList.mapToRealmList(::OrderUtmDataRealmEntity)
        paymentMethod = order.paymentMethod
        paymentModule = order.paymentModule
        paymentStatus = order.paymentStatus
        externalTransactionId = order.externalTransactionId
        affiliateId = order.affiliateId
        paymentParams = order.paymentParams
        giftCardRedemption = order.giftCardRedemption
        handlingFeeInfo = order.handlingFeeInfo?.let(::HandlingFeeRealmEntity)
        creditCardStatus = order.creditCardStatus?.let(::CreditCardStatusRealmEntity)
        billingPerson = order.billingPerson?.let(::PersonInfoRealmEntity)
        couponDescription = order.couponDescription?.let(::OrderCouponDescriptionRealmEntity)
        items = order.items.mapToRealmList(::OrderItemRealmEntity)
        discountInfos = order.discountInfos.mapToRealmList(::OrderDiscountInfoRealmEntity)
        customSurchargeList = order.customSurchargeList.mapToRealmList(::CustomSurchargeRealmEntity)
        taxesOnShipping = order.taxesOnShipping.mapToRealmList(::TaxOnShippingRealmEntity)
        shippingPerson = order.shippingPerson?.let(::PersonInfoRealmEntity)
        shippingOption = order.shippingOption?.let(::ShippingOptionRealmEntity)
        shipments = order.shipments.mapToRealmList(::ShipmentsRealmEntity)
        orderExtraFields = order.orderExtraFields.mapToRealmList(::OrderExtraFieldRealmEntity)
    }


    /**
     * Builds a plain Order from the stored fields, the reverse of the secondary constructor.
     */
    fun toObject(): Order {
        return Order(
            id = id,
            orderNumber = orderNumber,
            createTimestamp = createTimestamp,
            hidden = hidden,
            hasGiftCardDoubleSpending = giftCardDoubleSpending,
            globalReferrer = globalReferer,
            utmData = utmData?.toObject(),
            utmDataList = utmDataList.mapToList(OrderUtmDataRealmEntity::toObject),
            paymentMethod = paymentMethod,
            paymentModule = paymentModule,
            paymentStatus = paymentStatus,
            externalTransactionId = externalTransactionId,
            affiliateId = affiliateId,
            paymentParams = paymentParams,
            giftCardRedemption = giftCardRedemption,
            handlingFeeInfo = handlingFeeInfo?.toObject(),
            creditCardStatus = creditCardStatus?.toObject(),
            billingPerson = billingPerson?.toObject(),
            couponDescription = couponDescription?.toObject(),
            items = items.mapToList(OrderItemRealmEntity::toObject),
            discountInfos = discountInfos.mapToList(OrderDiscountInfoRealmEntity::toObject),
            customSurchargeList = customSurchargeList.mapToList(CustomSurchargeRealmEntity::toObject),
            taxesOnShipping = taxesOnShipping.mapToList(TaxOnShippingRealmEntity::toObject),
            shippingPerson = shippingPerson?.toObject(),
            shippingOption = shippingOption?.toObject(),
            shipments = shipments.mapToList(ShipmentsRealmEntity::toObject),
            orderExtraFields = orderExtraFields.mapToList(OrderExtraFieldRealmEntity::toObject),
        )
    }

    // Deletes all nested objects and lists before deleting the order itself
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // Child objects are not removed when the order is deleted, so any object field left out
        // here stays in the realm with nothing pointing to it.
        deleteObjects(
            realm,
            creditCardStatus,
            billingPerson,
            shippingPerson,
            shippingOption,
            handlingFeeInfo,
            couponDescription,
            utmData,
        )
        deleteList(realm, utmDataList)
        // Each list field must appear here or in the deleteList call above, otherwise its entries
        // are left behind.
        deleteLists(
            realm,
            items,
            discountInfos,
            taxesOnShipping,
            orderExtraFields,
            customSurchargeList,
            shipments,
        )
        // This must come last: once the order is deleted it is no longer valid, and its child
        // fields could not be read.
        realm.delete(this)
    }

    /**
     * Realm does not allow the primary key of a managed object to change, so id must be set before
     * the entity is stored.
     */
    @PrimaryKey
    var id: String = ""

    /**
     * Fields with a private setter can only be set through the Order constructor.
     */
    var orderNumber: Long = 0
        private set

    var hidden: Boolean = false

    var billingPerson: PersonInfoRealmEntity? = null

    var shippingPerson: PersonInfoRealmEntity? = null

    var shippingOption: ShippingOptionRealmEntity? = null

    var items: RealmList<OrderItemRealmEntity> = realmListOf()

    var discountInfos: RealmList<OrderDiscountInfoRealmEntity> = realmListOf()

    var customSurchargeList: RealmList<CustomSurchargeRealmEntity> = realmListOf()

    var taxesOnShipping: RealmList<TaxOnShippingRealmEntity> = realmListOf()

    var paymentMethod: String? = null
        private set

    var paymentModule: String? = null
        private set

    var paymentParams: String? = null
        private set

    var paymentStatus: String? = null
        private set

    var creditCardStatus: CreditCardStatusRealmEntity? = null

    var globalReferer: String? = null
        private set

    var giftCardDoubleSpending: Boolean? = null
        private set

    var createTimestamp: RealmInstant? = null
        private set

    var externalTransactionId: String? = null
        private set

    var couponDescription: OrderCouponDescriptionRealmEntity? = null
        private set

    var giftCardRedemption: Double? = null
        private set

    var shipments: RealmList<ShipmentsRealmEntity> = realmListOf()

    var handlingFeeInfo: HandlingFeeRealmEntity? = null
        private set

    var affiliateId: String? = null
        private set

    var orderExtraFields: RealmList<OrderExtraFieldRealmEntity> = realmListOf()
        private set

    var utmData: OrderUtmDataRealmEntity? = null

    var utmDataList: RealmList<OrderUtmDataRealmEntity> = realmListOf()


}
