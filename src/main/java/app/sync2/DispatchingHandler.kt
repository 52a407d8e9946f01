/*
 * Routes one callback by kind. Kind 0 treats the payload as SyncParams and saves the given
 * SyncProgress. Any other kind treats the payload as a search string and adds it as a contains
 * condition on the name, SKU and attribute values of the given ConditionGroup.
 */
package app.sync2

import app.sync.callbacks.SyncProgress
import app.query2.ConditionGroup

class DispatchingHandler(private val kind: Int, private val payload: Any) {
    operator fun invoke(o: Any) {
        when (kind) {
            0 -> {
                // If the payload or argument has a different type, the cast throws
                // ClassCastException.
                val params = payload as SyncParams
                val progress = o as SyncProgress

                SyncService.saveSyncState2(params.tag, params, progress)
            }

            else -> {
                val group = o as ConditionGroup<*>
                val query = payload as String

                group.addContainsCondition(
                    query,
                    "nameInsensitive"
                )

                group.addContainsCondition(
                    query,
                    "skuInsensitive"
                )

                group.addContainsCondition(
                    query,
                    "attributes.valueInsensitive"
                )
            }
        }
    }
}
