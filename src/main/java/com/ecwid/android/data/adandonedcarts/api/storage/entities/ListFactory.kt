/*
 * Zero-argument function whose each invoke builds a new EntityUpdates.EntityMapper from
 * OrderCouponDescriptionRealmEntityFactory and the entity's CouponEntityMapper binding.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.entity.EntityUpdates
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object ListFactory : Lambda<Any>(0), Function0<Any> {
    override operator fun invoke(): Any = EntityUpdates.EntityMapper(
        OrderCouponDescriptionRealmEntityFactory,
        OrderCouponDescriptionRealmEntity.CouponEntityMapper.binding,
    )
}
