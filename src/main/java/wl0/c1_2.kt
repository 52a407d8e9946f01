@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wl0

import io.realm.kotlin.internal.RealmAnyImpl
import io.realm.kotlin.types.RealmAny
import kotlin.reflect.KClass

/** Realm's RealmAny implementation (io.realm.kotlin.internal.RealmAnyImpl, internal to the library) under its short name. */
typealias c1_2 = RealmAny

/** clazz: the class of the value that the RealmAny holds. */
val RealmAny.b: KClass<*>
    get() = (this as RealmAnyImpl<*>).clazz
