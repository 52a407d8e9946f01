/*
 * Holds two no-argument callbacks: one reruns a pager fragment's layout setup, and the other
 * cancels address editing for an order address presenter. Cancelling records the action and
 * dismisses the editor. It then resets both the original and edited addresses in the presenter
 * state from the fragment's current address and writes that address back into the form fields.
 */
package app.order.address

import app.views.setVisible
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment
import order.address.presenter.OrderAddressPresenter

internal class PagerLayoutCallback(private val receiver: CardWidgetPagerFragment<*, *>) :
    () -> Unit {

    override fun invoke() {
        receiver.setupLayout()
    }
}

class CancelButtonHandler(private val receiver: OrderAddressPresenter) : () -> Unit {

    override fun invoke() {
        // Returns before tracking anything when the presenter has no fragment attached.
        val view = receiver.fragment ?: return
        with(receiver) {
            screenTracker.trackAction("cancel")
            view.dismissEditor()
            view.orderAddress.let { orderAddress ->
                state.originalAddress = orderAddress
                // The edited address gets its own copy() instead of sharing the original's
                // reference.
                state.editedAddress = orderAddress.copy()
                val regionType = orderAddress.location?.regionType
                val isPredefinedRegions =
                    regionType == Location.RegionType.PREDEFINED_REGIONS
                fragment?.run {
                    nameInput?.setText(orderAddress.name)
                    phoneInput!!.setText(orderAddress.phone)
                    streetInput?.setText(orderAddress.location?.street)
                    cityInput?.setText(orderAddress.location?.city)
                    postalInput?.setText(orderAddress.location?.postalCode)
                    // Visibility is only changed when the region type is known
                    if (regionType != null) {
                        // For example, ARBITRARY_REGIONS hides the dropdown and shows the
                        // free-text state input.
                        stateDropdown?.setVisible(isPredefinedRegions)
                        stateInput?.setVisible(regionType == Location.RegionType.ARBITRARY_REGIONS)
                    }
                    val regionDisplayName = orderAddress.location?.regionDisplayName
                    // The region name goes into the dropdown for predefined regions. For arbitrary
                    // regions or an unknown region type, it goes into the free-text input instead.
                    if (isPredefinedRegions) {
                        stateDropdown?.setText(regionDisplayName)
                    } else {
                        stateInput?.setText(regionDisplayName)
                    }
                    countryDropdown?.setText(orderAddress.location?.countryName)
                }
            }
        }
    }
}
