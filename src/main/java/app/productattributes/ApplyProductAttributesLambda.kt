/*
 * A state reducer that replaces only the baseline attributes with the product's attributes and
 * leaves the edited list and the counter as they are.
 */
package app.productattributes

import com.ecwid.android.data.products.objects.Product

class ApplyProductAttributesLambda(private val product: Product) : Function1<ProductAttributesState, ProductAttributesState> {
    override fun invoke(state: ProductAttributesState): ProductAttributesState = state.copy(initialAttributes = this.product.attributes)
}
