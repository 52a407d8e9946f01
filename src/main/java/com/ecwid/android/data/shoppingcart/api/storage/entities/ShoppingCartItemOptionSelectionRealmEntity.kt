package com.ecwid.android.data.shoppingcart.api.storage.entities

import io.realm.kotlin.types.RealmObject

/**
 * One chosen value of a shopping cart item's option, stored as an order item's option selection is.
 */
public open class ShoppingCartItemOptionSelectionRealmEntity : RealmObject {
    public var selectionTitle: String = ""

    public var selectionModifier: Double = 0.0

    public var selectionModifierType: String = ""
}
