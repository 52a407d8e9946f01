package app.product.sync

import com.ecwid.android.data.products.objects.ProductEditedData
import kotlinx.coroutines.CancellableContinuation

class ProductFailureLambda(val productId: Long, val continuation: CancellableContinuation<Any?>) : Function1<Throwable, Unit> {
    override operator fun invoke(error: Throwable) {
        val editedData = ProductEditedData()
        // The error is reported with a fresh, empty ProductEditedData before the continuation
        // resumes.
        ProductsModel.onProductUpdateError(productId, error, editedData)
        // The failure is delivered as a value, the coroutine itself resumes normally
        continuation.resumeWith(Result.success(Result.failure<Nothing>(error)))
    }

}
