/*
 * Gives get and set access to the updateDate timestamp of a ReviewRealmEntity through one shared
 * property reference.
 */
package com.ecwid.android.data.productreviews.entities

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

class UpdateDateProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).updateDate
    }

    /**
     * Only a RealmInstant is accepted, and null or any other type, such as a Long epoch value,
     * fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).updateDate = value as RealmInstant
    }

    /**
     * The descriptor names a getter returning io.realm.kotlin.types.RealmInstant, the same type
     * that set requires.
     */
    companion object {
        @JvmField
        val instance: UpdateDateProperty = UpdateDateProperty(
            ReviewRealmEntity::class.java,
            "updateDate",
            "getUpdateDate()Lio/realm/kotlin/types/RealmInstant;",
            0
        )
    }
}
