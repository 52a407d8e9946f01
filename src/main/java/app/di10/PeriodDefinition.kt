package app.di10

import app.reports.period.PeriodDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameterized Koin factory for [PeriodDataSource]. Resolves its dependencies from
 * the DI graph and reads the two time-range arguments positionally from [ParametersHolder]
 * (start, end), both `Long`.
 */
internal class PeriodDefinition : (Scope, ParametersHolder) -> PeriodDataSource {
    companion object {
        val instance = PeriodDefinition()
    }

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PeriodDataSource {
        // Index 0 must be the start and index 1 the end; Koin fails if fewer than two parameters
        // were passed.
        val startTime = params.elementAt<Long>(0, Long::class)
        val endTime = params.elementAt<Long>(1, Long::class)
        // Start and end are not compared here, so a swapped pair passes through unchecked.
        return PeriodDataSource(
            scope.get(),
            scope.get(),
            startTime,
            endTime,
        )
    }
}
