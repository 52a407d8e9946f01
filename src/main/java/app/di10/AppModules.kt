package app.di10

import app.core2.EnvironmentResolver
import app.modules.ModuleBuilder
import app.secrets.EncryptedSecrets
import app.secrets.SdkConfigHolder
import app.telemetry.PageStoreHolder
import app.transition2.ResourceResolver
import com.ecwid.android.utils.NonFatalExceptionsManager
import org.koin.core.module.Module
import server.endpoints.EndpointsService

/**
 * Koin module registering the application-wide singletons in the root scope.
 */
internal object AppModules {
    private class ModuleSetup : (Module) -> Unit {
        override fun invoke(module: Module) {
            // Koin singles are created lazily on first resolution and then reused, so listing
            // order does not set creation order.
            module.single<ResourceResolver>(definition = ResourceResolverDefinition.instance)
            module.single<SdkConfigHolder>(definition = FacebookAnalyticsDefinition)
            module.single<PageStoreHolder>(definition = PageStoreHolderDefinition.instance)
            module.single<EnvironmentResolver.Environment2>(definition = EnvironmentDefinition.instance)
            module.single<EncryptedSecrets>(definition = EncryptedSecretsDefinition.instance)
            module.single<EndpointsService>(definition = EndpointsServiceDefinition.instance)
            // The definition returns an object, so this binding exposes that shared instance.
            module.single<NonFatalExceptionsManager>(definition = NonFatalExceptionsDefinition.instance)
        }

        companion object {
            val instance: ModuleSetup = ModuleSetup()
        }
    }

    /**
     * Built once, when AppModules is first accessed, since it is a property of an object.
     */
    val module: Module = ModuleBuilder.build(ModuleSetup.instance)
}
