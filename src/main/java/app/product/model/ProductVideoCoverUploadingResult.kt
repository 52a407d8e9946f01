package app.product.model

import com.ecwid.android.data.products.objects.Product

data class ProductVideoCoverUploadingResult(
    val product: Product,
    val response: SetProductVideoCoverApiResponse
) {
    /** The server's answer, under the name the jobs read it by. */
    val details: SetProductVideoCoverApiResponse get() = response
}
