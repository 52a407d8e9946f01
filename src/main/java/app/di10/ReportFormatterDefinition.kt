/*
 * Koin definition that assembles a ReportFormatter from two shared formatters, the registry's
 * label formatter and the ShortNumberFormatter instance. Nothing is resolved from the scope or the
 * parameters.
 */
package app.di10

import app.format.FormatterRegistry
import app.format3.ShortNumberFormatter
import app.reports3.ReportFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReportFormatterDefinition : Function2<Scope, ParametersHolder, ReportFormatter> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ReportFormatter {
        return ReportFormatter(FormatterRegistry.labelFormatter, ShortNumberFormatter.instance)
    }
}
