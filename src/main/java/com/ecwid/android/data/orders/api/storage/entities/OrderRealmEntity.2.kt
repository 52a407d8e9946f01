package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderDiscountInfoRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShippingOptionRealmEntity
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import storage.RealmEntity

/**
 * Realm creates instances through the no-argument constructor, so the primary constructor must
 * stay empty.
 */
open class OrderRealmEntity() : RealmObject, RealmEntity {

    /**
     * Only total can be null. For totalWithoutTax, discount and subtotal, a stored 0.0 cannot be
     * told apart from an unset value.
     */
    var total: Double? = null
    var totalWithoutTax: Double = 0.0
    var disableAllCustomerNotifications: Boolean? = null
    var discount: Double = 0.0
    var subtotal: Double = 0.0
    /**
     * Starts as an empty list, so it is never null.
     */
    var discountInfo: RealmList<OrderDiscountInfoRealmEntity> = realmListOf()
    var isTransactionPending: Boolean? = null
    var externalTransactionIdInsensitive: String? = null
    var paymentMethodInsensitive: String? = null
    var trackingNumber: String? = null
    var trackingNumberInsensitive: String? = null
    var email: String? = null
    var shippingOption: ShippingOptionRealmEntity? = null
    var shippingPerson: PersonInfoRealmEntity? = null
    var hasInvoice: Boolean? = null
    var shippingLabelAvailableForShipment: Boolean = false
    var updateDate: RealmInstant? = null
    var idInsensitive: String? = null
    var vendorOrderNumberInsensitive: String? = null

    companion object {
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
}
