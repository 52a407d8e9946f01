package be

import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.types.MutableRealmInt

/** The transport of a MutableRealmInt: its current number, as a long. */
object c_2 {
    @JvmStatic
    fun a(value: MutableRealmInt, allocator: k_2): realm_value_t = allocator.h(value.get())
}
