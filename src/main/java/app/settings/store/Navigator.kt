package app.settings.store

import java.util.concurrent.atomic.AtomicReference

/**
 * The store screen's state as its presenter last worked it out from the account settings: the store address, whether
 * the storefront is closed, whether payments show and which payment and shipping methods are set (null when none),
 * whether payments can be taken, whether the link-up section shows, and whether reports are visible.
 */
class Navigator {
    @JvmField val storeAddressState = AtomicReference<String?>()
    @JvmField val storefrontClosedState = AtomicReference<Boolean?>()
    @JvmField val paymentVisibleState = AtomicReference<Boolean?>()
    @JvmField val paymentMethodsState = AtomicReference<String?>()
    @JvmField val shippingMethodsState = AtomicReference<String?>()
    @JvmField val paymentsAvailableState = AtomicReference<Boolean?>()
    @JvmField val linkupVisibleState = AtomicReference<Boolean?>()

    @JvmField var reportsVisible: Boolean = false
}
