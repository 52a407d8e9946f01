/*
 * Realm-persisted record of carrier defaults: a flag for the default carrier account, plus default
 * postage length, width and height.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.types.RealmObject

class CarrierSettingsRealmEntity : RealmObject {
    var defaultCarrierAccountEnabled: Boolean = false
    /**
     * Dimensions start at 0.0, and no unit or range is checked here.
     */
    var defaultPostageLength: Double = 0.0
    var defaultPostageWidth: Double = 0.0
    var defaultPostageHeight: Double = 0.0
}
