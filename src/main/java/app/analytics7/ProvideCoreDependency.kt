/*
 * Koin definition that ignores its scope and parameters and always returns the SupportChatManager
 * object as the instance.
 */
package app.analytics7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.chat.client.SupportChatManager

internal object ProvideCoreDependency : (Scope, ParametersHolder) -> SupportChatManager {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SupportChatManager {
        return SupportChatManager
    }
}
