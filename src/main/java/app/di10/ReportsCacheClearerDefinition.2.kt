package app.di10

import app.reports3.ReportsCacheClearer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReportsCacheClearerDefinition : Function2<Scope, ParametersHolder, ReportsCacheClearer> {

    /**
     * settings is resolved from the scope when the clearer is created.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ReportsCacheClearer {
        return ReportsCacheClearer(settings = p1.get())
    }
}
