/*
 * Creates a fresh ReportsApiHolder with no arguments; ReportFetcherDefinition resolves this type
 * from the scope.
 */
package app.di10

import app.reports4.ReportsApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportsApiHolderDefinition : (Scope, ParametersHolder) -> ReportsApiHolder {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReportsApiHolder {
        return ReportsApiHolder()
    }
}
