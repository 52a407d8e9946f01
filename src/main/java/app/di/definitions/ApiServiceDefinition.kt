/*
 * Builds a RemoteLocalizationService by having the Retrofit instance in RetrofitHolder create it.
 * AppModules registers this as a factory, so every lookup runs invoke again.
 */
package app.di.definitions

import app.core2.RetrofitHolder
import app.localization2.RemoteLocalizationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
   Koin definition that creates the `RemoteLocalizationService` from the
   shared Retrofit instance.
 */
internal object ApiServiceDefinition: Function2<Scope, ParametersHolder, RemoteLocalizationService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RemoteLocalizationService
    {
        val retrofit = RetrofitHolder.retrofit
        // The !! throws NullPointerException when RetrofitHolder.retrofit is null, so it must be
        // set before the first lookup.
        return retrofit!!.create(RemoteLocalizationService::class.java)

    }

}
