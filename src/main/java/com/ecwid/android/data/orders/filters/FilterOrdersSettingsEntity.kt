/*
 * Stores one order filter in Realm: its dates as child date entities, statuses as string lists,
 * fulfillment types as int ids, and the chosen shipping methods, carriers, payment methods and
 * coupons as lists of child entities. This filter owns those children, so deleting it has to go
 * through deleteCascadeFromRealm, which removes each child before the filter.
 */
package com.ecwid.android.data.orders.filters

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import storage.RealmEntity

/**
 * One saved order filter: the fields of FilterOrdersSettings, statuses by realm name and
 * fulfillment types by id.
 */
open class FilterOrdersSettingsEntity : RealmObject, RealmEntity {
    var createOrderDate: FilterOrdersFilterDateEntity? = null
    var paymentStatuses: RealmList<String> = realmListOf()
    var dorviLia: RealmList<String> = realmListOf()
    var fulfillmentTypes: RealmList<Int> = realmListOf()
    var deliveryDate: FilterOrdersFilterDateEntity? = null
    var shippingMethodNames: RealmList<FilterOrdersFilterSelectionItemEntity> = realmListOf()
    var carrierFields: RealmList<FilterOrdersFilterSelectionItemEntity> = realmListOf()
    var withoutTrackingNumber: Boolean = false
    var paymentMethodNames: RealmList<FilterOrdersFilterSelectionItemEntity> = realmListOf()
    var coupons: RealmList<FilterOrdersDiscountCouponEntity> = realmListOf()
    var hasDiscount: Boolean = false
    var hasTips: Boolean = false
    var hasCustomerComments: Boolean = false
    var hasStaffNote: Boolean = false

    /**
     * Deletes the dates, selection items and coupons this filter holds, then the filter itself.
     */
    final override fun deleteCascadeFromRealm(realm: MutableRealm) {
        createOrderDate?.deleteCascadeFromRealm(realm)
        deliveryDate?.deleteCascadeFromRealm(realm)
        (shippingMethodNames + carrierFields + paymentMethodNames).forEach { it.deleteCascadeFromRealm(realm) }
        // The + above already builds a new list. Here toList takes a snapshot, so that deleting a
        // coupon, which Realm also drops from the live list, does not shift the loop.
        coupons.toList().forEach { it.deleteCascadeFromRealm(realm) }
        // Deleted last, because the children are reached through this object's fields.
        realm.delete(this)
    }
}
