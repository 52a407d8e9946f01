/*
 * Creates a PlanDetailsViewModel through ViewModelFactory in the view-model store of the
 * provider's fragment's parent, reached by calling requireParentFragment directly rather than
 * invoking the provider. The creation extras and Koin scope come from this object's own fragment,
 * and the call throws if no parent is attached.
 */
package app.inapps2

import com.ecwid.android.features.inapps.impl.plandetails.InAppsPlanDetailsFragment
import com.ecwid.android.features.inapps.impl.plandetails.PlanDetailsViewModel
import di.KoinScopeResolver
import app.viewmodel.ViewModelFactory

class PlanDetailsViewModelLambda (val fragment: InAppsPlanDetailsFragment, val holder: ParentFragmentProvider) : () -> Any {
    override fun invoke(): Any = ViewModelFactory.create(PlanDetailsViewModel::class, holder.fragment.requireParentFragment().viewModelStore,
                                                               fragment.defaultViewModelCreationExtras, KoinScopeResolver.resolveScope(fragment), null)
}
