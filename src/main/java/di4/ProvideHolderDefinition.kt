/*
 * Koin definition function that returns a new BiometricPromptCompat on each call, ignoring the
 * scope and parameters.
 */
package di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProvideHolderDefinition : (Scope, ParametersHolder) -> BiometricPromptCompat {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): BiometricPromptCompat =
        BiometricPromptCompat()
}
