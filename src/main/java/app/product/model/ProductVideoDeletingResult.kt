package app.product.model

import com.ecwid.android.data.products.objects.Product

data class ProductVideoDeletingResult(
    val product: Product,
    val details: RegionSource
)
