/*
 * Function object mapping a payment option to its checkout title.
 */
package app.settings.store

import app.merchant.ProfilePaymentOption

internal object ValueSelector : (ProfilePaymentOption) -> String {
    override operator fun invoke(option: ProfilePaymentOption): String {
        return option.checkoutTitle
    }
}
