package productdetails

import app.callbacks3.SettingsCallbacks

/**
 * Opens the screens that a scanned code leads to, through the app's modal screen callbacks ([screens]): a product's
 * details, a variation's, or an order's.
 */
class ProductNavigation(private val screens: SettingsCallbacks) {

    val navigator = Navigator()

    inner class Navigator {
        fun openProduct(productId: Long) = screens.onStartTime(productId)

        fun openVariation(variationId: Long) = screens.onEndTime(variationId)

        fun openOrder(orderId: String) = screens.onNameInput(orderId)

        fun createProduct(code: String) = screens.onAddressInput(code)

        fun selectProduct() = screens.onReset()

        fun selectOrder(code: String) = screens.onPhoneInput(code)
    }
}
