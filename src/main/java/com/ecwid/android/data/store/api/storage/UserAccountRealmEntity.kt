/*
 * Stores one store account as a Realm object keyed by storeId, with a string form that hides the
 * token.
 */
package com.ecwid.android.data.store.api.storage

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class UserAccountRealmEntity() : RealmObject {
    /**
     * As the primary key, storeId identifies the record and defaults to zero until set.
     */
    @PrimaryKey
    public var storeId: Long = 0
    public var token: String = ""
    public var storeName: String = ""
    public var storeUrl: String = ""
    public var storeLogoUrl: String = ""
    public var accountRole: String = ""
    public var signedUpHere = false
    public var createDate: RealmInstant? = null

    /**
     * storeUrl and storeLogoUrl are left out of this string.
     */
    override fun toString() = buildString {
        append("UserAccountRealmEntity(storeId=")
        append(storeId)
        append(", storeName='")
        append(storeName)
        append("', accountRole='")
        append(accountRole)
        append("', token='")
        // An empty token prints as '' and any other token as '***', so its value never appears.
        append(if (token.isEmpty()) "" else "***")
        append("', signedUpHere=")
        append(signedUpHere)
        append(", createDate=")
        append(createDate)
        append(")")
    }
}
