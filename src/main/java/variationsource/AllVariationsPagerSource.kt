package variationsource

import app.combinations.ProductVariation
import app.paging2.PagerSource
import app.paging2.PagerSourceImpl

/** The variation details pager over all the variations of the product being viewed. */
class AllVariationsPagerSource(
    pager: PagerSource.Pager<ProductVariation, Long>,
    fragmentFactory: PagerSource.FragmentFactory<ProductVariation>,
) : PagerSourceImpl<ProductVariation, Long>(pager, fragmentFactory)
