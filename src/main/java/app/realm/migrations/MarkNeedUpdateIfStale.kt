package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject

internal class MarkNeedUpdateIfStale(private val threshold: Long) : (DynamicRealmObject, DynamicMutableRealmObject) -> Unit {

    override fun invoke(store: DynamicRealmObject, obj: DynamicMutableRealmObject) {
        // Rows at or after the threshold are marked; older rows are left unchanged.
        if (store.q("updateTimestamp", Long::class) < threshold) return

        obj.set("needUpdate", true)
    }
}
