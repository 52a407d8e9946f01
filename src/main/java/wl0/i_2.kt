package wl0

/**
 * Realm's io.realm.kotlin.internal.CollectionOperatorType (internal to the library) under its
 * short name: how a collection's elements are stored. [o1_2] hands it on by name.
 */
enum class i_2 {
    PRIMITIVE,
    REALM_ANY,
    REALM_OBJECT,
    EMBEDDED_OBJECT,
}
