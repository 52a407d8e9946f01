/*
 * Builds the AnalyticsTracker for Koin, resolving its first three constructor arguments from the
 * scope by type and passing the NonFatalExceptionsManager object directly.
 */
package app.intercom

import com.ecwid.android.utils.NonFatalExceptionsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IntercomSessionFactory : (Scope, ParametersHolder) -> AnalyticsTracker {
    override fun invoke(scope: Scope, holder: ParametersHolder): AnalyticsTracker {
        return AnalyticsTracker(scope.get(), scope.get(), scope.get(), NonFatalExceptionsManager)
    }

    companion object {
        val instance = IntercomSessionFactory()
    }

}
