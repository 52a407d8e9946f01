package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject

internal class MarkNeedUpdateIfStale(private val threshold: Long) : (DynamicRealmObject, DynamicMutableRealmObject) -> Unit {

    override fun invoke(store: DynamicRealmObject, obj: DynamicMutableRealmObject) {
        // Rows older than the threshold are marked; rows at or after it are left unchanged.
        if (store.q("updateTimestamp", Long::class) >= threshold) return

        obj.set("needUpdate", true)
    }
}
