/*
 * Creates a ModalEventNotifier with no dependencies; AppModules2 registers it as the single bound
 * to SettingsCallbacks.
 */
package app.di10

import app.modal3.ModalEventNotifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ModalEventNotifierDefinition : (Scope, ParametersHolder) -> ModalEventNotifier {
    override fun invoke(scope: Scope, holder: ParametersHolder): ModalEventNotifier {
        return ModalEventNotifier()
    }
}
