/*
 * Koin definition function that ignores its scope and parameters and builds a fresh SessionState
 * around the shared Analytics2 instance.
 */
package app.settings.store

import app.analytics.Analytics2
import app.session3.SessionState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BadgeServiceFactory : Function2<Scope, ParametersHolder, SessionState>
{
    override fun invoke(scope: Scope, params: ParametersHolder): SessionState
    {
        return SessionState(Analytics2.instance)
    }
}
