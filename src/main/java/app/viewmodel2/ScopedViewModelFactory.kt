package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.koin2.KoinParametersHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Creates a Koin view model from the given scope.
 * The [CreationExtras] are passed to the view model together with the provided parameters.
 *
 * @param viewModelClass a KClass of view model to instantiate
 * @param scope a Koin scope for view model to create dependencies
 * @param qualifier a qualifier of the view model definition
 * @param parametersProvider a lambda which creates parameters for view model constructor
 */
class ScopedViewModelFactory(
    private val viewModelClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val qualifier: Qualifier,
    private val parametersProvider: () -> ParametersHolder,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted. The instance is resolved from viewModelClass and qualifier and
     * returned as T, so callers must request that same class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val koinExtras = KoinParametersHolder(parametersProvider, extras)
        // Every parameter request on this definition gets the same holder, which wraps both the
        // provided parameters and the extras.
        return scope.get(viewModelClass, qualifier) {
            koinExtras
        }
    }
}
