package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject

internal class MarkNeedUpdateIfStale(private val threshold: Long) : (ul0.a_2, DynamicMutableRealmObject) -> Unit {

    override fun invoke(store: ul0.a_2, obj: DynamicMutableRealmObject) {
        // Rows at or after the threshold are marked; older rows are left unchanged.
        if (store.q("updateTimestamp", Long::class) < threshold) return

        obj.set("needUpdate", true)
    }
}
