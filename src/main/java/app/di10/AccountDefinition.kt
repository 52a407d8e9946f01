package app.di10

import app.secrets.EncryptedSecrets
import org.koin.core.definition.Definition

/**
 * Definition to retrieve the [EncryptedSecrets] instance from Koin.
 */
internal val AccountDefinition: Definition<EncryptedSecrets> = { paramsHolder ->
    EncryptedSecrets
}
