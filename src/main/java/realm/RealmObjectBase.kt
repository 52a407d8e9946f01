/*
 * Implements field access for objects that hold a reference, and every accessor passes that
 * reference, the field name and the type to o1_2 with fixed flags. H and P pass true as the fourth
 * argument, while k and q pass false, and P and q cast their result to T.
 */
package realm

import jm0.f_2
import kotlin.reflect.KClass
import wl0.o1_2
import io.realm.kotlin.internal.RealmObjectInternal as r1_2
import wl0.u1_2

@Suppress("ConstructorParameterNaming", "PropertyName")
public open class RealmObjectBase : ul0.a_2, r1_2 {
    /**
     * Starts null and must be set before any accessor runs, since each one uses !! and otherwise
     * throws NullPointerException.
     */
    final override var io_realm_kotlin_objectReference: u1_2<out jm0.a_2>? = null

    override fun <T : Any> H(fieldName: String, clazz: KClass<T>): f_2<T> {
        return o1_2.d(io_realm_kotlin_objectReference!!, fieldName, clazz, true, false)
    }

    override fun <T : Any> k(fieldName: String, clazz: KClass<T>): f_2<T> {
        return o1_2.d(io_realm_kotlin_objectReference!!, fieldName, clazz, false, false)
    }

    override fun <T : Any> P(fieldName: String, clazz: KClass<T>): T {
        return o1_2.c(io_realm_kotlin_objectReference!!, fieldName, clazz, true, false) as T
    }

    override fun <T : Any> q(fieldName: String, clazz: KClass<T>): T? {
        return o1_2.c(io_realm_kotlin_objectReference!!, fieldName, clazz, false, false) as T?
    }

    /**
     * Reads orderExtraFields through k.
     */
    override fun u(): f_2<out ul0.a_2> {
        return k("orderExtraFields", ul0.a_2::class)
    }
}
