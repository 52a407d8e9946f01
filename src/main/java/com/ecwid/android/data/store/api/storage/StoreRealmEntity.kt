/*
 * Stores one store's session data in Realm: its token, store ID and name, account role, sign-up
 * flag and creation time.
 */
package com.ecwid.android.data.store.api.storage

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Persisted store metadata.
 */
public class StoreRealmEntity : RealmObject {
    /**
     * Every new entity starts with the key 1 unless id is assigned.
     */
    @PrimaryKey
    public var id: Long = 1L

    public var token: String = ""

    public var storeId: Long = 0L

    public var storeName: String = ""

    public var accountRole: String = ""

    public var signedUpHere: Boolean = false

    public var createDate: RealmInstant? = null

    // The token itself is never printed, only whether one is set.
    override fun toString(): String {
        // A blank or whitespace-only token also prints as "no token".
        val maskedToken = if (token.isNullOrBlank()) "no token" else "*****..."
        return "StoreRealmEntity(storeId=$storeId, storeName='$storeName', token='$maskedToken')"
    }
}
