package app.productnetwork

import com.ecwid.android.data.products.objects.Product
import paging.Page

/** One page of the products sync: the products changed in the sync's date window, with the server's counts. */
data class ProductsPage(
    override val offset: Int,
    override val pageSize: Int,
    override val totalSize: Int,
    val products: List<Product>,
) : Page
