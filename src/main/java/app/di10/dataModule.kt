package app.di10

import app.auth3.InputState
import app.auth3.RegistrationInputState
import org.koin.dsl.module
import onboarding.OnboardingFeatureProvider
import org.koin.core.module.dsl.singleOf

val dataModule = module {
    single { OnboardingAnalytics(get()) }
    single { OnboardingState(get()) }
    single<InputState> { RegistrationInputState() }
    // singleOf fills every OnboardingFeatureProvider constructor argument from this container.
    singleOf(::OnboardingFeatureProvider)
    single { OnboardingSetupStore() }
}
