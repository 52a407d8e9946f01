/*
 * Returns the title view of the fragment's card widget, or null while cardWidget2 is null.
 */
package orders

import android.view.View
import com.ecwid.android.ui.order.pager.OrderDetailsPagerFragment

class ToolbarTitleLambda internal constructor(private val fragment: OrderDetailsPagerFragment) : Function0<View?> {
    override fun invoke(): View? {
        val widget =
            fragment.cardWidget2
        return widget?.toolbarTitle
    }
}
