/*
 * Koin definition that ignores its scope and parameters and returns the Analytics2 object itself
 * on every call.
 */
package app.di7

import app.analytics.Analytics2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultDefinitionLambda : Function2<Scope, ParametersHolder, Analytics2> {
    override operator fun invoke(`$this$single`: Scope, it: ParametersHolder): Analytics2 {
        return Analytics2
    }
}
