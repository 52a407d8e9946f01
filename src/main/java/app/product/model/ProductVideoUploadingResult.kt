package app.product.model

import com.ecwid.android.data.products.objects.Product

data class ProductVideoUploadingResult(
    val product: Product,
    val response: AddProductVideoApiResponse
) {
    /** The server's answer, under the name the jobs read it by. */
    val details: AddProductVideoApiResponse get() = response
}
