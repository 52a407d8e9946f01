/*
 * Yields the pager fragment's toolbar title view, or null when cardWidget2 is null.
 */
package productdetails2

import android.view.View
import com.ecwid.android.ui.product.productdetails.view.pager.ProductDetailsPagerFragment

internal class ToolbarTitleProvider(private val fragment: ProductDetailsPagerFragment) : () -> View? {
    override fun invoke(): View? {
        return fragment.cardWidget2?.toolbarTitle
    }
}
