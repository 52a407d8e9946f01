package orderpager

import androidx.fragment.app.Fragment
import app.paging2.PagerSource
import arguments.ArgumentProperty
import arguments.BooleanArgument
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** Builds the details page of each order, telling it whether the list it came from was filtered. */
class FilterFlag(private val isFromFilter: Boolean) : PagerSource.FragmentFactory<Order> {

    override fun createFragment(entity: Order): Fragment = OrderDetailsFragment().also {
        ArgumentProperty<String?>("arg_order_id").setValue(it, entity.orderId)
        BooleanArgument("arg_is_from_filter", false).setValue(it, isFromFilter)
    }
}
