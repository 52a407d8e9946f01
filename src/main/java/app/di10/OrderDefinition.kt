/*
 * Builds a ProfileRepository from three dependencies that Koin resolves, passed by name, and
 * ignores parameters.
 */
package app.di10

import app.profile3.ProfileRepository
import org.koin.core.definition.Definition

internal val OrderDefinition: Definition<ProfileRepository> = { paramsHolder ->

    ProfileRepository(
        remoteService = get(),
        serverTime = get(),
        analytics = get()
    )
}
