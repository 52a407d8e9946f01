package variationsource

import app.combinations.ProductVariation
import app.paging2.PagerSource
import app.product.sync.ProductsModel

/** The one page of a variation details pager opened for [variationId]: that variation of the product being viewed (none when it has no such variation). */
class VariationIdKey(private val variationId: Long) : PagerSource.Pager<ProductVariation, Long> {

    private val variation: ProductVariation?
        get() = ProductsModel.currentProductId
            ?.let { ProductsModel.getProductDetails(it).product?.variations }
            ?.firstOrNull { it.variationId == variationId }

    override fun getItem(index: Int): ProductVariation? = variation

    override fun getCount(): Int = if (variation == null) 0 else 1

    override fun indexOf(entity: Long): Int = if (entity == variationId && variation != null) 0 else -1
}
