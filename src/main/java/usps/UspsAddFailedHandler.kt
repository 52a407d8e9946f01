package usps

import um0.c_2

/**
 * Passes a new ShippingErrorEvent to c_2.b().e, whatever the throwable.
 */
class UspsAddFailedHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        c_2.b().e(ManageUspsEvent.ShippingErrorEvent())
    }
}
