/*
 * Reports a successful category update. It posts a CategoryResultEvent for the fixed category id,
 * the returned category and the request, and then resumes the continuation.
 */
package app.orders.callbacks

import categorymodels.CategoryProductsUpdate
import app.catalog.update.CategoryResultEvent
import com.ecwid.android.data.categories.objects.Category
import kotlinx.coroutines.CancellableContinuation

class CategoryResumeCallback(
    private val categoryId: Long,
    private val requestSink: CategoryProductsUpdate,
    private val continuation: CancellableContinuation<Result<Category>>
) : (Category) -> Unit {
    override fun invoke(category: Category) {
        CategorySync.post(CategoryResultEvent(categoryId, category, requestSink))
        // Success is wrapped twice because the continuation's value type is itself a Result. A
        // second invoke would resume the continuation again.
        continuation.resumeWith(Result.success(Result.success(category)))
    }
}
