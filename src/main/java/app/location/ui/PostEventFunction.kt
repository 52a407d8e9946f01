/*
 * Wraps each location event in an EventDispatcher and posts it through the presenter's dataFactory
 * value.
 */
package app.location.ui

import app.profile3.LocationEvent

class PostEventFunction(
    val presenter: AccountSettingsPresenter
) : Function1<LocationEvent, Unit> {

    override fun invoke(event: LocationEvent) {
        (presenter.dataFactory.value).post(EventDispatcher(event, presenter))
    }

}
