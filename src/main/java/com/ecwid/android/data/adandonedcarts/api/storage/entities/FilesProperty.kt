/*
 * Holds one mutable property reference to the files list of OrderItemRealmEntity, which generic
 * code uses to get or replace the whole RealmList.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

class FilesProperty(ownerClass: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(ownerClass, name, signature, flags) {
    companion object {
        @JvmField
        val instance = FilesProperty(
            OrderItemRealmEntity::class.java, "files", "getFiles()Lio/realm/kotlin/types/RealmList;", 0
        )
    }

    override fun get(receiver: Any?): Any? = (receiver as OrderItemRealmEntity).files

    /**
     * Element types are erased at runtime, so the cast checks only that the value is a RealmList,
     * and a null value throws because the target type is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).files = value as RealmList<OrderItemFileRealmEntity>
    }
}
