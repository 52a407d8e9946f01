/*
 * Finds the MediatorViewModel shared by an activity and its fragments by doing the
 * ViewModelProvider lookup directly. It reads the activity's store under the default key and
 * reuses the instance found there. Otherwise it creates one through the activity's default factory
 * and stores it.
 */
package app.resources

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Fragments get their activity's instance. requireActivity throws if the fragment is not attached.
 */
fun getViewModelFromFragment(fragment:Fragment):MediatorViewModel{
    return getViewModelFromActivity(fragment.requireActivity())
}
// Looks up the activity-scoped MediatorViewModel under the default provider key, creating and storing it if absent
fun getViewModelFromActivity(activity:FragmentActivity):MediatorViewModel{
    val viewModelStore = activity.viewModelStore
    val factory = activity.defaultViewModelProviderFactory
    val extras = activity.defaultViewModelCreationExtras
    val canonicalName = (MediatorViewModel::class).qualifiedName
        ?: throw IllegalArgumentException(
            "Local and anonymous classes can not be ViewModels"
        )
    // The key uses the same format as ViewModelProvider's default key, so a provider lookup
    // elsewhere finds the same instance.
    val viewModel = viewModelStore["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"]
    // isInstance is false for null, so a missing entry also goes to the create branch.
    if ((MediatorViewModel::class).isInstance(viewModel)) {
        (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
        return viewModel as (MediatorViewModel)
    }else{
        val extras = MutableCreationExtras(extras)
        // Factories can read the store key through VIEW_MODEL_KEY, as they can under
        // ViewModelProvider.
        extras[ViewModelProvider.VIEW_MODEL_KEY] = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // Fall back to older factory signatures when the newer ones are not implemented
        val created = try {
            factory.create(MediatorViewModel::class, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create((MediatorViewModel::class).java, extras)
            } catch (e: AbstractMethodError) {
                factory.create((MediatorViewModel::class).java)
            }
        }
        viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", created)
        return created
    }
}
