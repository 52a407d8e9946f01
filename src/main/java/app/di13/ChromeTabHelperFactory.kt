/*
 * Koin factory that returns the ChromeTabEcwidAdminHelper object itself, ignoring both the scope
 * and the parameters it receives.
 */
package app.di13

import com.ecwid.android.utils.ChromeTabEcwidAdminHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChromeTabHelperFactory : Function2<Scope, ParametersHolder, ChromeTabEcwidAdminHelper> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ChromeTabEcwidAdminHelper {
        return ChromeTabEcwidAdminHelper
    }
}
