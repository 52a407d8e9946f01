/*
 * Error counterpart of CategoryContinuationCallback. It posts a NewCategoryErrorEvent with the
 * error and the request, and then resumes the waiting coroutine.
 */
package app.orders.callbacks

import app.catalog.create.NewCategoryErrorEvent
import categorymodels.CategoryRequest
import com.ecwid.android.data.categories.objects.Category
import kotlinx.coroutines.CancellableContinuation

class CategoryContinuationErrorCallback(
    private val requestSink: CategoryRequest,
    private val continuation: CancellableContinuation<Result<Category>>
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        NewCategoryErrorEvent(error, requestSink).also(CategorySync::post)
        // The failure arrives as a value inside a successful resume, so the caller receives
        // Result.failure rather than a thrown exception.
        continuation.resumeWith(Result.success(Result.failure(error)))
    }
}
