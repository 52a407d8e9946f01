package productdetails2

import app.paging2.PagerSource
import app.paging2.PagerSourceImpl
import com.ecwid.android.data.products.objects.Product

/** The product details pager over a products list of one stock filter (all, in stock, low stock, search or filter). */
class FilteredStockSource(
    pager: PagerSource.Pager<Product, Long>,
    fragmentFactory: PagerSource.FragmentFactory<Product>,
) : PagerSourceImpl<Product, Long>(pager, fragmentFactory)
