/*
 * Creates the UserHashApi from the shared Retrofit instance each time Koin asks;
 * RetrofitHolder.retrofit must already be set, or the !! throws.
 */
package app.intercom

import app.core2.RetrofitHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.create

class UserHashServiceFactory : (Scope, ParametersHolder) -> UserHashApi {
    override fun invoke(scope: Scope, holder: ParametersHolder): UserHashApi {
        return RetrofitHolder.retrofit!!.create()
    }

    companion object {
        val instance =
            UserHashServiceFactory()
    }

}
