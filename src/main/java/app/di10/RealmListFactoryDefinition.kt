/*
 * Koin definition that returns a new RealmListFactory on every call, ignoring both the scope and
 * the parameters.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RealmListFactoryDefinition : Function2<Scope, ParametersHolder, RealmListFactory> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RealmListFactory {
        return RealmListFactory()
    }
}
