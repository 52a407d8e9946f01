@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package realmobjects

import io.realm.kotlin.internal.getIdentifier
import io.realm.kotlin.types.BaseRealmObject

/** A stored object's identity (its class, key and version), as the generated equals compare two objects. */
object ObjectFields {
    fun objectFields(obj: BaseRealmObject): Any = obj.getIdentifier()
}
