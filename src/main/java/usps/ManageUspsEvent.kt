package usps

import com.ecwid.android.utils.NonFatalExceptionsManager

/**
 * Events that the USPS setup posts on the event bus for [ManageUspsPresenter].
 */
sealed class ManageUspsEvent {

    /** Creating the shipping method failed. */
    class UspsErrorEvent(val error: Throwable) : ManageUspsEvent() {
        /** The server refused the method's name as taken (HTTP 409, the conflict answer). */
        fun isNameConflict(): Boolean = NonFatalExceptionsManager.findRetrofitError(error)?.getStatusCode() == 409
    }

    /** A shipping request failed without a cause to show. */
    class ShippingErrorEvent : ManageUspsEvent()

    /** Account settings were reloaded after a change to the method. */
    class SettingsUpdatedEvent : ManageUspsEvent()

    /** Account settings were reloaded after the method was added (or the reload failed). */
    object SettingsReloadedEvent : ManageUspsEvent()
}
