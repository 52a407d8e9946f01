/*
 * Carries a product together with its updated categories, alongside the product ID.
 */
package app.products.events

import app.product.model.ProductCategories
import com.ecwid.android.data.products.objects.Product

data class ProductCategoriesUpdated(val productId: Long, val product: Product, val categories: ProductCategories)
