/*
 * Keeps a product review in Realm and supplies what EntityUpdates needs to write synced reviews.
 * The lazyMapperFactory pairs ReviewRealmEntityMapper, which makes a new entity, with the copier's
 * single instance, which writes onto a stored one.
 */
package com.ecwid.android.data.productreviews.entities

import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A stored product review. Realm keeps one object per [id]; a synced review replaces the stored
 * one field by field through [ReviewRealmEntityCopier].
 */
open class ReviewRealmEntity : RealmObject {
    @PrimaryKey
    var id: Long = 0

    /**
     * Both dates default to RealmInstant.MIN, so an unset date sorts before any real one.
     */
    var createDate: RealmInstant = RealmInstant.MIN
    var updateDate: RealmInstant = RealmInstant.MIN
    var customerId: Long = 0
    var orderId: Int = 0
    var orderItemId: Int = 0
    var orderPublicUid: String = ""
    var productId: Long = 0
    var productName: String = ""
    var productOptions: RealmList<String?> = realmListOf()
    var rating: Int = 0
    var review: String = ""
    var reviewerCity: String = ""
    var reviewerCountry: String = ""
    var reviewerEmail: String = ""
    var reviewerName: String = ""
    var reviewerOrdersCount: Int = 0

    /** "MODERATED" or "PUBLISHED". */
    var status: String = ""

    /** The order's number, which the review stores as [orderPublicUid]. */
    var orderNumber: String
        get() = orderPublicUid
        set(value) {
            // The orderNumber property has no backing field, so Realm stores no column for it;
            // both reads and writes go to orderPublicUid.
            orderPublicUid = value
        }

    /** Copies every field of a synced review into the stored one. */
    class ReviewRealmEntityCopier private constructor() : RealmCallback<RealmObject, ReviewRealmEntity> {
        override fun update(source: RealmObject, entity: ReviewRealmEntity) {
            // Since source is typed RealmObject, passing any other entity type throws
            // ClassCastException here.
            val review = source as ReviewRealmEntity
            // The id field is not copied, so the entity keeps the primary key it was found by.
            entity.createDate = review.createDate
            entity.updateDate = review.updateDate
            entity.customerId = review.customerId
            entity.orderId = review.orderId
            entity.orderItemId = review.orderItemId
            entity.orderPublicUid = review.orderPublicUid
            entity.productId = review.productId
            entity.productName = review.productName
            // The list is cleared and refilled in place, so the stored list ends with exactly the
            // source's options and none left from before.
            entity.productOptions.clear()
            entity.productOptions.addAll(review.productOptions)
            entity.rating = review.rating
            entity.review = review.review
            entity.reviewerCity = review.reviewerCity
            entity.reviewerCountry = review.reviewerCountry
            entity.reviewerEmail = review.reviewerEmail
            entity.reviewerName = review.reviewerName
            entity.reviewerOrdersCount = review.reviewerOrdersCount
            entity.status = review.status
        }

        companion object {
            @JvmField
            val instance = ReviewRealmEntityCopier()
        }
    }

    companion object {
        /** Built on first access, then shared. */
        val lazyMapperFactory = lazy {
            // The mapper is created on first use of lazyMapperFactory.value.
            EntityUpdates.EntityMapper(ReviewRealmEntityMapper, ReviewRealmEntityCopier.instance)
        }
    }
}
