package app.productattributes

import com.ecwid.android.data.products.objects.ProductAttribute

/**
 * Stateless singleton that delegates to isUpc, usable as a filter predicate (the UPC row's value is the one cleared).
 */
object IsClearableAttribute : Function1<ProductAttribute, Boolean> {
    override fun invoke(attribute: ProductAttribute): Boolean = attribute.isUpc
}
