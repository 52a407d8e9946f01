/*
 * Holds Koin definitions for two distinct ReportRepository types. The class builds
 * api.ReportRepository with its api resolved from the scope, and its companion builds
 * app.api2.ReportRepository from an ApiServiceFactory requested by explicit type.
 */
package app.di10

import api.ReportRepository
import app.api2.ApiServiceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReportRepositoryDefinition : Function2<Scope, ParametersHolder, ReportRepository> {

    override fun invoke(scope: Scope, holder: ParametersHolder): ReportRepository {
        return ReportRepository(api = scope.get())
    }

    /**
     * Using ReportRepositoryDefinition as a value refers to this companion, so that value yields
     * the app.api2 repository.
     */
    companion object : (Scope, ParametersHolder) -> app.api2.ReportRepository {
        override fun invoke(scope: Scope, holder: ParametersHolder): app.api2.ReportRepository {
            return app.api2.ReportRepository(scope.get<ApiServiceFactory>())
        }
    }
}
