package ul0

/** Realm's io.realm.kotlin.dynamic.DynamicRealmObject under its short name. */
typealias a_2 = io.realm.kotlin.dynamic.DynamicRealmObject
