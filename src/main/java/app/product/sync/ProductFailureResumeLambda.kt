/*
 * On a failed edit, hands the error, edited data and request state to handleProductUpdateError,
 * then resumes the coroutine.
 */
package app.product.sync

import app.errors.ErrorContext as RequestState
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The coroutine resumes normally with Result.failure, so the error arrives as a value rather than
 * being thrown.
 */
internal fun ProductFailureResumeLambda(productId: Long, data: ProductEditedData, requestState: RequestState, cont: CancellableContinuation<Result<Product>>): (Throwable) -> Unit = { e: Throwable ->
    ProductsModel.handleProductUpdateError(productId, data, e, requestState)
    cont.resume(Result.failure(e))
}
