/*
 * Per-object migration step that sets trackStorefrontStats to false, whatever value the object
 * held before.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject

@Suppress("FunctionName")
internal object DisableStorefrontStatsTracking : (DynamicMutableRealmObject) -> Unit {

    override fun invoke(obj: DynamicMutableRealmObject) {
        obj.set("trackStorefrontStats", false)
    }
}
