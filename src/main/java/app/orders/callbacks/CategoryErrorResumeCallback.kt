/*
 * Reports a failed category update. It posts a CategoryErrorEvent for the fixed category id, error
 * and request, and then resumes the continuation.
 */
package app.orders.callbacks

import categorymodels.CategoryProductsUpdate
import app.catalog.update.CategoryErrorEvent
import com.ecwid.android.data.categories.objects.Category
import kotlinx.coroutines.CancellableContinuation

class CategoryErrorResumeCallback(
    private val categoryId: Long,
    private val requestSink: CategoryProductsUpdate,
    private val continuation: CancellableContinuation<Result<Category>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CategorySync.post(CategoryErrorEvent(categoryId, error, requestSink))
        // The error is wrapped in a successful resume, so the awaiting coroutine reads
        // Result.failure and does not throw.
        continuation.resumeWith(Result.success(Result.failure(error)))
    }
}
