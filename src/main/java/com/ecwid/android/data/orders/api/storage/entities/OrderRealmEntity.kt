/*
 * Stores an order in Realm as flat fields, nested entities and lists, and converts it to and from
 * the Order model. Writes go through OrderRealmCopier, which copies scalar fields and turns
 * statuses, dates and payment parameters into storable forms. It then rebuilds each list, resolves
 * each nested entity through EntityUpdates, and finally derives the *Insensitive search keys from
 * values already on the entity. The Order constructor sets id before running the copier, and
 * toObject reads back through OrderMapper. deleteCascadeFromRealm removes nested objects and list
 * entries before the order itself.
 */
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
import com.ecwid.android.data.orders.objects.OrderMapper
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
import app.core2.KeyValueCodec
import app.entity.RealmCallback

import util.SearchKeyBuilder
import dates.DateValue
import io.realm.kotlin.MutableRealm
import jm0.g_2
import realmcascade.RealmCascadeDelete

/**
 * Every stored property is a var with a default, so Realm can create an empty instance through the
 * no-argument constructor and fill it afterwards.
 */
open class OrderRealmEntity() : io.realm.kotlin.types.RealmObject, storage.RealmEntity {
    /**
     * Serves as both primary key and index. It starts empty and is set only by the Order
     * constructor, because the copier never assigns it.
     */
    @PrimaryKey
    @Index
    var id: String = ""

    /**
     * Indexed so that queries filtering on the order number can use the index.
     */
    @Index
    var orderNumber: Long = 0
    /**
     * Defaults to an empty string rather than null, as do vendorOrderNumberInsensitive and
     * idInsensitive.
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
    /**
     * Holds the order's payment parameter map flattened into one string by KeyValueCodec.joinMap
     * in the copier.
     */
    var paymentParams: String? = null
    /**
     * Statuses are stored as name strings. A fresh entity starts with the name resolved for the
     * Undefined payment status, and the copier replaces it with the order's realmName().
     */
    var paymentStatus: String? = PaymentStatus.CachePolicy.resolveName(
        PaymentStatus.Undefined,
        PaymentStatus.Lookup.realmNames
    )
    /**
     * Uses the same scheme for fulfillment, but this field is non-nullable while the payment
     * status may be null.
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
     * The default is taken when the entity is constructed, and the copier overwrites it with the
     * order's own create date.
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
     * The copier clears and refills each list field, and deleteCascadeFromRealm deletes their
     * entries.
     */
    var items: RealmList<OrderItemRealmEntity> = realmListOf()
    var discountInfo: RealmList<OrderDiscountInfoRealmEntity> = realmListOf()
    var couponDescription: OrderCouponDescriptionRealmEntity? = null
    var taxesOnShipping: RealmList<TaxOnShippingRealmEntity> = realmListOf()
    var colaSendInvoiceToCustomer: Boolean? = null
    /**
     * Holds only the order's explicit pickup time. pickUpTimeFromAllFields also covers the
     * extra-field fallback.
     */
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
    /**
     * Not written by OrderRealmCopier, so copying an Order leaves its stored value unchanged.
     */
    var needUpdate: Boolean = false
    var customerTaxId: String? = null
    /**
     * Holds a single UTM entity resolved through EntityUpdates. utmDataSets holds the order's full
     * UTM list.
     */
    var utmData: OrderUtmDataRealmEntity? = null
    var utmDataSets: RealmList<OrderUtmDataRealmEntity> = realmListOf()

    /**
     * Each *Insensitive field holds SearchKeyBuilder output for its source field. All of them are
     * written at the end of the copier.
     */
    var vendorOrderNumberInsensitive: String? = ""

    var idInsensitive: String? = ""

    var emailInsensitive: String? = null

    var trackingNumberInsensitive: String? = null

    var affiliateIdInsensitive: String? = null

    var externalTransactionIdInsensitive: String? = null

    var paymentMethodInsensitive: String? = null

    var customerTaxIdInsensitive: String? = null

    /**
     * Built from customerNote, not from a field named reference.
     */
    var referenceInsensitive: String? = null

