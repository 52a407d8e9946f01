package app.productattributes

import com.ecwid.android.data.products.objects.ProductAttribute

/**
 * A predicate that accepts an attribute exactly when its isBrand flag is set.
 */
object IsBrandReference : Function1<ProductAttribute, Boolean> {
    override fun invoke(attribute: ProductAttribute): Boolean = attribute.isBrand
}
