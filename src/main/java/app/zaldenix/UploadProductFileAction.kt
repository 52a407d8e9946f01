/*
 * Returns an unsent upload call for the cached file under the given name, obtained through
 * ProductsNetworkApi.categoriesApi().
 */
package app.zaldenix

import app.files.CachedFile

class UploadProductFileAction(
    val owner: ProductsNetworkApi,
    val productId: Long,
    val fileName: String,
    val body: CachedFile,
) : () -> Any? {

    override fun invoke(): Any? {
        return ProductsNetworkApi.categoriesApi().uploadProductFile(
            productId = productId,
            fileName = fileName,
            body = body,
        )
    }

}
