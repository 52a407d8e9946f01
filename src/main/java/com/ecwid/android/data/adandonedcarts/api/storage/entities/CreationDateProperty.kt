/*
 * Property reference to the RealmInstant creationDate of OrderCouponDescriptionRealmEntity, whose
 * get and set cast the receiver to that entity and throw for other types.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CreationDateProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "creationDate",
        "getCreationDate()Lio/realm/kotlin/types/RealmInstant;",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).creationDate

    /**
     * A null or non-RealmInstant value makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).creationDate = value as RealmInstant
    }
}
