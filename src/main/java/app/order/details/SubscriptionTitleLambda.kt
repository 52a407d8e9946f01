/*
 * Returns the subscription title string on each call, from a stateless singleton callback.
 */
package app.order.details

import app.di10.AppResources
import app.resources.StringResources

object SubscriptionTitleLambda : () -> String {
    override fun invoke(): String {
        return AppResources.getString(StringResources.orders_subscription)
    }
}
