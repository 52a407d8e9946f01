package orders

import com.ecwid.android.ui.order.pager.OrderDetailsPagerFragment

class ToolbarTitleLambda(val fragment: OrderDetailsPagerFragment) : Function0<String?> {
    override fun invoke(): String? {
        val widget =
            fragment.getCardWidget2()
        // Null when the fragment has no card widget, so no title shows.
        return widget?.getToolbarTitle()
    }
}
