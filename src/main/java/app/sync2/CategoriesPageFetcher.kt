/*
 * Fetches one page of categories for a given offset and limit by running a list-categories action
 * lazily through CallExecutor, then builds a CategoriesPage whose items are mapped from network
 * objects to categories.
 */
package app.sync2

import app.core2.CallExecutor
import categories3.CategoriesPage
import categories3.ListCategoriesAction
import com.ecwid.android.data.categories.api.network.objects.CategoryNetworkMapper

object CategoriesPageFetcher : (Int, Int) -> CategoriesPage {
    override fun invoke(offset: Int, limit: Int): CategoriesPage {
        val response = CallExecutor.executeLazily(
            ListCategoriesAction(
                provider = SyncService.categoryRemoteDataSource,
                offset = offset,
                limit = limit,
            )
        )
        // Offset, count and total are taken from the response, not from the requested arguments.
        return CategoriesPage(
            offset = response.offset,
            count = response.count,
            total = response.total,
            items = response.items.map(CategoryNetworkMapper::toCategory)
        )
    }
}
