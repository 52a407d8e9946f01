/*
 * Reads and writes ProfileRealmEntity.productReviewsFeatureEnabled through a mutable property
 * reference whose get returns the flag boxed as Any.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ProductReviewsFeatureEnabledProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).productReviewsFeatureEnabled

    /**
     * Null or a non-Boolean value fails the cast, and a receiver of another class fails its cast
     * in get as well.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).productReviewsFeatureEnabled = value as Boolean
    }

    companion object {
        val productReviewsFeatureEnabledProperty = ProductReviewsFeatureEnabledProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "productReviewsFeatureEnabled", "getProductReviewsFeatureEnabled()Z", 0)
    }
}
