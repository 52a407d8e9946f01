@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.realm.kotlin.internal.interop

import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.internal.schema.SchemaMetadata
import io.realm.kotlin.schema.RealmClassKind

/*
 * The Realm members that the generated entity accessors call by letter, each handed on to the real member of
 * io.realm.kotlin (library-base and cinterop): the accessors get or set a property by its key through realmcJNI.
 */

/** The struct's native address, which realmcJNI's calls take beside the struct itself. */
val realm_value_t.a: Long
    get() = realm_value_t.getCPtr(this)

/** The column key as a number. */
val PropertyKey.a: Long
    get() = key

/** className: the object's class name. */
val RealmObjectReference<*>.b: String
    get() = className

/** checkValid: throws when the object was deleted or its realm closed. */
fun RealmObjectReference<*>.b() = validOrThrow()

/** owner: the realm that the object belongs to. */
val RealmObjectReference<*>.d: RealmReference
    get() = owner

/** mediator: makes managed objects of linked classes. */
val RealmObjectReference<*>.e: Mediator
    get() = mediator

/** objectPointer: the object's native pointer. */
val RealmObjectReference<*>.f: LongPointerWrapper<RealmObjectT>
    get() = objectPointer as LongPointerWrapper<RealmObjectT>

/** metadata: the object's class schema. */
val RealmObjectReference<*>.g: ClassMetadata
    get() = metadata

/** getOrThrow: a property of the class by its name. */
fun ClassMetadata.b(propertyName: String): PropertyMetadata = getOrThrow(propertyName)

/** get(PropertyKey): a property of the class by its column key. */
fun ClassMetadata.c(key: Long): PropertyMetadata = get(PropertyKey(key))!!

/** primaryKeyProperty: the class's primary key, or null. */
fun ClassMetadata.e(): PropertyMetadata? = primaryKeyProperty

/** key: the property's column key as a number. */
fun PropertyMetadata.e(): Long = key.key

/** schemaMetadata: the schema of the realm. */
fun RealmReference.n(): SchemaMetadata = schemaMetadata

/** io_realm_kotlin_classKind: whether the class is embedded. */
fun RealmObjectCompanion.a(): RealmClassKind = io_realm_kotlin_classKind

/** delete: removes a stored object from the realm in a write transaction. */
fun io.realm.kotlin.MutableRealm.w(obj: io.realm.kotlin.types.BaseRealmObject) = delete(obj)

/** asValidLiveRealmReference: the live realm that a write copies objects into. */
fun RealmReference.G(): io.realm.kotlin.internal.LiveRealmReference = asValidLiveRealmReference()

/** toByteArray: the 12 bytes of an object id. */
fun org.mongodb.kbson.BsonObjectId.u(): ByteArray = toByteArray()

/** bytes: the 16 bytes of a UUID. */
fun io.realm.kotlin.types.RealmUUID.a(): ByteArray = bytes

/*
 * The same members under the readable names that other generated accessors call.
 */

/** checkValid: throws when the object was deleted or its realm closed. */
fun RealmObjectReference<*>.checkValid() = validOrThrow()

// What RealmObjectReference.checkValid (internal to the library) does.
private fun RealmObjectReference<*>.validOrThrow() {
    if (!isValid()) throw IllegalStateException(RealmObjectReference.INVALID_OBJECT_MSG)
}

/** getOrThrow: a property of the class by its name. */
fun ClassMetadata.propertyByName(propertyName: String): PropertyMetadata = getOrThrow(propertyName)

/** primaryKeyProperty: the class's primary key, or null. */
fun ClassMetadata.primaryKeyProperty(): PropertyMetadata? = primaryKeyProperty

/** get(PropertyKey): a property of the class by its column key. */
fun ClassMetadata.propertyByKey(key: Long): PropertyMetadata = get(PropertyKey(key))!!

/** key: the property's column key as a number. */
fun PropertyMetadata.key(): Long = key.key

/** getOrThrow: a property of the class by its name. */
fun ClassMetadata.getProperty(propertyName: String): PropertyMetadata = getOrThrow(propertyName)

/** get(PropertyKey): a property of the class by its column key. */
fun ClassMetadata.getPropertyByKey(key: PropertyKey): PropertyMetadata = get(key)!!

/** get(PropertyKey): a property of the class by its column key as a number. */
fun ClassMetadata.getPropertyByKey(key: Long): PropertyMetadata = get(PropertyKey(key))!!

/** A property's column key (as a number) and name, as getPropertyByName gives them. */
class PropertyColumn(val key: Long, val name: String)

/** getOrThrow: a property of the class by its name, with its column key as a number. */
fun ClassMetadata.getPropertyByName(propertyName: String): PropertyColumn =
    getOrThrow(propertyName).let { PropertyColumn(it.key.key, it.name) }

/** checkValid, under the name some accessors call it. */
fun RealmObjectReference<*>.validate() = validOrThrow()

/** A property key ([o_2]) from Realm's PropertyKey. */
fun o_2(key: PropertyKey): o_2 = o_2(key.key)

/** getOrThrow: a property of the class by its name. */
fun ClassMetadata.property(propertyName: String): PropertyMetadata = getOrThrow(propertyName)

/** getOrThrow: a property of the class by its name, with its column key as a number. */
fun ClassMetadata.propertyInfoOrThrow(propertyName: String): PropertyColumn = getPropertyByName(propertyName)

/** name: the property's name. */
fun PropertyMetadata.getName(): String = name

/** The property's column key as a number, for Java, which can't call the value-class getter. */
fun propertyKeyOf(info: PropertyInfo): Long = info.key.key
