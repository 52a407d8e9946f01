package productdetails2

import app.paging2.PagerSource
import app.paging2.PagerSourceImpl
import com.ecwid.android.data.products.objects.Product

/** The product details pager over the products list of one category. */
class CategoryPagerSource(
    pager: PagerSource.Pager<Product, Long>,
    fragmentFactory: PagerSource.FragmentFactory<Product>,
) : PagerSourceImpl<Product, Long>(pager, fragmentFactory)
