package app.di10

import app.auth3.InputState
import app.auth3.RegistrationInputState
import org.koin.dsl.module
import onboarding.OnboardingFeatureProvider

val dataModule = module {
    single { OnboardingAnalytics(get()) }
    single { OnboardingState(get()) }
    single<InputState> { RegistrationInputState() }
    // Every OnboardingFeatureProvider constructor argument comes from this container; its event handler (profile
    // loaded, country and currency picked) is bound before the instance is handed out, as the other stores' definitions do.
    single { OnboardingFeatureProvider(get(), get(), get()).also { it.renderCurrentState() } }
    single { OnboardingSetupStore() }
}
