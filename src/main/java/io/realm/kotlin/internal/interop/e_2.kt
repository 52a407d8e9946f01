package io.realm.kotlin.internal.interop

/** Realm's [CollectionType] (none, list, set, dictionary) under the short name the generated schema code uses. */
typealias e_2 = CollectionType
