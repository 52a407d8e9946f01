// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The
// interfaces that generated model code implements: a model that holds its managed reference, its companion, and the
// mediator that makes objects of linked classes. The stand-in never gives a model a reference, so generated
// accessors keep to their backing fields.
package io.realm.kotlin.internal

import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/** A model object that holds the reference to its native object while managed (always null here). */
interface RealmObjectInternal : BaseRealmObject {
    var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>?
}

/** What a model class's companion tells the library about the class. */
interface RealmObjectCompanion {
    val io_realm_kotlin_class: KClass<out TypedRealmObject>
    val io_realm_kotlin_className: String
    val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KProperty1<BaseRealmObject, Any?>>>
    val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>?
    val io_realm_kotlin_classKind: RealmClassKind
    fun io_realm_kotlin_schema(): io.realm.kotlin.internal.schema.RealmClassImpl
    fun io_realm_kotlin_newInstance(): Any
}

/** Makes objects of model classes and finds their companions. */
interface Mediator {
    fun createInstanceOf(clazz: KClass<out BaseRealmObject>): RealmObjectInternal
    fun companionOf(clazz: KClass<out BaseRealmObject>): RealmObjectCompanion
}

/** The stand-in's mediator: new instances through the no-argument constructor, companions by reflection. */
internal object StandInMediator : Mediator {
    override fun createInstanceOf(clazz: KClass<out BaseRealmObject>): RealmObjectInternal =
        clazz.java.getDeclaredConstructor().newInstance() as RealmObjectInternal

    override fun companionOf(clazz: KClass<out BaseRealmObject>): RealmObjectCompanion = realmObjectCompanionOrThrow(clazz)
}
