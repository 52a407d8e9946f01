/*
 * Function object that calls fetchSubscriptionStatus on its repository each time it is invoked,
 * returning the result.
 */
package app.status2

import app.subscription.ApplicationStatus
import subscription.SubscriptionRepository

class LoadStatusFunction(private val function: SubscriptionRepository) : () -> ApplicationStatus {
    override fun invoke(): ApplicationStatus {
        return function.fetchSubscriptionStatus()
    }

}
