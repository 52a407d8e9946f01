/*
 * Realm-stored record pairing a language code and type with a last-update timestamp.
 */
package com.ecwid.android.data.remotelocaliztion

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

class ZalreToUpdatesEntity : RealmObject {
    var langCode: String = ""
    var type: String = ""
    /**
     * Defaults to the construction time unless a value is assigned.
     */
    var updatedAt: RealmInstant = RealmInstant.now()
}
