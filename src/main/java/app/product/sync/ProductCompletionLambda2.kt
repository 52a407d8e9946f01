/*
 * On a finished video deletion, reports the returned product as updated, then resumes the waiting
 * coroutine.
 */
package app.product.sync

import app.product.model.ProductVideoDeletingResult
import com.ecwid.android.data.products.objects.ProductEditedData
import kotlinx.coroutines.CancellableContinuation

class ProductCompletionLambda2(val productId: Long, val continuation: CancellableContinuation<Any?>) : Function1<ProductVideoDeletingResult, Unit> {
    override operator fun invoke(result: ProductVideoDeletingResult) {
        val product = result.product
        val editedData = ProductEditedData()
        ProductsModel.postProductUpdated(productId, product, editedData)
        // Posting comes before resuming, and the caller gets a successful Result holding the
        // deletion result.
        continuation.resumeWith(Result.success(Result.success(result)))
    }

}
