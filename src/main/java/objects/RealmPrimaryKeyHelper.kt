@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package objects

import io.realm.kotlin.internal.getIdentifier
import io.realm.kotlin.types.BaseRealmObject

/** A stored object's identity (its class, key and version), as the generated equals compare two objects. */
object RealmPrimaryKeyHelper {
    fun identifier(obj: BaseRealmObject): Any = obj.getIdentifier()
}
