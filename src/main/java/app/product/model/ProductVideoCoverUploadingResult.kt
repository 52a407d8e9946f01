package app.product.model

import com.ecwid.android.data.products.objects.Product

data class ProductVideoCoverUploadingResult(
    val product: Product,
    val details: AccountStore
)
