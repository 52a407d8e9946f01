/*
 * Creates a ModalEventHandler with no dependencies; AppModules2 registers it as the single bound
 * to TrackingRepository.
 */
package app.di10

import app.modal3.ModalEventHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ModalEventHandlerDefinition : (Scope, ParametersHolder) -> ModalEventHandler {
    override fun invoke(scope: Scope, holder: ParametersHolder): ModalEventHandler {
        return ModalEventHandler()
    }
}
