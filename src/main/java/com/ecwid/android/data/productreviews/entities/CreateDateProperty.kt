/*
 * Gives reflective get and set access to the createDate timestamp of a ReviewRealmEntity through
 * one shared property reference object, so a caller can read or write the field without naming the
 * entity type.
 */
package com.ecwid.android.data.productreviews.entities

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

class CreateDateProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).createDate
    }

    /**
     * Only a RealmInstant is accepted, and null or any other type, such as a Long epoch value,
     * fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).createDate = value as RealmInstant
    }

    companion object {
        @JvmField
        val instance: CreateDateProperty = CreateDateProperty(
            ReviewRealmEntity::class.java,
            "createDate",
            "getCreateDate()Lio/realm/kotlin/types/RealmInstant;",
            0
        )
    }
}
