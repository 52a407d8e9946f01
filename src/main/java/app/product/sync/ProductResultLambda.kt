/*
 * Serves two separate callbacks chosen by kind: kind 0 posts loaded product details and resumes a
 * coroutine with the product, and any other kind finishes a FileCache load.
 */
package app.product.sync

import app.filecache.FileCache
import app.filecache.LoadFailure
import app.product.model.ProductDetails
import kotlinx.coroutines.CancellableContinuation

class ProductResultLambda(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val details = value as ProductDetails
                ProductsModel.postEvent(details)
                @Suppress("UNCHECKED_CAST")
                val continuation = this.target as CancellableContinuation<Any?>
                continuation.resumeWith(Result.success(details.product))
            }
            else -> {
                // A null value means no failure, and the state is then left unchanged.
                val error = value as Throwable?
                if (error != null) {
                    (this.target as FileCache).state.value = LoadFailure(error)
                }
                val fileCache = this.target as FileCache
                // In every non-zero case the cache is removed from the shared instance map by its
                // absolute path, under FileCache.lock.
                synchronized(FileCache.lock) {
                    FileCache.instances.remove(fileCache.file.absolutePath)
                }
            }
        }
    }

}
