package onboarding;

import app.account.AnalyticsReporter;
import app.analytics.Screen2;
import app.api.AnalyticsTracker;
import app.di17.ConfigRepository;
import app.auth3.AppModule;
import app.core.AppPreferences;
import app.di10.OnboardingAnalytics;
import app.di10.OnboardingFeature;
import app.di.SessionStore;
import server.endpoints.KoinAccess;
import app.onboarding.password.AccountEffectHandler;

import kotlin.jvm.internal.Reflection;

import mvi.ActionHandler;
import mvi.ActionSinkHandler;
import mvi.AsyncEffect;
import mvi.Middleware;
import mvi.MviStore;
import mvi.Reducer;

import onboarding.data.DataStoreBinding;
import app.onboarding2.OnboardingFlowEffects;

import org.koin.core.context.GlobalContext;

import signup.SignUpViewModel;

public final class OnboardingFeatureProvider extends MviStore {
    public final AppPreferences preferences;
    public final DataStoreBinding repository;
    public final ConfigRepository tracker;

    public OnboardingFeatureProvider(DataStoreBinding repository, ConfigRepository tracker, AppPreferences preferences) {
        this.repository = repository;
        this.tracker = tracker;
        this.preferences = preferences;
        // Runs last because the overrides below read repository, tracker and preferences, which
        // must already be set.
        initStore();
    }

    @Override
    public final ActionSinkHandler createActionSinkHandler() {
        return new AuthEventHandler(this.repository.getDispatcher());
    }

    @Override
    public final ActionHandler createActionHandler() {
        // Keyed to AccountAction, the type of every message that handler emits.
        return new OnboardingEventHandler(AccountAction.class);
    }

    @Override
    public final Middleware[] getMiddlewares() {
        AppModule appModule = OnboardingFeature.appModule;
        // Each call builds new effect instances, in this order, and resolves OnboardingAnalytics
        // and SessionStore from the global Koin context; config comes from
        // OnboardingFeature.appModule.
        return (Middleware[]) new AsyncEffect[]{new SignUpViewModel(this.repository, this.tracker, appModule.getConfig(), (OnboardingAnalytics) KoinAccess.from(GlobalContext.INSTANCE).get(Reflection.getOrCreateKotlinClass(OnboardingAnalytics.class), null, null), new AnalyticsReporter(new AnalyticsTracker.ScreenTracker(Screen2.WELCOME))), new OnboardingFlowEffects(this.tracker, this.preferences, this.repository, appModule.getConfig(), (SessionStore) KoinAccess.from(GlobalContext.INSTANCE).get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null)), new AccountEffectHandler(this.repository, appModule.getConfig())};
    }

    @Override
    public final Object getInitialState() {
        return new OnboardingState(0);
    }

    @Override
    public final Reducer getStateReducer() {
        return new OnboardingReducer();
    }
}
