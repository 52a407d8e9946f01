/*
 * Passes only ListItem values to the downstream collector and silently drops every other value,
 * null included.
 */
package app.dashboard.today

import app.items.ListItem
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ListItem<*>)
            downstream.emit(value)
    }
}
