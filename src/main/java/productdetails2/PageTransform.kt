package productdetails2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.paging2.PagerSource
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.ui.product.productdetails.view.ProductDetailsFragment

/** The page of one product in the product details pager: its details screen. */
object PageTransform : PagerSource.FragmentFactory<Product> {

    override fun createFragment(entity: Product): Fragment =
        ProductDetailsFragment().apply { arguments = bundleOf("product_id" to entity.productId) }
}
