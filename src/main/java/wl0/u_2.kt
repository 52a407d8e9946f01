@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wl0

import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.realmAnyToRealmValueWithoutImport
import io.realm.kotlin.types.RealmAny

/** Realm's converter of a RealmAny value to its transport, for the realm that [owner] is. */
open class u_2(
    val issueDynamicObject: Boolean,
    val issueDynamicMutableObject: Boolean,
    val owner: RealmReference,
    val mediator: Mediator,
) {
    /** The transport of [value], allocated by [allocator]. */
    fun a(allocator: k_2, value: RealmAny): realm_value_t = allocator.allocator().realmAnyToRealmValueWithoutImport(value).value
}
