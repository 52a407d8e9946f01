/*
 * Forwards each StoreId unchanged to the wrapped callback.
 */
package app.account

import account.StoreId

class ResultConsumer(
    private val callback: (StoreId) -> Unit,
) : (StoreId) -> Unit {
    override fun invoke(value: StoreId) {
        callback(value)
    }
}
