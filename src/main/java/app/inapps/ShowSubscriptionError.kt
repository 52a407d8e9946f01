/*
 * Effect describing a subscription error with a title, a message and a positive action; the
 * negative action defaults to NONE.
 */
package app.inapps

data class ShowSubscriptionError(
    val title: String,
    val message: String,
    @JvmField val positiveResolutionAction: PaymentErrorAction,
    @JvmField val negativeResolutionAction: PaymentErrorAction = PaymentErrorAction.NONE,
) : InAppsEffect
