/*
 * Koin factory for the BannerModule singleton. It creates the instance and calls
 * renderCurrentState once before returning it, and ignores the passed parameters.
 */
package app.di12

import app.promo2.BannerModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryLambda : (Scope, ParametersHolder) -> BannerModule {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BannerModule {
        val store = BannerModule()
        store.renderCurrentState()
        return store
    }
}
