/*
 * Koin factory for the PaymentsBannerTracker singleton; it resolves the single constructor
 * argument from the scope and ignores the passed parameters.
 */
package app.di12

import torvatix.PaymentsBannerTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PresenterFactoryLambda : (Scope, ParametersHolder) -> PaymentsBannerTracker {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentsBannerTracker {
        return PaymentsBannerTracker(scope.get())
    }
}
