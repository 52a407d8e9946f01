package app.di10

import api.ReportRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReportRepositoryDefinition : Function2<Scope, ParametersHolder, ReportRepository> {

    /**
     * The api argument is resolved from the scope at creation time.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ReportRepository {
        return ReportRepository(api = scope.get())
    }
}
