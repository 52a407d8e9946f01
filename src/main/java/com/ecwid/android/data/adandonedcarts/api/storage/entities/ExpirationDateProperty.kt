/*
 * Property reference to the RealmInstant expirationDate of OrderCouponDescriptionRealmEntity,
 * whose get and set cast the receiver to that entity and throw for other types.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ExpirationDateProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "expirationDate",
        "getExpirationDate()Lio/realm/kotlin/types/RealmInstant;",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).expirationDate

    /**
     * A null or non-RealmInstant value makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).expirationDate = value as RealmInstant
    }
}
