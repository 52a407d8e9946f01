package usps

/**
 * Events that the USPS setup posts on the event bus for [ManageUspsPresenter].
 */
sealed class ManageUspsEvent {

    /** Creating the shipping method failed. */
    class UspsErrorEvent(val error: Throwable) : ManageUspsEvent()

    /** A shipping request failed without a cause to show. */
    class ShippingErrorEvent : ManageUspsEvent()

    /** Account settings were reloaded after a change to the method. */
    class SettingsUpdatedEvent : ManageUspsEvent()

    /** Account settings were reloaded after the method was added (or the reload failed). */
    object SettingsReloadedEvent : ManageUspsEvent()
}
