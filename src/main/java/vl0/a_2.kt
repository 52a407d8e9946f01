package vl0

import io.realm.kotlin.VersionId
import io.realm.kotlin.ext.isFrozen
import io.realm.kotlin.ext.version
import io.realm.kotlin.types.BaseRealmObject

/**
 * Realm's io.realm.kotlin.ext.BaseRealmObjectExt functions under their short name, as the
 * entities' equals call them: a is isFrozen, b is version.
 */
object a_2 {
    @JvmStatic
    fun a(obj: BaseRealmObject): Boolean = obj.isFrozen()

    @JvmStatic
    fun b(obj: BaseRealmObject): VersionId = obj.version()
}
