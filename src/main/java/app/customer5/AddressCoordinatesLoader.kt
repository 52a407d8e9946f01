/*
 * Geocodes one address and stores the result as the default-address coordinates in the presenter's
 * state.
 */
package app.customer5

import app.profile3.GeocodingHelper

class AddressCoordinatesLoader(
    private val address: String,
    private val presenter: CustomerViewModel
) {

    suspend fun load() {
        val coords = GeocodingHelper.geocodeAddress(address)
        presenter.updateState { copy(defaultAddressCoordinates = coords) }
    }
}
