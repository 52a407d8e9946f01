package productdetails2

import com.ecwid.android.ui.product.productdetails.view.pager.ProductDetailsPagerFragment

class ToolbarTitleProvider(private val fragment: ProductDetailsPagerFragment) : () -> String? {
    override fun invoke(): String? {
        // Null when the fragment has no card widget or the widget gives no title.
        return fragment.getCardWidget2()?.getToolbarTitle()
    }
}
