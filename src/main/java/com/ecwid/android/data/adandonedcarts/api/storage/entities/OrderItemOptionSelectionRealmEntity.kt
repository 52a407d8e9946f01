package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.types.RealmObject

// The Realm compiler plugin generates the companion schema, the managed accessors, equals, hashCode and toString.
public class OrderItemOptionSelectionRealmEntity : RealmObject {
    /**
     * Realm builds objects through an empty constructor, so each field needs a default.
     */
    public var selectionTitle: String = ""

    public var selectionModifier: Double = 0.0

    public var selectionModifierType: String = ""
}
