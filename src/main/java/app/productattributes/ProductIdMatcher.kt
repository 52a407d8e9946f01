/*
 * A predicate that accepts an attribute whose attributeId equals the stored productId value.
 */
package app.productattributes

import com.ecwid.android.data.products.objects.ProductAttribute

class ProductIdMatcher(private val productId: Long) : Function1<ProductAttribute, Boolean> {
    override fun invoke(attribute: ProductAttribute): Boolean = attribute.attributeId == productId
}
