package variationsource

import app.combinations.ProductVariation
import app.paging2.PagerSource
import app.paging2.PagerSourceImpl

/** The variation details pager over one variation. */
class VariationPagerSource(
    pager: PagerSource.Pager<ProductVariation, Long>,
    fragmentFactory: PagerSource.FragmentFactory<ProductVariation>,
) : PagerSourceImpl<ProductVariation, Long>(pager, fragmentFactory)
