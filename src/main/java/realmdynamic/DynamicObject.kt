package realmdynamic

/** Realm's io.realm.kotlin.dynamic.DynamicRealmObject. */
typealias DynamicObject = io.realm.kotlin.dynamic.DynamicRealmObject
