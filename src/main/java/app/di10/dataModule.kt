package app.di10

import modules.module
import onboarding.OnboardingFeatureProvider
import org.koin.core.module.dsl.singleOf

val dataModule = module {
    single { OnboardingAnalytics(get()) }
    single { OnboardingState() }
    // singleOf fills every OnboardingFeatureProvider constructor argument from this container.
    singleOf(::OnboardingFeatureProvider)
    single { OnboardingSetupStore(get()) }
}
