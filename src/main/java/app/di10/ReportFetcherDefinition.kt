/*
 * Wraps the ReportsApiHolder resolved from the scope in a new ReportFetcher;
 * ReportsApiHolderDefinition creates objects of that holder type.
 */
package app.di10

import app.reports4.ReportFetcher
import app.reports4.ReportsApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportFetcherDefinition : (Scope, ParametersHolder) -> ReportFetcher {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReportFetcher {
        return ReportFetcher(scope.get<ReportsApiHolder>())
    }
}
