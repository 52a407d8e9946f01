package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.CreditCardStatusRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.CustomSurchargeRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.HandlingFeeRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderCouponDescriptionRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderDiscountInfoRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderExtraFieldRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShipmentsRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShippingOptionRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.TaxOnShippingRealmEntity
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.data.orders.objects.status.StatusLookup
import dates.DateConverter
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey
import app.entity.EntityUpdates
import storage.RealmEntity

internal open class OrderRealmEntity : RealmObject, RealmEntity {
    /**
     * Realm allows only one stored object per id, so the mapper must give each order a distinct
     * id.
     */
    @PrimaryKey
    @Index
    var id: String = ""

    @Index
    var orderNumber: Long = 0
    /**
     * This defaults to an empty string while most optional strings default to null, so a blank
     * value and a missing one are stored differently.
     */
    var vendorOrderNumber: String? = ""
    var publicUid: String? = null
    var subtotal: Double = 0.0
    var usdTotal: Double = 0.0
    var total: Double = 0.0
    var totalWithoutTax: Double = 0.0
    var email: String? = null
    var paymentMethod: String? = null
    var paymentModule: String? = null
    var paymentParams: String? = null
    /**
     * The default is the stored name that the status registry resolves for Undefined. The field is
     * nullable, unlike fulfillmentStatus.
     */
    var paymentStatus: String? = PaymentStatus.CachePolicy.resolveName(
        PaymentStatus.Undefined,
        PaymentStatus.Lookup.realmNames
    )
    /**
     * This is non-null, so a status name must always be stored. The default is the registry's
     * stored name for Undefined.
     */
    var fulfillmentStatus: String = StatusLookup.lookup(
        FulfillmentStatus.Undefined,
        FulfillmentStatus.StatusRegistry.realmNames
    )
    var tax: Double = 0.0
    var ipAddress: String? = null
    var refererUrl: String? = null
    var globalReferer: String? = null
    var couponDiscount: Double = 0.0
    var volumeDiscount: Double = 0.0
    var discount: Double = 0.0
    var membershipBasedDiscount: Double = 0.0
    var totalAndMembershipBasedDiscount: Double = 0.0
    var customerId: Long = 0
    var customerGroup: String? = null
    /**
     * This is stamped when the object is constructed, not when it is written to Realm. A freshly
     * built entity is therefore never null here.
     */
    var createDate: RealmInstant? = DateConverter.getNow()
    var updateDate: RealmInstant? = null
    var createTimestamp: Long = 0
    var updateTimestamp: Long = 0
    var deletionDate: RealmInstant? = null
    var orderComments: String? = null
    var trackingNumber: String? = null
    var externalTransactionId: String? = null
    var externalTransactionUrl: String? = null
    var affiliateId: String? = null
    var hidden: Boolean = false
    var creditCardStatus: CreditCardStatusRealmEntity? = null
    var billingPerson: PersonInfoRealmEntity? = null
    var shippingPerson: PersonInfoRealmEntity? = null
    var shippingOption: ShippingOptionRealmEntity? = null
    var handlingFeeInfo: HandlingFeeRealmEntity? = null
    var privateAdminNotes: String? = null
    /**
     * Collections start as empty lists rather than null, so callers can add to them without a null
     * check.
     */
    var items: RealmList<OrderItemRealmEntity> = realmListOf()
    var discountInfo: RealmList<OrderDiscountInfoRealmEntity> = realmListOf()
    var couponDescription: OrderCouponDescriptionRealmEntity? = null
    var taxesOnShipping: RealmList<TaxOnShippingRealmEntity> = realmListOf()
    var colaSendInvoiceToCustomer: Boolean? = null
    var pickUpTime: RealmInstant? = null
    var refererId: String? = null
    var disableAllCustomerNotifications: Boolean? = null
    var externalFulfillment: Boolean? = null
    var externalOrderId: String? = null
    var latestShipDate: RealmInstant? = null
    var latestDeliveryDate: RealmInstant? = null
    var pickUpTimeFromAllFields: RealmInstant? = null
    var orderExtraFields: RealmList<OrderExtraFieldRealmEntity> = realmListOf()
    var customSurcharges: RealmList<CustomSurchargeRealmEntity> = realmListOf()
    var shipments: RealmList<ShipmentsRealmEntity> = realmListOf()
    var shippingLabelAvailableForShipment: Boolean = false
    var giftCardRedemption: Double? = null
    var totalBeforeGiftCardRedemption: Double? = null
    var giftCardDoubleSpending: Boolean? = null
    var pricesIncludeTax: Boolean? = null
    var needUpdate: Boolean = false
    var customerTaxId: String? = null
    var utmData: OrderUtmDataRealmEntity? = null
    var utmDataSets: RealmList<OrderUtmDataRealmEntity> = realmListOf()

    /**
     * These insensitive fields are separate stored columns, and nothing in this class fills them,
     * so changing only the original field leaves its insensitive copy as it was.
     */
    var vendorOrderNumberInsensitive: String? = ""

    var idInsensitive: String? = ""

    var emailInsensitive: String? = null

    var trackingNumberInsensitive: String? = null

    var affiliateIdInsensitive: String? = null

    var externalTransactionIdInsensitive: String? = null

    var paymentMethodInsensitive: String? = null

    var customerTaxIdInsensitive: String? = null

    companion object {
        /**
         * The mapper is built on first access and reused afterwards. Kotlin's default lazy mode
         * makes that creation synchronized.
         */
        val CONVERTER: Lazy<EntityUpdates.EntityMapper<Order, OrderRealmEntity>> = lazy {
            RealmEntityMapper()
        }
    }

}
