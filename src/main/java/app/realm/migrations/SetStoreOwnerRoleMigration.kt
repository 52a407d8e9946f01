/*
 * Sets accountRole to the string STORE_OWNER on each object passed in.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject

object SetStoreOwnerRoleMigration : (DynamicMutableRealmObject) -> Unit {
    override fun invoke(obj: DynamicMutableRealmObject) {
        obj.set("accountRole", "STORE_OWNER")
    }
}
