/*
 * On a finished video cover upload, reports the returned product as updated, then resumes the
 * waiting coroutine.
 */
package app.product.sync

import app.product.model.ProductVideoCoverUploadingResult
import com.ecwid.android.data.products.objects.ProductEditedData
import kotlinx.coroutines.CancellableContinuation

class ProductCompletionLambda(val productId: Long, val continuation: CancellableContinuation<Any?>) : Function1<ProductVideoCoverUploadingResult, Unit> {
    override operator fun invoke(result: ProductVideoCoverUploadingResult) {
        val product = result.product
        val editedData = ProductEditedData()
        ProductsModel.postProductUpdated(productId, product, editedData)
        // The result is wrapped twice, so the caller receives a successful Result holding the
        // upload result.
        continuation.resumeWith(Result.success(Result.success(result)))
    }

}
