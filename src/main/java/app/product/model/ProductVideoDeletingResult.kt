package app.product.model

import com.ecwid.android.data.products.objects.Product

data class ProductVideoDeletingResult(
    val product: Product,
    val response: DeleteProductVideoApiResponse
) {
    /** The server's answer, under the name the jobs read it by. */
    val details: DeleteProductVideoApiResponse get() = response
}
