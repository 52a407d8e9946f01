/*
 * Deletes a category on the server, then removes it locally through a cascading delete in a user
 * Realm write, and returns the deleted id.
 */
package app.categories

import app.core2.CallExecutor
import app.categories.storage.DeleteCascadeAction
import app.realm2.LegacyRealm

class DeleteCategoryAction(
    private val repository: CategoryRepository,
    private val categoryId: Long
) : () -> Long {

    override fun invoke(): Long {
        CallExecutor.execute(
            categories3.DeleteCategoryAction(
                repository.remote,
                categoryId
            )
        )
        // This runs only if the remote delete did not throw.
        LegacyRealm.writeUserRealm(
            DeleteCascadeAction(listOf(categoryId), repository.localStore)
        )
        return categoryId
    }

}
