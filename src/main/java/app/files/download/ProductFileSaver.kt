/*
 * Uploads a local file to a product and returns the product as it stands afterwards. invoke
 * subscribes a listener-backed observer to a source built from the cached file, runs the upload
 * action, then fetches the product from the primary service, saves it to the secondary store and
 * reads it back.
 */
package app.files.download

import app.actions2.FloatActionLambda
import app.core2.CallExecutor
import app.zaldenix.UploadProductFileAction
import com.ecwid.android.data.products.objects.Product
import io.reactivex.rxjava3.core.Observable
import java.io.File
import rx.adapter.CachePolicy
import rx.adapter.DisposableHolder as ErrorResult
import rx.adapter.RegionSource
import app.files.CachedFile

class ProductFileSaver(
    private val owner: ServiceHolder,
    private val productId: Long,
    private val file: File,
    private val listener: FloatActionLambda,
) : () -> Product {

    override fun invoke(): Product {
        val name = file.name
        val networkApi = owner.primaryService
        val cachedFile = CachedFile(file, "*/*")
        val subscription = Observable.create(CachePolicy(cachedFile)).subscribe(RegionSource(listener))
        ErrorResult.disposables.add(subscription)

        CallExecutor.execute(
            UploadProductFileAction(
                networkApi,
                productId,
                name,
                cachedFile,
            )
        )

        val networkProduct = networkApi.getProduct(productId)
        val productStorage = owner.secondaryService
        productStorage.saveProduct(networkProduct)
        val storedProduct = productStorage.findProductById(productId)

        // The locally stored copy is preferred; if the lookup after saving finds nothing, the
        // fetched network copy is returned.
        return storedProduct ?: networkProduct
    }

}
