/*
 * Function object that creates a PlanDetailsViewModel through ViewModelFactory. The view-model
 * store comes from the provider's fragment, while the creation extras and Koin scope come from
 * this object's own fragment. The two fragments can be the same instance or different ones.
 */
package app.inapps2

import com.ecwid.android.features.inapps.impl.main.InAppsFragment
import com.ecwid.android.features.inapps.impl.plandetails.PlanDetailsViewModel
import di.KoinScopeResolver
import app.viewmodel.ViewModelFactory

class InAppsFragmentViewModelLambda (val fragment: InAppsFragment, val holder: InAppsFragmentProvider) : () -> Any {
   override fun invoke(): Any = ViewModelFactory.create(PlanDetailsViewModel::class, holder.fragment.viewModelStore,
                                                            fragment.defaultViewModelCreationExtras, KoinScopeResolver.resolveScope(fragment), null)
}
