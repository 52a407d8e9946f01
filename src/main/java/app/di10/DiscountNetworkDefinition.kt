/*
 * Creates a new CouponApi for Koin on each invocation, without using the scope or any parameters.
 */
package app.di10

import com.ecwid.android.data.melmevel.api.network.CouponApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiscountNetworkDefinition : (Scope, ParametersHolder) -> CouponApi {
    override fun invoke(scope: Scope, holder: ParametersHolder): CouponApi {
        return CouponApi()
    }
}
