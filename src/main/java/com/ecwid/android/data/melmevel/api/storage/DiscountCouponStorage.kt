/*
 * Writes and reads discount coupon records in a Realm database. Single and bulk upserts, and
 * deletion by id, are handed to AppDispatchers as lambda objects that receive this storage. Reads
 * build a match-all query, and queryPage cuts a sorted page from its results. Upserts log after
 * dispatching, while deletion logs before it.
 */
package com.ecwid.android.data.melmevel.api.storage

import io.realm.kotlin.query.RealmQuery
import app.db.query.SortOrder
import app.entity.EntityUpdates
import io.realm.kotlin.TypedRealm as QueryScope
import app.realm.predicates.QueryExecutor
import app.realm2.AppDispatchers
import lambdas.CouponDeleteByIdLambda
import lambdas.CouponListUpsertLambda
import lambdas.CouponUpsertLambda
import logging.LoggerFactory

class DiscountCouponStorage {
    internal val logger = LoggerFactory.getLogger("MelmeVelStorageApi")
    /**
     * Built on first access, it binds a CouponIdFilter over this storage to the entity's schema
     * holder for EntityUpdates.
     */
    val storeLazy = lazy {
        EntityUpdates.EntityBinding(CouponIdFilter(this), DiscountCouponRealmEntity.schemaHolder)
    }

    suspend fun insertOrReplace3(discountCoupon: DiscountCouponRealmEntity) {
        AppDispatchers.submit(block = CouponUpsertLambda(
            discountCoupon,
            this
        ), priority = AppDispatchers.Priority.USER, name = "DiscountCoupon")
        logger.log(discountCoupon, "insertOrReplace({})")
    }

    suspend fun insertOrReplaceAll3(discountCoupons: List<DiscountCouponRealmEntity>) {
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // reach the lambda.
        AppDispatchers.upsert(count = discountCoupons.size, block = CouponListUpsertLambda(
            ArrayList(discountCoupons),
            this
        ), name = "MelmeVel")
        logger.log(discountCoupons.size, "insertOrReplaceAll(size = {})")
    }

    suspend fun deleteCouponById(id: Long) {
        logger.log(id, "deleteCouponByCouponId({})")
        AppDispatchers.transaction(block = CouponDeleteByIdLambda(
            this,
            id
        ), priority = AppDispatchers.Priority.USER)
    }

    /**
     * TRUEPREDICATE matches every stored coupon, which makes this the unfiltered starting query
     * for queryPage.
     */
    fun allCouponsQuery(queryScope: QueryScope) =
        queryScope.query(DiscountCouponRealmEntity::class, "TRUEPREDICATE")

    fun queryPage(query: RealmQuery<DiscountCouponRealmEntity>, startIndex: Int, itemCount: Int): List<DiscountCouponRealmEntity> {
        val sortOrders = listOf(
            Pair("status", SortOrder.ASCENDING),
            Pair("creationDate", SortOrder.DESCENDING)
        )
        // Sorts by status ascending, then by creationDate newest first.
        val realmQuery = QueryExecutor.sort(query, sortOrders)
        // Paging happens in memory after find(). With startIndex 20 and itemCount 10 it returns
        // results 21 to 30, fewer near the end, or an empty list past it.
        return realmQuery.find().drop(startIndex).take(itemCount)
    }
}
