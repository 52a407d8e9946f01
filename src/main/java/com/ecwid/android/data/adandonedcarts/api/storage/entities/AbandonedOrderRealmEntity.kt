package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.core2.KeyValueCodec.joinMap
import app.entity.RealmCallback
import app.prilera.RalreLio
import dates.currentDate
import dates.toRealmInstant
import io.realm.kotlin.types.annotations.Index
import search.SearchKeyBuilder
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import app.entity.EntityUpdates
import storage.RealmEntity

/**
 * Realm builds instances through the no-argument constructor when reading; the cart constructor
 * fills a new one from an RalreLio.
 */
open class AbandonedOrderRealmEntity() : RealmObject, RealmEntity {
    /**
     * Realm keeps at most one object per cartId, so a second cart with the same id has to update
     * the stored object, not be inserted again.
     */
    @PrimaryKey
    var cartId: String = ""

    /**
     * Defaults give Realm its required no-argument constructor; id stays 0 until assigned.
     */
    var id: Long = 0

    var subtotal: Double = 0.0
    var usdTotal: Double = 0.0

    var total: Double = 0.0
    var totalWithoutTax: Double = 0.0

    var email: String? = null
    var paymentMethod: String? = null
    var paymentModule: String? = null

    var tax: Double = 0.0
    var customerTaxExempt: Boolean = false
    var customerTaxId: String? = null
    var customerTaxIdValid: Boolean = false
    var reversedTaxApplied: Boolean = false

    var ipAddress: String? = null
    var refererUrl: String? = null
    var globalReferer: String? = null

    var couponDiscount: Double = 0.0
    var volumeDiscount: Double = 0.0
    var discount: Double = 0.0
    var membershipBasedDiscount: Double = 0.0
    var totalAndMembershipBasedDiscount: Double = 0.0

    var customerId: Long = 0
    var customerGroupId: Long? = null
    var customerGroup: String? = null

    /**
     * Set to the moment the object is constructed, not when it is saved.
     */
    var createDate: RealmInstant = RealmInstant.currentDate()
    var updateDate: RealmInstant? = null
    var createTimestamp: Long = 0
    var updateTimestamp: Long = 0
    var additionalInfo: String? = null
    var paymentMessage: String? = null
    var paymentParams: String? = null

    var orderComments: String? = null

    /**
     * Nullable, yet defaults to 0 rather than null.
     */
    var recoveredOrderId: Long? = 0
    var recoveredPublicUid: String? = null
    var recoveryEmailSentTimestamp: String? = null

    var trackingNumber: String? = null
    var externalTransactionId: String? = null
    var affiliateId: String? = null

    var hidden: Boolean = false
    var creditCardStatus: CreditCardStatusRealmEntity? = null

    var billingPerson: PersonInfoRealmEntity? = null
    var shippingPerson: PersonInfoRealmEntity? = null
    var shippingOption: ShippingOptionRealmEntity? = null
    var handlingFeeInfo: HandlingFeeRealmEntity? = null

    var privateAdminNotes: String? = null

    var items: RealmList<OrderItemRealmEntity> = realmListOf()

    var discountInfo: RealmList<OrderDiscountInfoRealmEntity> = realmListOf()

    var couponDescription: OrderCouponDescriptionRealmEntity? = null
    var customSurcharges: RealmList<CustomSurchargeRealmEntity> = realmListOf()
    var acceptMarketing: Boolean = false

    // Indexed search keys, filled by the importer from the matching fields
    @Index
    var emailInsensitive: String? = null
        private set

    @Index
    var trackingNumberInsensitive: String? = null
        private set

    @Index
    var additionalInfoInsensitive: String? = null
        private set

    @Index
    var paymentMessageInsensitive: String? = null
        private set

    @Index
    var orderCommentsInsensitive: String? = null
        private set

    constructor(ralreLio: RalreLio) : this() {
        // The primary key is taken from the cart before AbandonedOrderImporter.update runs on
        // this instance.
        cartId = ralreLio.cartId.orEmpty()
        AbandonedOrderImporter.update(ralreLio, this)
    }

    /**
     * Only cartId is shown.
     */
    final override fun toString(): String {
        return "RalreLioRealmEntity(cartId='$cartId')"
    }

    /**
     * Nested inside the entity so it can write the private search-key fields.
     */
    object AbandonedOrderImporter : RealmCallback<RalreLio, AbandonedOrderRealmEntity> {
        private fun String.toSearchKey(): String = SearchKeyBuilder.build(this)

