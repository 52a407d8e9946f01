/*
 * Holds one Koin module that binds the repository dispatchers and the locale source; both are
 * singles created lazily on first request.
 */
package app.di13

import app.dsl.ModuleBuilder
import app.locale.LocaleSource
import app.repository.RepositoryDispatchers

object SecondaryKoinModules {
  @JvmField
  val secondaryModule = ModuleBuilder.module {
    single<RepositoryDispatchers>(createdAtStart = false, definition = RepositoryDispatchersProvider)
    single<LocaleSource>(createdAtStart = false, definition = DependencyProvider)
  }
}
