/*
 * Clears the view model's amount store whenever invoked.
 */
package app.actions

import categorylist.CategoryListViewModel

class ClearCacheFunction(private val receiver: CategoryListViewModel) : () -> Unit {

    override fun invoke() {
        receiver.amountStore.clear()
    }
}
