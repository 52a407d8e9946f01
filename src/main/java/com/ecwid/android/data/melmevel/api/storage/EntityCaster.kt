/*
 * Casts any value to DiscountCouponRealmEntity without a check, so a null or another type throws.
 */
package com.ecwid.android.data.melmevel.api.storage

/**
 * Приводит значение к DiscountCouponRealmEntity.
 */
internal object EntityCaster : (Any?) -> DiscountCouponRealmEntity {

    override fun invoke(value: Any?): DiscountCouponRealmEntity = value as DiscountCouponRealmEntity
}
