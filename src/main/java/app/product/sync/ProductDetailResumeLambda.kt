/*
 * On a successful edit, posts the product update with its edited data first, then resumes the
 * waiting coroutine with the edited product.
 */
package app.product.sync

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The returned handler resumes the continuation, so it must be invoked at most once.
 */
internal fun ProductDetailResumeLambda(productId: Long, data: ProductEditedData, cont: CancellableContinuation<Result<Product>>): (Product) -> Unit = { edititem: Product ->
    ProductsModel.postProductUpdated(productId, edititem, data)
    cont.resume(Result.success(edititem))
}
