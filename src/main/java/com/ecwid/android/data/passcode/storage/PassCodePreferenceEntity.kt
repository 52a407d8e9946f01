/*
 * Stores the pass code preference as a Realm object.
 */
package com.ecwid.android.data.passcode.storage

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class PassCodePreferenceEntity: RealmObject {

    /**
     * Every instance keeps primary key 1, so at most one row exists.
     */
    @PrimaryKey
    private var id: Long = 1

    var passCodeValue: String? = ""

}
