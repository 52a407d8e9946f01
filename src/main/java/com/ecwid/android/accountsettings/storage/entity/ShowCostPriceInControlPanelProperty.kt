/*
 * Wraps ProfileRealmEntity.showCostPriceInControlPanel in a mutable property reference whose get
 * and set take the receiver as Any.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ShowCostPriceInControlPanelProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as ProfileRealmEntity).showCostPriceInControlPanel

    /**
     * Null or a non-Boolean value fails the cast, and a receiver of another class fails its own
     * cast first, since the left side is evaluated before the value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProfileRealmEntity).showCostPriceInControlPanel = value as Boolean
    }

    companion object {
        val showCostPriceInControlPanelProperty = ShowCostPriceInControlPanelProperty(com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity::class.java, "showCostPriceInControlPanel", "getShowCostPriceInControlPanel()Z", 0)
    }
}
