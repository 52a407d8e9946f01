/*
 * Builds a ConfigProvider from five dependencies resolved in the calling Koin scope: the
 * CoroutineScope registered under the Qualifiers.REPOSITORY name, the blog storage passed as
 * supportStorage, the manifest cloud service, the config repository and the locale source. If any
 * of them is not registered, Koin throws when a ConfigProvider is requested.
 */
package app.di10

import appconfig.ConfigProvider
import appconfig.LocaleSource
import com.ecwid.android.sdk.services.storage.blog.BlogStorage
import config.ConfigRepository
import coroutinescopes.Qualifiers
import kotlinx.coroutines.CoroutineScope
import manifest.ManifestCloudService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ConfigProviderDefinition : (Scope, ParametersHolder) -> ConfigProvider {
    override fun invoke(scope: Scope, holder: ParametersHolder): ConfigProvider {
        return ConfigProvider(
            scope = scope.get<CoroutineScope>(named(Qualifiers.REPOSITORY)),
            supportStorage = scope.get<BlogStorage>(),
            manifestCloudService = scope.get<ManifestCloudService>(),
            configRepository = scope.get<ConfigRepository>(),
            localeRepository = scope.get<LocaleSource>(),
        )
    }
}
