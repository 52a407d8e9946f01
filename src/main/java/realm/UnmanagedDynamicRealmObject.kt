/*
 * Satisfies DynamicMutableRealmObject and the internal object interface without any backing data.
 * Every getter, the setter T and u throw NullPointerException whatever their arguments are.
 * Because it does not extend RealmObjectBase, none of the o1_2 calls can be reached from it.
 */
package realm

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import jm0.f_2
import kotlin.reflect.KClass
import io.realm.kotlin.internal.RealmObjectInternal as r1_2
import wl0.u1_2

/**
 * Attempting to access or modify the fields will result in an exception.
 */
@Suppress("ConstructorParameterNaming", "PropertyName")
internal class UnmanagedDynamicRealmObject : DynamicMutableRealmObject, r1_2 {
    /**
     * Required by the internal interface, but no method here reads or writes it, so it stays null
     * unless it is set from outside.
     */
    override var io_realm_kotlin_objectReference: u1_2<out jm0.a_2>? = null

    override fun <T : Any> H(fieldName: String, clazz: KClass<T>): f_2<T> {
        throw NullPointerException()
    }

    override fun <T : Any> k(fieldName: String, clazz: KClass<T>): f_2<T> {
        throw NullPointerException()
    }

    override fun <T : Any> P(fieldName: String, clazz: KClass<T>): T {
        throw NullPointerException()
    }

    override fun <T : Any> q(fieldName: String, clazz: KClass<T>): T? {
        throw NullPointerException()
    }

    override fun T(
        fieldName: String,
        value: Comparable<@kotlin.UnsafeVariance Any>
    ): DynamicMutableRealmObject {
        throw NullPointerException()
    }

    override fun u(): f_2<DynamicMutableRealmObject> {
        throw NullPointerException()
    }
}
