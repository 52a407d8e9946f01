/*
 * Creates a RibbonColorPickerViewModel for Koin from the first injection parameter, read as a Long
 * id, and resolves nothing from the scope.
 */
package app.di14

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ribbon.RibbonColorPickerViewModel

internal class IdEntityFactory : (Scope, ParametersHolder) -> RibbonColorPickerViewModel {

    companion object {
        val factory = IdEntityFactory()
    }

    override fun invoke(scope: Scope, parametersHolders: ParametersHolder): RibbonColorPickerViewModel {
        // Callers must pass the Long id as parameter 0.
        val id = parametersHolders.elementAt<Long>(0, Long::class)
        return RibbonColorPickerViewModel(id)
    }
}
