package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderCouponDescriptionRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShipmentsRealmEntity
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import storage.RealmEntity

// Stored order. Once the object is managed, every property reads from and
// writes to the underlying Realm object instead of the local field.
public open class OrderRealmEntity() : RealmObject, RealmEntity {
    public var orderNumber: Long = 0

    public var createTimestamp: Long = 0

    public var createDate: RealmInstant? = null

    public var orderComments: String? = null

    /**
     * Realm list properties cannot be nullable, so an order with no shipments holds an empty list
     * rather than null.
     */
    public var shipments: RealmList<ShipmentsRealmEntity> = realmListOf()

    public var membershipBasedDiscount: Double = 0.0

    public var refererId: String? = null

    public var paymentModule: String? = null

    public var privateAdminNotes: String? = null

    public var shippingLabelAvailableForShipment: Boolean = false

    public var refererUrl: String? = null

    public var paymentMethod: String? = null

    public var couponDiscount: Double = 0.0

    public var publicUid: String? = null

    /**
     * Realm requires object references to be nullable; null means no coupon description is stored
     * for this order.
     */
    public var couponDescription: OrderCouponDescriptionRealmEntity? = null
}
