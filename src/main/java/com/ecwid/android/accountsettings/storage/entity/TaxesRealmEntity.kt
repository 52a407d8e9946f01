/*
 * Persists a tax setting and its list of rule entities in Realm, and deletes the rules along with
 * the setting.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import storage.RealmEntity

open class TaxesRealmEntity : RealmObject, RealmEntity {
    var id: Long = 0
    var name: String? = null
    var enabled: Boolean = false
    var includeInPrice: Boolean = false
    var useShippingAddress: Boolean = false
    var taxShipping: Boolean = false
    var appliedByDefault: Boolean = false
    var defaultTaxUnscaled: Long = 0
    var defaultTaxScale: Int = 0
    var rules: RealmList<TaxRuleRealmEntity> = realmListOf()

    // Deletes the owned rules list first, then this entity.
    final override fun deleteCascadeFromRealm(realm: MutableRealm) {
        // This runs while this object is still live, because its rules list can't be read once it
        // is deleted. Deleting the list removes the rule objects it holds, not just the links to
        // them.
        arrayOf(rules).forEach { realm.delete(it) }
        realm.delete(this)
    }
}
