package productfilter

import app.product.model.ProductsFilterSettings

/** The products filter is to show [settings], as the category selection screen set them. */
data class ProductFilterRequest(val settings: ProductsFilterSettings)
