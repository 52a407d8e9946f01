/*
 * Deferred call that deletes a store's local data when invoked, using the id captured at
 * construction.
 */
package app.account

class RemoveAccountAction(
    private val storeId: Long,
) : () -> Unit {
    override fun invoke() {
        AccountStore.deleteStore(storeId)
    }
}
