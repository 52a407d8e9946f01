package realmstate

import io.realm.kotlin.VersionId
import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.ext.version
import io.realm.kotlin.types.BaseRealmObject

/** Whether a model object is stored, and the realm version it was read at, as the generated equals compare them. */
object ObjectState {
    fun isManaged(obj: BaseRealmObject): Boolean = obj.isManaged()

    fun version(obj: BaseRealmObject): VersionId = obj.version()
}
