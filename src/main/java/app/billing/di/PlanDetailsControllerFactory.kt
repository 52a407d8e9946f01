package app.billing.di

import com.ecwid.android.utils.NonFatalExceptionsManager
import app.inapps.InAppsViewModel
import app.profile3.AccountSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlanDetailsControllerFactory : Function2<Scope, ParametersHolder, InAppsViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InAppsViewModel {
        // Injection parameters are read before any dependency is resolved.
        val offerId = parametersHolder.elementAt<String>(0, String::class)
        // Callers must pass the offer id at index 0 and its PricingPlan at index 1; resolution
        // fails if either is absent or differently typed.
        val offerPeriod = parametersHolder.elementAt<AccountSettings.PricingPlan?>(1, AccountSettings.PricingPlan::class)
        // Registered as a factory, so each request builds a new view model for its offer.
        return InAppsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            NonFatalExceptionsManager,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            offerId,
            offerPeriod,
        )
    }

    companion object {

        val instance: PlanDetailsControllerFactory = PlanDetailsControllerFactory()
    }
}
