/*
 * Persists a recurring charge's interval and interval count as a Realm object; both start null.
 */
package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.types.RealmObject

open class RecurringChargeSettingsRealmEntity : RealmObject  {
    var recurringInterval: String? = null
    var recurringIntervalCount: Long? = null
}
