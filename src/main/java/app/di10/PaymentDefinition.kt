package app.di10

import server.endpoints.ApiEndpoints
import app.secrets.EncryptedSecrets
import org.koin.core.definition.Definition

/**
 * Definition to retrieve [ApiEndpoints] instance from Koin.
 * It is built from [EncryptedSecrets] and the current environment.
 */
internal val PaymentDefinition: Definition<ApiEndpoints> = { paramsHolder ->
    ApiEndpoints(
        config = get(),
        flavor = get()
    )
}
