/*
 * Given a writable realm and a coupon entity, returns the storage's all-coupons query narrowed to
 * the coupons whose couponId matches that entity's.
 */
package com.ecwid.android.data.melmevel.api.storage

import io.realm.kotlin.MutableRealm
import app.realm.predicates.equalTo
import io.realm.kotlin.query.RealmQuery

/**
 * The storage is held only to build a fresh base query on each call; no realm data is read here.
 */
internal class CouponIdFilter(private val query: DiscountCouponStorage) :
    (MutableRealm, DiscountCouponRealmEntity) -> RealmQuery<DiscountCouponRealmEntity> {

    override fun invoke(
        realm: MutableRealm,
        what: DiscountCouponRealmEntity
    ): RealmQuery<DiscountCouponRealmEntity> {
        // Купоны с тем же couponId, что и у переданной сущности
        return query.allCouponsQuery(realm)
            .equalTo("couponId", what.couponId)
    }
}
