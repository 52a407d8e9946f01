/*
 * Koin definition that ignores its scope and parameters and builds a new
 * AbbreviatedNumberFormatter on each call.
 */
package app.selectorders.di

import app.format.AbbreviatedNumberFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsServiceFactory : (Scope, ParametersHolder) -> AbbreviatedNumberFormatter {
    override fun invoke(p1: Scope, p2: ParametersHolder): AbbreviatedNumberFormatter {
        return AbbreviatedNumberFormatter()
    }
}
