/*
 * Adapts a category-creation success callback to a suspended coroutine. It first posts a
 * NewCategoryResultEvent with the category, its id and the request, and then resumes the
 * continuation.
 */
package app.orders.callbacks

import app.catalog.create.NewCategoryResultEvent
import categorymodels.CategoryRequest
import com.ecwid.android.data.categories.objects.Category
import kotlinx.coroutines.CancellableContinuation

class CategoryContinuationCallback(
    private val requestSink: CategoryRequest,
    private val continuation: CancellableContinuation<Result<Category>>
) : (Category) -> Unit {

    override fun invoke(category: Category) {
        val categoryId = category.categoryId
        CategorySync.post(NewCategoryResultEvent(categoryId, category, requestSink))
        // The awaiting code expects a Result, so success is wrapped twice. A second invoke would
        // resume the same continuation again, which kotlinx.coroutines rejects.
        continuation.resumeWith(Result.success(Result.success(category)))
    }
}
