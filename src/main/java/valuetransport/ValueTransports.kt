package valuetransport

import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.types.MutableRealmInt

/** The transport of a value that converts itself: a MutableRealmInt is written as its current number. */
object ValueTransports {
    fun convert(value: MutableRealmInt, allocator: k_2): realm_value_t = be.c_2.a(value, allocator)
}
