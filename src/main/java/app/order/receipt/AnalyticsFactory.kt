/*
 * Koin definition function that wraps the shared Analytics2 object in a ReceiptAnalytics, ignoring
 * both the scope and any passed parameters.
 */
package app.order.receipt

import app.analytics.Analytics2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsFactory : Function2<Scope, ParametersHolder, ReceiptAnalytics> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReceiptAnalytics {
        val tracker = Analytics2
        return ReceiptAnalytics(tracker)
    }
}
