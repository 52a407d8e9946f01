package io.realm.kotlin.internal.interop

/** Realm's managed object ([RealmObjectInterop]) under the short name the generated accessors use. */
typealias s_2 = RealmObjectInterop
