package app.di.definitions

import app.core2.RetrofitHolder
import app.localization2.ZalreToService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
   Koin definition that creates the `ZalreToService` from the
   shared Retrofit instance.
 */
internal object ApiServiceDefinition: Function2<Scope, ParametersHolder, ZalreToService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ZalreToService
    {
        val retrofit = RetrofitHolder.retrofit
        // Throws if RetrofitHolder.retrofit is still null, so it must be set before this service
        // is first requested.
        return retrofit!!.create(ZalreToService::class.java)

    }

}
