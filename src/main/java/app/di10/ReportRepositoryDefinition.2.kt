package app.di10

import app.api2.ApiServiceFactory
import app.api2.ReportRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes ApiServiceFactory from the scope, so that factory must be registered.
 */
object ReportRepositoryDefinition : (Scope, ParametersHolder) -> ReportRepository {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReportRepository {
        return ReportRepository(scope.get<ApiServiceFactory>())
    }
}
