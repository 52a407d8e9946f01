/*
 * Invoking it returns function.storage.currentPlan(), typed as Any?.
 */
package app.status2

class StatusLoadLambda(private val function: BillingConfigProvider) {
    operator fun invoke(): Any? {
        return function.storage.currentPlan()
    }

}
