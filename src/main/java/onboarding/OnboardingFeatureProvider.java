/*
 * Wires the onboarding MVI store from these parts: OnboardingState as the initial state,
 * OnboardingReducer for transitions, AuthEventHandler for effects, an OnboardingEventHandler that
 * turns EventBus events into AccountAction values, and three async middlewares. The repository,
 * tracker and preferences given to the constructor are shared among those parts. The middlewares
 * also pull analytics and state objects from the global Koin context.
 */
package onboarding;

import app.account.AnalyticsReporter;
import app.analytics.Screen2;
import app.api.AnalyticsTracker;
import app.di17.ConfigRepository;
import app.auth3.AppModule;
import app.auth3.InputState;
import app.di10.OnboardingAnalytics;
import app.di10.OnboardingFeature;
import server.endpoints.KoinAccess;
import app.onboarding.password.AccountEffectHandler;

import kotlin.jvm.internal.Reflection;

import mvi.ActionHandler;
import mvi.ActionSinkHandler;
import mvi.AsyncEffect;
import mvi.Middleware;
import mvi.MviStore;
import mvi.Reducer;

import app.components.DataStoreBinding;
import app.onboarding2.OnboardingFlowEffects;

import org.koin.core.context.GlobalContext;

import signup.SignUpViewModel;

public final class OnboardingFeatureProvider extends MviStore {
    public final InputState preferences;
    public final DataStoreBinding repository;
    public final ConfigRepository tracker;

    public OnboardingFeatureProvider(DataStoreBinding repository, ConfigRepository tracker, InputState preferences) {
        this.repository = repository;
        this.tracker = tracker;
        // The store builds its parts on first use, so the overrides below can read repository,
        // tracker and preferences.
        this.preferences = preferences;
    }

    @Override
    public final ActionSinkHandler createEffectHandler() {
        // Builds a new handler from the repository's factory on each call.
        return new AuthEventHandler(this.repository.getFactory());
    }

    @Override
    public final ActionHandler createSideEffects() {
        // The handler emits AccountAction values, which matches the class passed here.
        return new OnboardingEventHandler(AccountAction.class);
    }

    @Override
    public final Middleware[] createMiddlewares() {
        // SignUpViewModel alone gets an AnalyticsReporter bound to the WELCOME screen.
        // OnboardingFlowEffects alone gets the preferences. AccountEffectHandler gets only the
        // repository and the config.
        AppModule appModule = OnboardingFeature.INSTANCE;
        // Each call builds new effect instances, in this order, and resolves OnboardingAnalytics
        // and OnboardingState from the global Koin context; config comes from
        // OnboardingFeature.appModule.
        return (Middleware[]) new AsyncEffect[]{new SignUpViewModel(this.repository, this.tracker, appModule.getConfig(), (OnboardingAnalytics) KoinAccess.from(GlobalContext.INSTANCE).get(Reflection.getOrCreateKotlinClass(OnboardingAnalytics.class), null, null), new AnalyticsReporter(new app.analytics.AnalyticsManager.ScreenTracker(Screen2.WELCOME))), new OnboardingFlowEffects(this.tracker, this.preferences, this.repository, appModule.getConfig(), (app.di10.OnboardingState) KoinAccess.from(GlobalContext.INSTANCE).get(Reflection.getOrCreateKotlinClass(app.di10.OnboardingState.class), null, null)), new AccountEffectHandler(this.repository, appModule.getConfig())};
    }

    @Override
    public final Object createInitialState() {
        // Each call returns a fresh OnboardingState, so separate stores never share one state
        // object.
        return new OnboardingState();
    }

    @Override
    public final Reducer createStateReducer() {
        return new OnboardingReducer();
    }
}
