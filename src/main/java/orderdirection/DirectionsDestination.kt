/*
 * Describes the directions apps sheet as a fragment screen. Each call to createFragment makes a
 * new OrderDirectionAppsListFragment and puts the three constructor values into its arguments.
 */
package orderdirection

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.feature.order.direction.ui.OrderDirectionAppsListFragment
import com.ecwid.android.ui.order.MapCoordinates
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The bottom sheet of the apps that can show directions to an order's shipping address, under the arguments that
 * OrderDirectionAppsListFragment reads.
 */
class DirectionsDestination(
    private val shippingPersonInfo: PersonInfo?,
    private val destCoordinates: MapCoordinates?,
    private val isDetailsFragmentAnalytic: Boolean,
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment =
        OrderDirectionAppsListFragment().apply {
            // The keys must match the ones the fragment reads. A null person or null coordinates
            // go into the bundle as null, and bundleOf throws at run time for a value of a type a
            // Bundle cannot hold.
            arguments = bundleOf(
                "shipping_person" to this@DirectionsDestination.shippingPersonInfo,
                "extra_dest_map_coords" to this@DirectionsDestination.destCoordinates,
                "is_details_fragment_analytic" to isDetailsFragmentAnalytic,
            )
        }
}
