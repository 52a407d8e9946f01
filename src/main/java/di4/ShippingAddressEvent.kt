package di4

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.feature.order.direction.ui.OrderDirectionFragment
import com.ecwid.android.ui.order.MapCoordinates
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The map of an order's shipping address, under the arguments that OrderDirectionFragment reads;
 * [shouldShowDirection] marks local delivery, for which directions are offered.
 */
class ShippingAddressEvent(
    private val address: PersonInfo?,
    private val location: MapCoordinates?,
    private val shouldShowDirection: Boolean,
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment =
        OrderDirectionFragment().apply {
            arguments = bundleOf(
                "extra_shipping_person" to address,
                "extra_dest_map_coords" to location,
                "extra_local_shipping" to shouldShowDirection,
            )
        }
}
