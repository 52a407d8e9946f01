/*
 * Runs one of two actions chosen by the index i. With 0, the search controller of an
 * OrderSelectPresenter's view is refreshed. Any other value restores an OrderAddressPresenter's
 * saved address into its state and form fields, then posts an OrderAddressDeleted event. The
 * receiver p is cast to whichever presenter the index implies, so a mismatched pair throws
 * ClassCastException.
 */
package order.select

import app.views.setVisible
import com.ecwid.android.data.address.objects.Location
import order.address.presenter.OrderAddressPresenter
import order.select.presenter.OrderSelectPresenter
import orderevents.OrderAddressDeleted

internal class OrderAddressCallback(
    private val p: Any,
    private val i: Int
) : () -> Unit {
    private fun invoke0() {
        (p as OrderSelectPresenter).view?.let { it.searchController.refresh() }
    }

    private fun invoke1() {
        val presenter = p as OrderAddressPresenter
        presenter.fragment?.let { it.cardWidget.setProgressVisibility(true) }

        // Without a fragment the method stops here, after any progress change, so no fields are
        // filled and no event is posted.
        val fragment = presenter.fragment ?: return
        val state = presenter.state

        // DTO
        state.apply {
            // savedAddress ends up as one copy and currentAddress as a second, separate copy, so
            // later edits to the current address do not reach the saved one.
            val a = savedAddress.copy()
            state.currentAddress = a
            state.savedAddress = state.currentAddress

            state.currentAddress = a.copy()

            //UI
            fragment.run {
                nameInput?.setText(a.name)
                phoneInput.setText(a.phone)

                val l = a.location
                streetInput?.setText(l?.street)
                cityInput?.setText(l?.city)
                postalInput?.setText(l?.postalCode)

                // Visibility changes only when a region type is known; otherwise both region views
                // keep their state.
                l?.getRegionType()?.let { rt ->
                    stateDropdown?.setVisible(rt == Location.RegionType.PREDEFINED_REGIONS)
                    stateInput?.setVisible(rt == Location.RegionType.ARBITRARY_REGIONS)
                }

                val isPredefined = l?.getRegionType() == Location.RegionType.PREDEFINED_REGIONS
                val regionName = l?.getRegionDisplayName()

                // Predefined regions go to the dropdown; any other case goes to the free-text
                // input, including a null location.
                if (isPredefined) {
                    stateDropdown?.setText(regionName)
                } else {
                    stateInput?.setText(regionName)
                }

                countryDropdown?.setText(l?.getCountryName())
            }
        }

        um0.c_2.b().e(OrderAddressDeleted(fragment.addressType))
    }

    override operator fun invoke() {
        when(i) {
            0 -> invoke0()
            else -> invoke1()
        }
    }
}
