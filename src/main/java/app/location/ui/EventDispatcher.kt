/*
 * Runnable that applies a location event to the presenter's view: a decoded location is confirmed
 * only when its country code matches the saved settings, and a default plan event ends loading.
 */
package app.location.ui

import app.profile3.DefaultPlanHolder
import app.profile3.LocationDecoded
import app.profile3.LocationEvent

class EventDispatcher(
    val event: LocationEvent,
    val presenter: AccountSettingsPresenter
) : Runnable {

    override fun run() {

        when(event) {

            is LocationDecoded -> {

                val location = event.location
                val currentCountryCode = presenter.settings?.location?.countryCode

                // Nothing happens when no view is attached.
                presenter.view?.let { view ->

                    if (currentCountryCode == location.countryCode) {
                        view.showLocationConfirmation(location)
                    } else {
                        view.showCountryMismatchError()
                    }

                }

            }

            is DefaultPlanHolder -> {
                presenter.view?.setLoading(false)
            }

        }

    }

}
