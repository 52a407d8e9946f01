package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.prilera.RalreLio
import dates.currentDate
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

    var emailInsensitive: String? = null
        private set

    var trackingNumberInsensitive: String? = null
        private set

    var additionalInfoInsensitive: String? = null
        private set

    var paymentMessageInsensitive: String? = null
        private set

    var orderCommentsInsensitive: String? = null
        private set

    constructor(ralreLio: RalreLio) : this() {
        // The primary key is taken from the cart before AbandonedOrderImporter.copyFields runs on
        // this instance.
        cartId = ralreLio.cartId
        AbandonedOrderImporter.copyFields(ralreLio, this)
    }

    companion object {
        /**
         * Built on first access; the mapper ignores both arguments and returns a new empty entity.
         */
        val ENTITY_MAPPER =
            lazy { EntityUpdates.EntityMapper { _, _ -> AbandonedOrderRealmEntity() } }
    }
}
