/*
 * On a finished video upload, reports the returned product as updated with a newly built
 * ProductEditedData, then resumes the waiting coroutine.
 */
package app.product.sync

import app.product.model.ProductVideoUploadingResult
import com.ecwid.android.data.products.objects.ProductEditedData
import kotlinx.coroutines.CancellableContinuation

class ProductCompletionLambda3(val productId: Long, val continuation: CancellableContinuation<Any?>) : Function1<ProductVideoUploadingResult, Unit> {
    override operator fun invoke(result: ProductVideoUploadingResult) {
        val product = result.product
        val editedData = ProductEditedData()
        ProductsModel.postProductUpdated(productId, product, editedData)
        // The coroutine resumes normally with a Result.success wrapping the upload result.
        continuation.resumeWith(Result.success(Result.success(result)))
    }

}
