package realm.state

import io.realm.kotlin.VersionId
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.version
import io.realm.kotlin.types.BaseRealmObject

/** Whether a model object is still valid, and the realm version it was read at, as the generated equals compare them. */
object ObjectState {
    fun isValid(obj: BaseRealmObject): Boolean = obj.isValid()

    fun versionOf(obj: BaseRealmObject): VersionId = obj.version()
}
