package com.ecwid.android.data.orders.api.storage.entities

import app.core2.KeyValueCodec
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
import conversion.DateConverter
import conversion.SearchKeyBuilder
import dates.DateValue
import entity.RealmEntity
import jm0.g_2
import app.entity.RealmCallback
import mapping.RealmMapping

// Storage entity that mirrors an order.
open class OrderRealmEntity : RealmEntity, g_2 {

    companion object {
        // Maps an order onto a new or an existing entity.
        val CONVERTER: RealmMapping.Converter<Order, OrderRealmEntity> by lazy {
            // The converter is built on first access, and Kotlin's default lazy is synchronized
            // across threads.
            RealmMapping.Converter(::OrderRealmEntity, OrderRealmCopier)
        }
    }

    // Copies every field of an order into the entity.
    object OrderRealmCopier : RealmCallback {
        override fun copy(source: Any, target: g_2) {
            // Both casts throw ClassCastException if the converter is handed any other types.
            val t: Order = source as Order
            val e: OrderRealmEntity = target as OrderRealmEntity

            e.orderNumber = t.number
            e.vendorOrderNumber = t.currency
            e.publicUid = t.publicUid
            e.subtotal = t.subtotal
            e.usdTotal = t.usdTotal
            e.total = t.total
            e.totalWithoutTax = t.totalWithoutTax
            e.email = t.email
            e.paymentMethod = t.paymentMethod
            e.paymentModule = t.paymentModule
            e.paymentParams = KeyValueCodec.joinMap(t.paymentParams)
            // Statuses are stored by their realm name rather than as enum values.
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
            e.createDate = DateConverter.toRealmInstant(t.createDate)
            e.updateDate = t.updateDate?.let(DateConverter::toRealmInstant)
            e.createTimestamp = t.createTimestamp
            e.updateTimestamp = t.updateTimestamp
            e.deletionDate = t.deletionDate?.let(DateConverter::toRealmInstant)
            e.orderComments = t.orderComments
            e.trackingNumber = t.trackingNumber
            e.hidden = t.hidden
            e.adminNote = t.adminNote
            // Each collection is cleared before refilling so that copying onto an existing entity
            // replaces its children. Without the clear, every repeated sync would append
            // duplicates.
            e.items.clear()
            e.items.addAll(t.items.map { OrderItemRealmEntity(it) })
            e.discountInfos.clear()
            e.discountInfos.addAll(t.discountInfos.map { OrderDiscountInfoRealmEntity(it) })
            e.colaSendInvoiceToCustomer = t.colaSendInvoiceToCustomer
            e.pickUpTime = t.pickUpTime?.let(DateConverter::toRealmInstant)
            e.taxesOnShipping.clear()
            // A null list from the order becomes empty, which leaves the stored list empty after
            // the clear above.
            e.taxesOnShipping.addAll(
                t.taxesOnShipping?.map {
                    TaxOnShippingRealmEntity().also { taxOnShippingRealmEntity ->
                        taxOnShippingRealmEntity.name = it.name
                        // A missing tax value or total is stored as 0.0, so the stored row cannot
                        // tell an absent amount from a zero one.
                        taxOnShippingRealmEntity.value = it.value ?: 0.0
                        taxOnShippingRealmEntity.total = it.total ?: 0.0
                    }
                } ?: emptyList(),
            )
            e.customerTaxId = t.customerTaxId
            e.paymentMethodNote = t.paymentMethodNote
            e.latestShipDate = t.createdDate?.let(DateConverter::toRealmInstant)
            e.latestDeliveryDate = t.latestDeliveryDate?.let(DateConverter::toRealmInstant)
            e.orderExtraFields.clear()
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
            e.disableAllCustomerNotifications2 = t.disableAllCustomerNotifications
            // Without an explicit pickup time, fall back to the first pickup or delivery extra field.
            var pickUpTime = t.pickUpTime
            if (pickUpTime == null) {
                // find returns the first extra field in list order that matches any of these ids,
                // not the first id listed. A delivery interval field placed before a pickup field
                // wins.
                val pickUpTimeString = t.orderExtraFields
                    .find {
                        it.id == "ecwid_order_pickup_time" ||
                            it.id == "ecwid_pickup_time" ||
                            it.id == "ecwid_order_delivery_time_interval_end" ||
                            it.id == "ecwid_order_delivery_time_interval_start"
                    }
                    ?.value
                pickUpTime = pickUpTimeString?.let(DateValue::parse)
            }
            e.pickUpTime2 = pickUpTime?.let(DateConverter::toRealmInstant)
            // This value is kept in a local because it is also used for the last search key below.
            val privateAdminNotes = t.privateAdminNotes
            e.privateAdminNotes = privateAdminNotes
            e.utmDataList.clear()
            e.utmDataList.addAll(t.utmDataList.map { OrderUtmDataRealmEntity(it) })
            e.externalTransactionId = t.externalTransactionId
            e.externalTransactionUrl = t.externalTransactionUrl
            e.affiliateId = t.affiliateId
            e.externalFulfillment = t.externalFulfillment
            e.externalOrderId = t.externalOrderId

            // Each embedded object is resolved together with the entity's current child, after all
            // plain fields have been set.
            e.creditCardStatus = RealmMapping.resolveEntity(e.creditCardStatus, t.creditCardStatus, CreditCardStatusRealmEntity.CONVERTER)
            e.billingPerson = RealmMapping.resolveEntity(e.billingPerson, t.billingPerson, PersonInfoRealmEntity.CONVERTER)
            e.shippingPerson = RealmMapping.resolveEntity(e.shippingPerson, t.shippingPerson, PersonInfoRealmEntity.CONVERTER)
            e.shippingOption = RealmMapping.resolveEntity(e.shippingOption, t.shippingOption, ShippingOptionRealmEntity.CONVERTER)
            e.handlingFeeInfo = RealmMapping.resolveEntity(e.handlingFeeInfo, t.handlingFeeInfo, HandlingFeeRealmEntity.CONVERTER)
            e.couponDescription = RealmMapping.resolveEntity(e.couponDescription, t.couponDescription, OrderCouponDescriptionRealmEntity.CONVERTER)
            e.utmData = RealmMapping.resolveEntity(e.utmData, t.utmData, OrderUtmDataRealmEntity.CONVERTER)

            // These keys read from the entity rather than the order, so this block has to stay
            // after every assignment above. The id and the customer note are not set in this
            // method, so their keys come from whatever the entity already holds.
            e.setVendorOrderNumberInsensitive(SearchKeyBuilder.build(e.vendorOrderNumber))
            e.setIdInsensitive(SearchKeyBuilder.build(e.id))
            e.setEmailInsensitive(e.email?.let(SearchKeyBuilder::build))
            e.setReferenceInsensitive(e.customerNote?.let(SearchKeyBuilder::build))
            e.setAffiliateIdInsensitive(e.affiliateId?.let(SearchKeyBuilder::build))
            e.setExternalTransactionIdInsensitive(e.externalTransactionId?.let(SearchKeyBuilder::build))
            e.setPaymentMethodInsensitive(e.paymentMethod?.let(SearchKeyBuilder::build))
            e.setCustomerTaxIdInsensitive(privateAdminNotes?.let(SearchKeyBuilder::build))
        }
    }
}
