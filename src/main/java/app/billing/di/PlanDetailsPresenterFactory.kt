/*
 * Gives Koin a new PlanDetailsViewModel made with its no-argument constructor, without using the
 * scope or the parameters; the class is visible only inside its compilation module.
 */
package app.billing.di

import com.ecwid.android.features.inapps.impl.plandetails.PlanDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlanDetailsPresenterFactory : Function2<Scope, ParametersHolder, PlanDetailsViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PlanDetailsViewModel {
        return PlanDetailsViewModel()
    }

    companion object {

        val instance: PlanDetailsPresenterFactory = PlanDetailsPresenterFactory()
    }
}
