// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The helper
// that generated model code calls: hashCode and toString of models (by identity, as the stand-in's objects are
// the instances themselves), and the collection and by-name accessors of managed objects, which need a native object.
@file:Suppress("UNUSED_PARAMETER")

package io.realm.kotlin.internal

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.nativeOnly
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import kotlin.reflect.KClass

object RealmObjectHelper {

    fun realmHashCode(obj: BaseRealmObject): Int = System.identityHashCode(obj)

    fun realmToString(obj: BaseRealmObject): String = obj.javaClass.name + "@" + Integer.toHexString(realmHashCode(obj))

    /** The list of a list property of a managed object. */
    fun <R> getListByKey(
        obj: RealmObjectReference<out BaseRealmObject>,
        propertyMetadata: PropertyMetadata,
        elementType: KClass<R & Any>,
        operatorType: CollectionOperatorType,
        issueDynamicObject: Boolean = false,
        issueDynamicMutableObject: Boolean = false,
    ): ManagedRealmList<R> = nativeOnly("A managed list")

    /** The dictionary of a dictionary property of a managed object. */
    fun <R> getDictionaryByKey(
        obj: RealmObjectReference<out BaseRealmObject>,
        propertyMetadata: PropertyMetadata,
        elementType: KClass<R & Any>,
        operatorType: CollectionOperatorType,
        issueDynamicObject: Boolean = false,
        issueDynamicMutableObject: Boolean = false,
    ): ManagedRealmDictionary<R> = nativeOnly("A managed dictionary")

    /** A property of a managed object read by name. */
    fun <R : Any> dynamicGet(
        obj: RealmObjectReference<out BaseRealmObject>,
        propertyName: String,
        clazz: KClass<R>,
        nullable: Boolean,
        issueDynamicMutableObject: Boolean = false,
    ): R? = nativeOnly("Reading a property by name")

    /** A list property of a managed object read by name. */
    fun <R : Any> dynamicGetList(
        obj: RealmObjectReference<out BaseRealmObject>,
        propertyName: String,
        clazz: KClass<R>,
        nullable: Boolean,
        issueDynamicMutableObject: Boolean = false,
    ): RealmList<R?> = nativeOnly("Reading a list by name")

    /** A property of a managed object set by name. */
    fun <R> dynamicSetValue(
        obj: RealmObjectReference<out BaseRealmObject>,
        propertyName: String,
        value: R,
        updatePolicy: UpdatePolicy = UpdatePolicy.ERROR,
        cache: MutableMap<BaseRealmObject, BaseRealmObject> = mutableMapOf(),
    ): Unit = nativeOnly("Writing a property by name")
}
