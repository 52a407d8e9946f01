package productdetails2

import app.paging.CachedEntityList
import app.paging.list.PagedListController
import com.ecwid.android.data.products.objects.Product

/** The pages of a product details pager taken from a paged products list: one page for each product the list holds. */
@Suppress("UNCHECKED_CAST")
class PagedSourceAdapter(controller: PagedListController<Product, *>) :
    CachedEntityList<Product, Long, Any?>(controller as PagedListController<Product, Any?>, Product::productId)
