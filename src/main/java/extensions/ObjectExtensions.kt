package extensions

import io.realm.kotlin.VersionId
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.version
import io.realm.kotlin.types.BaseRealmObject

/** Realm's isValid and version of a model object, as the generated equals compare them. */
object ObjectExtensions {
    fun isValid(obj: BaseRealmObject): Boolean = obj.isValid()

    fun version(obj: BaseRealmObject): VersionId = obj.version()
}
