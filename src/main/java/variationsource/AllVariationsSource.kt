package variationsource

import app.combinations.ProductVariation
import app.paging2.PagerSource
import app.product.sync.ProductsModel

/** The pages of the variation details pager: the variations of the product being viewed, in the product's order. */
class AllVariationsSource : PagerSource.Pager<ProductVariation, Long> {

    private val variations: List<ProductVariation>
        get() = ProductsModel.currentProductId
            ?.let { ProductsModel.getProductDetails(it).product?.variations }
            .orEmpty()

    override fun getItem(index: Int): ProductVariation? = variations.getOrNull(index)

    override fun getCount(): Int = variations.size

    override fun indexOf(entity: Long): Int = variations.indexOfFirst { it.variationId == entity }
}
