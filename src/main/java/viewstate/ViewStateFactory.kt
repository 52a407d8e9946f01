package viewstate

import app.combinations.ProductVariation
import com.ecwid.android.data.products.objects.Product

/** Builds what a list screen shows from its data: a product's variations in the product's order. */
class ViewStateFactory {
    fun variationsOf(product: Product?): List<ProductVariation> =
        product?.variations.orEmpty().sortedBy { it.orderInList }
}
