@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package realmobject

import io.realm.kotlin.internal.getIdentifier
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.types.BaseRealmObject

/** Realm's hashCode and toString of model objects, under the names the generated models call. */
object ObjectHelper {
    fun objectHashCode(obj: BaseRealmObject): Int = io.realm.kotlin.internal.RealmObjectHelper.realmHashCode(obj)

    fun objectToString(obj: BaseRealmObject): String = io.realm.kotlin.internal.RealmObjectHelper.realmToString(obj)
}

/** A stored object's identity (its class, key and version), as the generated equals compare two objects. */
object ObjectIdentity {
    fun objectKey(obj: BaseRealmObject): Any = obj.getIdentifier()
}

/** A property's column key (as a number) and name, as getProperty gives them here. */
class ObjectProperty(val key: Long, val name: String)

/** getOrThrow: a property of the class by its name, with its column key as a number. */
fun ClassMetadata.getProperty(propertyName: String): ObjectProperty =
    getOrThrow(propertyName).let { ObjectProperty(it.key.key, it.name) }
