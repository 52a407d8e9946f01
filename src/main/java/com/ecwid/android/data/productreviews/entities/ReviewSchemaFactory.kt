/*
 * Supplies a zero-argument function that builds an EntityUpdates.EntityMapper for review entities
 * from ReviewRealmEntityMapper and the shared ReviewRealmEntityCopier instance.
 */
package com.ecwid.android.data.productreviews.entities

import app.entity.EntityUpdates
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ReviewSchemaFactory(arity: Int) : Lambda<Any>(arity), Function0<Any> {
    /**
     * Each call constructs a new EntityMapper, passing the mapper first and the copier's static
     * instance second.
     */
    override fun invoke(): Any {
        val realmCopier = ReviewRealmEntity.ReviewRealmEntityCopier.instance
        val realmMapper = ReviewRealmEntityMapper
        return EntityUpdates.EntityMapper(realmMapper, realmCopier)
    }

    companion object {
        /**
         * Arity 0 matches the Function0 interface that invoke implements.
         */
        @JvmField
        val instance: ReviewSchemaFactory = ReviewSchemaFactory(0)
    }
}
