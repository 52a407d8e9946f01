/*
 * Gives RealmObjectBase's accessors a mutable dynamic form, in which each getter repeats the base
 * call to o1_2 but passes true as the last argument where the base passes false. Only this class
 * adds T, which writes a field through o1_2.e with UpdatePolicy ALL and a fresh empty map and then
 * returns this so that writes can chain.
 */
package realm

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import jm0.f_2
import kotlin.reflect.KClass
import io.realm.kotlin.UpdatePolicy as h_2
import wl0.o1_2

@Suppress("ConstructorParameterNaming", "PropertyName")
public class DynamicRealmObject : RealmObjectBase(), DynamicMutableRealmObject {
    override fun <T : Any> H(fieldName: String, clazz: KClass<T>): f_2<T> {
        return o1_2.d(io_realm_kotlin_objectReference!!, fieldName, clazz, true, true)
    }

    override fun <T : Any> k(fieldName: String, clazz: KClass<T>): f_2<T> {
        return o1_2.d(io_realm_kotlin_objectReference!!, fieldName, clazz, false, true)
    }

    override fun <T : Any> P(fieldName: String, clazz: KClass<T>): T {
        return o1_2.c(io_realm_kotlin_objectReference!!, fieldName, clazz, true, true) as T
    }

    override fun <T : Any> q(fieldName: String, clazz: KClass<T>): T? {
        return o1_2.c(io_realm_kotlin_objectReference!!, fieldName, clazz, false, true) as T?
    }

    override fun T(fieldName: String, value: Comparable<@kotlin.UnsafeVariance Any>): DynamicMutableRealmObject {
        o1_2.e(io_realm_kotlin_objectReference!!, fieldName, value, h_2.ALL, LinkedHashMap())
        return this
    }

    /**
     * Reads orderExtraFields through k, typed as DynamicMutableRealmObject.
     */
    override fun u(): f_2<DynamicMutableRealmObject> {
        return k("orderExtraFields", DynamicMutableRealmObject::class)
    }
}
