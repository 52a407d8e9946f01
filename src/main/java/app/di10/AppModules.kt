package app.di10

import app.core2.EnvironmentResolver
import checkout.CheckoutStep
import app.modules.ModuleBuilder
import app.secrets.EncryptedSecrets
import app.secrets.SdkConfigHolder
import app.transition2.ResourceResolver
import com.ecwid.android.utils.NonFatalExceptionsManager
import org.koin.core.module.Module
import server.endpoints.ApiEndpoints as EndpointsService

/**
 * Koin module registering the application-wide singletons in the root scope (the telemetry page store that it also
 * registered is not in this copy).
 */
internal object AppModules {
    private class ModuleSetup : (Module) -> Unit {
        override fun invoke(module: Module) {
            // Koin singles are created lazily on first resolution and then reused, so listing
            // order does not set creation order.
            module.single<ResourceResolver>(definition = ResourceResolverDefinition.instance)
            module.single<SdkConfigHolder>(definition = FacebookAnalyticsDefinition)
            module.single<EnvironmentResolver.Environment2>(definition = EnvironmentDefinition.instance)
            module.single<EncryptedSecrets>(definition = EncryptedSecretsDefinition.instance)
            module.single<EndpointsService>(definition = PaymentDefinition)
            // The definition returns an object, so this binding exposes that shared instance.
            module.single<NonFatalExceptionsManager>(definition = NonFatalExceptionsDefinition.instance)
            // What the application resolves before it hands a deep link to the main screen.
            module.single<CheckoutStep> { CheckoutStep() }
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
