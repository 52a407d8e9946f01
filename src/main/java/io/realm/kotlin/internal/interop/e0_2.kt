package io.realm.kotlin.internal.interop

/** Realm's stored timestamp ([Timestamp]) under the short name the generated accessors use. */
typealias e0_2 = Timestamp
