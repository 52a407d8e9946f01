package app.product.model

import com.ecwid.android.data.products.objects.Product

data class ProductVideoUploadingResult(
    val product: Product,
    val details: DashboardFeature
)
