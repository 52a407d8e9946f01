package app.di10

import app.secrets.EncryptedSecrets
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EncryptedSecretsDefinition : (Scope, ParametersHolder) -> EncryptedSecrets {
    companion object {
        val instance = EncryptedSecretsDefinition()
    }

    /**
     * EncryptedSecrets is an object, so each call hands back that one shared instance.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): EncryptedSecrets = EncryptedSecrets
}
