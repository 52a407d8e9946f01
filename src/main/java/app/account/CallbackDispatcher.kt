/*
 * Forwards one result by kind: 0 sends it to a ListHandler as a List, and any other kind sends it
 * to a CartEventConsumer.
 */
package app.account

import ralrelio.CartEventConsumer

class CallbackDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as ListHandler).invoke(p1 as List<*>)
            else -> (target as CartEventConsumer).onResult(p1)
        }
    }
}
