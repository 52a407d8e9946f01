@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package proxy

import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.getIdentifier
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.types.BaseRealmObject

/** Realm's hashCode and toString of model objects, under the names the generated models call. */
object RealmObjectHelper {
    fun hashCodeOf(obj: BaseRealmObject): Int = io.realm.kotlin.internal.RealmObjectHelper.realmHashCode(obj)

    fun toStringOf(obj: BaseRealmObject): String = io.realm.kotlin.internal.RealmObjectHelper.realmToString(obj)
}

/** A stored object's identity (its class, key and version), as the generated equals compare two objects. */
object RealmObjectKeys {
    fun objectKey(obj: BaseRealmObject): Any = obj.getIdentifier()
}

/** metadata: the object's class schema. */
val RealmObjectReference<*>.classInfo: ClassMetadata
    get() = metadata

/** getOrThrow: a property of the class by its name. */
fun ClassMetadata.getPropertyByName(propertyName: String): PropertyMetadata = getOrThrow(propertyName)

/** key: the property's column key. */
val PropertyMetadata.columnKey: PropertyKey
    get() = key
