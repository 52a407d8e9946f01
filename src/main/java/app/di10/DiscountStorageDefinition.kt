/*
 * Returns a newly constructed DiscountCouponStorage whenever Koin invokes it, and reads neither
 * the scope nor the call parameters.
 */
package app.di10

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiscountStorageDefinition : (Scope, ParametersHolder) -> DiscountCouponStorage {
    override fun invoke(scope: Scope, holder: ParametersHolder): DiscountCouponStorage {
        return DiscountCouponStorage()
    }
}