    /**
     * The copier does not write isTransactionPending, hasInvoice, paymentMethodNote or
     * customerNote, so copying an Order keeps their stored values. adminNote is written by the
     * copier.
     */
    var isTransactionPending: Boolean? = null
    var hasInvoice: Boolean? = null
    var adminNote: String? = null
    var paymentMethodNote: String? = null
    var customerNote: String? = null

    /**
     * id must be assigned before the copier runs. The copier builds idInsensitive from e.id but
     * never sets id, so swapping the two steps would build the key from the empty default.
     */
    constructor(order: Order) : this() {
        id = order.orderId
        OrderRealmCopier.update(order, this)
    }


    /**
     * Rebuilds the model object through OrderMapper.
     */
    fun toObject(): Order = OrderMapper.toOrder(this)

    // Deletes all nested objects and lists before deleting the order itself
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // Passes all seven nested object references of the class, so each referenced child is
        // removed along with the order.
        RealmCascadeDelete.deleteObjects(
            realm,
            creditCardStatus,
            billingPerson,
            shippingPerson,
            shippingOption,
            handlingFeeInfo,
            couponDescription,
            utmData,
        )
        RealmCascadeDelete.deleteLists(realm, utmDataSets)
        // Each list field must appear here or in the deleteLists call above, otherwise its entries
        // are left behind.
        RealmCascadeDelete.deleteLists(
            realm,
            items,
            discountInfo,
            taxesOnShipping,
            orderExtraFields,
            customSurcharges,
            shipments,
        )
        // Must stay last, because once this managed object is deleted its fields can no longer be
        // read to reach the children.
        realm.delete(this)
    }

    companion object {
        /**
         * Built lazily on first access. It pairs OrderToRealmEntity with OrderRealmCopier so that
         * EntityUpdates can handle Order values using this copier for field updates.
         */
        val CONVERTER: Lazy<EntityUpdates.EntityMapper<Order, OrderRealmEntity>> = lazy {
            EntityUpdates.EntityMapper(OrderToRealmEntity, OrderRealmCopier)
        }

        @JvmStatic
        fun setExternalTransactionIdInsensitive(entity: OrderRealmEntity, value: String?) {
            entity.externalTransactionIdInsensitive = value
        }

        @JvmStatic
        fun setIdInsensitive(entity: OrderRealmEntity, value: String?) {
            entity.idInsensitive = value
        }

        @JvmStatic
        fun setPaymentMethodInsensitive(entity: OrderRealmEntity, value: String?) {
            entity.paymentMethodInsensitive = value
        }

        @JvmStatic
        fun setTrackingNumberInsensitive(entity: OrderRealmEntity, value: String?) {
            entity.trackingNumberInsensitive = value
        }

        @JvmStatic
        fun setVendorOrderNumberInsensitive(entity: OrderRealmEntity, value: String?) {
            entity.vendorOrderNumberInsensitive = value
        }
    }

    // Copies every field of an order into the entity.
    object OrderRealmCopier : RealmCallback<Any, g_2> {
        /**
         * Both arguments are cast without a check, so anything other than an Order and an
         * OrderRealmEntity throws ClassCastException. Scalars come first, then lists, nested
         * entities and search keys, because the keys read fields assigned earlier in this method.
         */
        override fun update(source: Any, target: g_2) {
            val t: Order = source as Order
            val e: OrderRealmEntity = target as OrderRealmEntity

            e.orderNumber = t.orderNumber
            e.vendorOrderNumber = t.vendorOrderNumber
            e.publicUid = t.publicUid
            e.subtotal = t.subtotal
            e.usdTotal = t.usdTotal
            e.total = t.total
            e.totalWithoutTax = t.totalWithoutTax
            e.email = t.email
            e.paymentMethod = t.paymentMethod
            e.paymentModule = t.paymentModule
            e.paymentParams = KeyValueCodec.joinMap(t.paymentParams)
            // Stores each status as its realmName() string. The entity never holds the status
            // object itself.
            e.paymentStatus = t.paymentStatus.realmName()
            e.fulfillmentStatus = t.fulfillmentStatus.realmName()
            e.tax = t.tax
            e.ipAddress = t.ipAddress
            e.refererUrl = t.refererUrl
            e.globalReferer = t.globalReferer
            e.couponDiscount = t.couponDiscount
            e.volumeDiscount = t.volumeDiscount
            e.discount = t.discount
            e.membershipBasedDiscount = t.membershipBasedDiscount
            e.totalAndMembershipBasedDiscount = t.totalAndMembershipBasedDiscount
            e.customerId = t.customerId
            e.customerGroup = t.customerGroup
            // Converted without a null check. The optional dates below stay null when the order
            // has no value.
            e.createDate = DateConverter.toRealmInstant(t.createDate)
            e.updateDate = t.updateDate?.let(DateConverter::toRealmInstant)
            e.createTimestamp = t.createTimestamp
            e.updateTimestamp = t.updateTimestamp
            e.deletionDate = t.deletionDate?.let(DateConverter::toRealmInstant)
            e.orderComments = t.orderComments
            e.trackingNumber = t.trackingNumber
            e.hidden = t.hidden
            // The order's privateAdminNotes is written both here to adminNote and further down to
            // privateAdminNotes.
            e.adminNote = t.privateAdminNotes
            // Clearing before adding makes each list equal to the order's current list, so
            // repeated updates do not append duplicates.
            e.items.clear()
            e.items.addAll(t.items.map { OrderItemRealmEntity(it) })
            e.discountInfo.clear()
            e.discountInfo.addAll(t.discountInfos.map { OrderDiscountInfoRealmEntity(it) })
            e.colaSendInvoiceToCustomer = t.colaSendInvoiceToCustomer
            e.pickUpTime = t.pickUpTime?.let(DateConverter::toRealmInstant)
            e.taxesOnShipping.clear()
            // A null taxesOnShipping list on the order is stored as an empty list. A tax whose
            // value or total is null is stored as 0.0.
            e.taxesOnShipping.addAll(
                t.taxesOnShipping?.map {
                    TaxOnShippingRealmEntity().also { taxOnShippingRealmEntity ->
                        taxOnShippingRealmEntity.name = it.name
                        taxOnShippingRealmEntity.value = it.value ?: 0.0
                        taxOnShippingRealmEntity.total = it.total ?: 0.0
                    }
                } ?: emptyList(),
            )
            e.customerTaxId = t.customerTaxId
            e.latestShipDate = t.latestShipDate?.let(DateConverter::toRealmInstant)
            e.latestDeliveryDate = t.latestDeliveryDate?.let(DateConverter::toRealmInstant)
            e.orderExtraFields.clear()
            // Extra fields are copied field by field, with the section stored by its realmName().
            e.orderExtraFields.addAll(t.orderExtraFields.map { extra ->
                OrderExtraFieldRealmEntity().also { realmExtraField ->
                    realmExtraField.id = extra.id
                    realmExtraField.title = extra.title
                    realmExtraField.value = extra.value
                    realmExtraField.sectionName = extra.section.realmName()
                    realmExtraField.customerInputType = extra.customerInputType
                    realmExtraField.orderBy = extra.orderBy
                }
            })
            e.giftCardRedemption = t.giftCardRedemption
            e.totalBeforeGiftCardRedemption = t.totalBeforeGiftCardRedemption
            e.giftCardDoubleSpending = t.giftCardDoubleSpending
            e.pricesIncludeTax = t.pricesIncludeTax
            e.customSurcharges.clear()
            // A null surcharge list is stored as an empty list, and the shipments below get the
            // same treatment.
            e.customSurcharges.addAll(
                t.customSurcharges?.map { CustomSurchargeRealmEntity(it) } ?: emptyList(),
            )
            e.shipments.clear()
            e.shipments.addAll(
                t.shipments?.map { shipments ->
                    ShipmentsRealmEntity().also { shipmentRealm ->
                        shipmentRealm.id = shipments.id
                        shipmentRealm.created = shipments.created
                    }
                } ?: emptyList(),
            )
            e.disableAllCustomerNotifications = t.disableAllCustomerNotifications
            // Without an explicit pickup time, fall back to the first pickup or delivery extra field.
            var pickUpTime = t.pickUpTime
            if (pickUpTime == null) {
                // find returns the first match in the order's own extra-field list, not the first
                // id in this condition. For example, if a delivery interval start field comes
                // before the pickup time field in that list, the interval start value is used.
                val pickUpTimeString = t.orderExtraFields
                    .find {
                        it.id == "ecwid_order_pickup_time" ||
                            it.id == "ecwid_pickup_time" ||
                            it.id == "ecwid_order_delivery_time_interval_end" ||
                            it.id == "ecwid_order_delivery_time_interval_start"
                    }
                    ?.value
                // If no field matches, or the match has a null value, pickUpTime stays null.
                // Otherwise the string is parsed with DateValue.parse.
                pickUpTime = pickUpTimeString?.let(DateValue::parse)
            }
            // Holds the explicit pickup time when the order has one, else the parsed extra-field
            // value, else null.
            e.pickUpTimeFromAllFields = pickUpTime?.let(DateConverter::toRealmInstant)
            // This value is kept in a local before it is stored on the entity.
            val privateAdminNotes = t.privateAdminNotes
            e.privateAdminNotes = privateAdminNotes
            e.utmDataSets.clear()
            e.utmDataSets.addAll(t.utmDataList.map { OrderUtmDataRealmEntity(it) })
            e.externalTransactionId = t.externalTransactionId
            e.externalTransactionUrl = t.externalTransactionUrl
            e.affiliateId = t.affiliateId
            e.externalFulfillment = t.externalFulfillment
            e.externalOrderId = t.externalOrderId

            // Each nested entity goes through EntityUpdates.resolveEntity with the entity's
            // current reference, the order's value and that type's mapper, and the result replaces
            // the reference. Some mappers are passed directly, some as a Lazy's value, and utmData
            // passes the Lazy CONVERTER itself.
            e.creditCardStatus = EntityUpdates.resolveEntity(e.creditCardStatus, t.creditCardStatus, CreditCardStatusRealmEntity.mapper)
            e.billingPerson = EntityUpdates.resolveEntity(e.billingPerson, t.billingPerson, PersonInfoRealmEntity.mapper)
            e.shippingPerson = EntityUpdates.resolveEntity(e.shippingPerson, t.shippingPerson, PersonInfoRealmEntity.mapper)
            e.shippingOption = EntityUpdates.resolveEntity(e.shippingOption, t.shippingOption, ShippingOptionRealmEntity.lazyMapper.value)
            e.handlingFeeInfo = EntityUpdates.resolveEntity(e.handlingFeeInfo, t.handlingFeeInfo, HandlingFeeRealmEntity.mapper)
            // The coupon description comes from the order's discountCoupon.
            e.couponDescription = EntityUpdates.resolveEntity(e.couponDescription, t.discountCoupon, OrderCouponDescriptionRealmEntity.mapperLazy.value)
            e.utmData = EntityUpdates.resolveEntity(e.utmData, t.utmData, OrderUtmDataRealmEntity.CONVERTER)

            // Keys are built from the entity's fields, which now hold the copied values, so this
            // block must stay after those assignments. vendorOrderNumber and id go to
            // SearchKeyBuilder directly, while the others skip null and leave the key null.
            e.vendorOrderNumberInsensitive = SearchKeyBuilder.build(e.vendorOrderNumber)
            e.idInsensitive = SearchKeyBuilder.build(e.id)
            e.emailInsensitive = e.email?.let(SearchKeyBuilder::build)
            e.trackingNumberInsensitive = e.trackingNumber?.let(SearchKeyBuilder::build)
            // The copier never assigns customerNote, so this key reflects whatever note the entity
            // already holds.
            e.referenceInsensitive = e.customerNote?.let(SearchKeyBuilder::build)
            e.affiliateIdInsensitive = e.affiliateId?.let(SearchKeyBuilder::build)
            e.externalTransactionIdInsensitive = e.externalTransactionId?.let(SearchKeyBuilder::build)
            e.paymentMethodInsensitive = e.paymentMethod?.let(SearchKeyBuilder::build)
            e.customerTaxIdInsensitive = e.customerTaxId?.let(SearchKeyBuilder::build)
        }
    }
}