        override fun update(result: RalreLio, entity: AbandonedOrderRealmEntity) {
            // Missing numbers, flags and ids are stored as 0.0, 0L or false, so an absent value
            // reads the same as a real zero or false.
            entity.subtotal = result.subtotal ?: 0.0
            entity.usdTotal = result.usdTotal ?: 0.0
            entity.total = result.total ?: 0.0
            entity.totalWithoutTax = result.totalWithoutTax ?: 0.0
            entity.email = result.email
            entity.paymentMethod = result.paymentMethod
            entity.paymentModule = result.paymentModule
            entity.tax = result.tax ?: 0.0
            entity.customerTaxExempt = result.customerTaxExempt ?: false
            entity.customerTaxId = result.customerTaxId
            entity.customerTaxIdValid = result.customerTaxIdValid ?: false
            entity.reversedTaxApplied = result.reversedTaxApplied ?: false
            entity.ipAddress = result.ipAddress
            entity.refererUrl = result.refererUrl
            entity.globalReferer = result.globalReferer
            entity.couponDiscount = result.couponDiscount ?: 0.0
            entity.volumeDiscount = result.volumeDiscount ?: 0.0
            entity.discount = result.discount ?: 0.0
            entity.membershipBasedDiscount = result.membershipBasedDiscount ?: 0.0
            entity.totalAndMembershipBasedDiscount = result.totalAndMembershipBasedDiscount ?: 0.0
            entity.customerId = result.customerId ?: 0L
            entity.customerGroupId = result.customerGroupId
            entity.customerGroup = result.customerGroup
            // createDate is converted unconditionally while updateDate stays nullable, matching
            // the non-null createDate column.
            entity.createDate = result.date.toRealmInstant()
            entity.updateDate = result.updateDate?.toRealmInstant()
            entity.createTimestamp = result.createTimestamp ?: 0L
            entity.updateTimestamp = result.updateTimestamp ?: 0L
            // The additionalInfo and paymentParams maps are stored as single strings produced by
            // joinMap.
            entity.additionalInfo = result.additionalInfo?.let { joinMap(it) }
            entity.paymentParams = result.paymentParams?.let { joinMap(it) }
            entity.paymentMessage = result.paymentMessage
            entity.orderComments = result.orderComments
            entity.recoveredOrderId = result.recoveredOrderId
            entity.recoveredPublicUid = result.recoveredPublicUid
            entity.recoveryEmailSentTimestamp = result.recoveryEmailSentTimestamp
            entity.trackingNumber = result.trackingNumber
            entity.externalTransactionId = result.externalTransactionId
            entity.affiliateId = result.affiliateId
            entity.hidden = result.hidden ?: false

            // Each nested object is passed with its current stored value and the mapper for its
            // type.
            entity.creditCardStatus =
                EntityUpdates.resolveEntity(entity.creditCardStatus, result.creditCardStatus, CreditCardStatusRealmEntity.mapper)

            entity.billingPerson =
                EntityUpdates.resolveEntity(entity.billingPerson, result.billingPerson, PersonInfoRealmEntity.mapper)

            entity.shippingPerson =
                EntityUpdates.resolveEntity(entity.shippingPerson, result.shippingPerson, PersonInfoRealmEntity.mapper)

            entity.shippingOption =
                EntityUpdates.resolveEntity(entity.shippingOption, result.shippingOption, ShippingOptionRealmEntity.lazyMapper.value)

            entity.handlingFeeInfo =
                EntityUpdates.resolveEntity(entity.handlingFeeInfo, result.handlingFee, HandlingFeeRealmEntity.mapper)

            entity.privateAdminNotes = result.privateAdminNotes

            // Items are rebuilt from the result on every import, through
            // replaceCollectionContents.
            EntityUpdates.replaceCollectionContents(entity.items, result.items.value.map { OrderItemRealmEntity(it) })

            // A missing discountInfo becomes an empty list, so clear-then-add leaves the stored
            // list empty rather than keeping stale entries.
            val discountInfos = result.discountInfo.value.map { OrderDiscountInfoRealmEntity(it) }
            entity.discountInfo.clear()
            entity.discountInfo.addAll(discountInfos)

            // Reuse the stored coupon description when there is one, otherwise create it
            var couponDescription = entity.couponDescription
            val couponMapper = OrderCouponDescriptionRealmEntity.mapperLazy.value
            val coupon = result.coupon
            // A null coupon clears the description. An existing description is updated in place
            // through the mapper's updater, and one is created only when none is stored yet.
            if (coupon == null) {
                couponDescription = null
            } else if (couponDescription == null) {
                couponDescription = couponMapper.creator(coupon)
            } else {
                couponMapper.binding.update(coupon, couponDescription)
            }
            entity.couponDescription = couponDescription

            // The search keys are built from the entity's own fields, so they must stay after
            // those fields are assigned. additionalInfo is keyed on its joined string, not the
            // map. A null source field leaves its key null.
            entity.emailInsensitive = entity.email?.toSearchKey()
            entity.trackingNumberInsensitive = entity.trackingNumber?.toSearchKey()
            entity.additionalInfoInsensitive = entity.additionalInfo?.toSearchKey()
            entity.paymentMessageInsensitive = entity.paymentMessage?.toSearchKey()
            entity.orderCommentsInsensitive = entity.orderComments?.toSearchKey()

            // Same as discountInfo: a null source empties the stored list instead of leaving it
            // untouched.
            val customSurcharges = result.customSurcharges?.map { CustomSurchargeRealmEntity(it) }.orEmpty()
            entity.customSurcharges.clear()
            entity.customSurcharges.addAll(customSurcharges)

            // Copied without a fallback, unlike the other flags.
            entity.acceptMarketing = result.acceptMarketing
        }
    }

    companion object {
        /**
         * Built on first access: a new entity is filled from the cart, a stored one is updated
         * in place.
         */
        val mapper: EntityUpdates.EntityMapper<RalreLio, AbandonedOrderRealmEntity> by lazy {
            EntityUpdates.EntityMapper({ ralreLio: RalreLio -> AbandonedOrderRealmEntity(ralreLio) }, AbandonedOrderImporter)
        }
    }
}
