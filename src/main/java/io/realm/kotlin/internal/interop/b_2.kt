package io.realm.kotlin.internal.interop

/** Realm's class descriptor ([ClassInfo]) under the short name the generated schema code uses. */
typealias b_2 = ClassInfo
