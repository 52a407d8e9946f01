/*
 * Application object that wires up the app's services when the process starts, then acts as the
 * hub that other code calls to switch screens, change the plan and reset or log out the account.
 * attachBaseContext runs first and passes the app and a set of singletons to SiteCardType.init2,
 * and onCreate later calls SiteCardType.start. onCreate sets the static instance, starts Koin, and
 * configures crash and analytics collection, the Picasso image pipeline and the crash handler,
 * then registers itself on the default EventBus. ApplicationStatusLoaded events then drive
 * updateSubscriptionState, and sticky AccountSettingsUpdated events keep the stored store name and
 * token aligned. Most screen switches first broadcast "finish_all_activities" naming the one
 * activity to keep, then start that activity in a new task. Fields such as imageDownloader,
 * installationManager, storageHolder and modeController stay null until onCreate assigns them, so
 * every method that reads them must run after onCreate.
 */
package com.ecwid.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.StatFs;
import android.widget.Toast;

import app.account2.SetStoreTextAction;
import app.account2.SetStoreTokenAction;
import app.account2.StoreStateHolder;
import app.account2.UpdateAccountAction;

import app.account.AccountStore;
import app.account.SetStoreNameAction;



import androidx.core.os.BundleKt;

import stats.LatestStatsProvider;

import chat.support.SessionManager;

import checkout.CheckoutStep;

import app.accounts.list.Preconditions;

import com.ecwid.android.data.store.api.storage.StoreStorage;
import com.ecwid.android.intercommunication.AbstractApplication;
import com.ecwid.android.mainscreen.EcwidActivity;
import com.ecwid.android.thirdparty.branch.BranchDeeplink;
import com.ecwid.android.ui.freeaccount.FreeAccountActivity;
import com.ecwid.android.ui.limitedaccountaccess.LimitedAccountAccessActivity;
import com.ecwid.android.ui.skeleton.activity.BaseActivity;
import com.ecwid.android.utils.NonFatalExceptionsManager;
import com.ecwid.android.utils.files.ClearCacheWorker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;

import coordinator.CoordinatorHolder;

import app.core2.AsyncFetcher;
import core.CrashUser;
import app.core2.IgnoreThrowable;
import app.core2.LogoutIntentBuilder;
import app.core2.PlanManager;
import app.core2.ComponentHolder;
import core.RatingCollectorTask;
import app.core2.RetrofitHolder;
import app.core2.ThrowableIgnorer;
import app.core2.UnitCallback;
import app.core2.UnitFunction;
import core.UserStore;

import crash.CrashlyticsHolder;

import crashcore.CollectionSettings;
import crashcore.CrashReporterCore;

import app.di3.AppViewModel;

import app.orders4.OrdersModel;

import app.di10.SiteCardType;
import app.di10.AppStartAction;
import app.di10.ScopedDefinition;
import di.ConfigHolder;
import app.di10.ConfigProvider;
import app.di10.ConstantProviderDefinition;
import app.di10.ConstructorReference;
import app.di10.DefaultConfigFactory;
import app.di10.DefaultProvider;
import app.di10.SingletonDefinition;
import app.di10.FactoryStateSupplier;
import featureflags.FeatureFlags;
import app.di10.SupplierDefinition;
import app.di10.ProviderDefinition;
import app.di10.KoinAppInitializer;
import app.di10.LazyProviderDefinition;
import app.di10.StorageDefinition;
import app.di10.ServiceDefinition;
import di.ResetAccountCallback;
import di.ResetCallback;
import app.di10.RxErrorLogger;
import app.di10.SharedServiceDefinition;
import app.di10.SdkInitializer;
import app.di10.UnitSupplier;
import app.di10.ZeroArgConstructorRef;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import factory.TrackerFactory;

import app.format3.CurrencyFormatter;
import app.format3.DateFormatter;
import app.format3.QuantityFormat;

import app.core.AppHolder;

import app.image.ImageDownloader;
import app.image.ImageLoadCanceller;
import app.image.ProgressInterceptor;
import app.image.ProgressListener2;

import injection.KoinInjection;

import app.parse.InstallationManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import lifecycle.ActivityListener;

import com.google.firebase.FirebaseApp;

import app.analytics6.Logger2;

import analytics.AnalyticsHolder;

import mode.Mode;
import mode.ModeController;

import app.secrets.IntentHandler;

import app.network.HttpClientFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.ThreadMode;
import org.koin.core.context.DefaultContextExtKt;

import app.paywall.di.TrialWorkerConfig;

import app.plan.PlanType;

import prefs.AppPreferences;

import app.profile3.AccountSettings;
import app.profile3.AccountSettingsManager;

import app.realm2.DeleteRealmFilesAction;

import reports.ReportsInvalidator;

import activity.AppResetSupplier;

import navigation.NavigationProvider;

import routes.RouterProvider;

import app.store.stats.StoreStatisticsStore;

import app.analytics.Analytics2;
import app.analytics.AnalyticsManager;
import app.analytics.AnalyticsLogger;
import stats.FirebaseEventsTask;
import app.analytics.UserProperty;

import app.status.ApplicationStatusLoaded;

import storage.StorageHolder;

import app.subscription.ApplicationState;

import widget.ChatWidgetProvider;

import app.auth3.SyncController;

import com.google.android.gms.tasks.TaskCompletionSource;

import tracking.AnalyticsTracker;
import tracking.Logger;

import trial.StatusMapper;
import trial.TrialStore;

import ui.UiComponent;

import app.profile.events.AccountSettingsUpdated;

import androidx.work.WorkManager;


import zip.ZipInitializer;

public class EcwidApplication extends ActivityLifeCycleApplication implements IntentHandler {

    /**
     * Assigned in onCreate before super.onCreate, so it is null only while attachBaseContext runs
     * and before onCreate starts.
     */
    public static EcwidApplication instance;

    public static EcwidApplication getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance, typed as a Context for callers that only need one.
     */
    public static Context getAppContext() {
        return instance;
    }

    /** Opens the main screen afresh, in full mode (after an account is activated or paid, or logged out of). */
    public static void restart() {
        // Passes a null activity, so no transition is overridden. It must be called after onCreate
        // has set instance and modeController.
        instance.onActivityResumed2(null);
    }

    /**
     * Built near the end of onCreate. openInputStream and prefetchImage both read it.
     */
    public ImageDownloader imageDownloader;

    /**
     * Created in onCreate. onFirstResume reads the launch counter from its preferences, so it must
     * not run before onCreate.
     */
    public StorageHolder storageHolder;
    public InstallationManager installationManager;

    public ActivityManager activityManager;

    /**
     * Set to ModeController.INSTANCE in onCreate. The navigation methods switch it to FULL, and
     * clearSession2 reads its sync service.
     */
    public ModeController modeController;
    public AppHolder appHolder;
    public UiComponent uiComponent;

    /** The signed-in session's state, which the store holder keeps (logging out marks it inactive). */
    public final StoreStateHolder.SessionState sessionState = StoreStateHolder.sessionState;

    /**
     * Each of these lazies resolves its value on the first getValue(). resetApp checks
     * isInitialized() on trialWorkerConfig so that a reset never forces that dependency to load.
     */
    public final Lazy<ReportsInvalidator> reportsInvalidator = KoinInjection.injectLazy(ReportsInvalidator.class);
    public final Lazy<CheckoutStep> checkoutStep = KoinInjection.injectLazy(CheckoutStep.class);
    public final Lazy<TrialWorkerConfig> trialWorkerConfig = KoinInjection.injectLazy(TrialWorkerConfig.class);
    public final Lazy<Analytics2> analyticsTrackerLazy = KoinInjection.injectLazy(Analytics2.class);
    public final Lazy<CoordinatorHolder> coordinatorHolder = KoinInjection.injectLazy(CoordinatorHolder.class);

    @Override
    public final void handleIntent(Intent intent) {
        // An application context has no task of its own, so Android refuses to start an activity
        // from it unless FLAG_ACTIVITY_NEW_TASK is set. The flag is therefore added before every
        // start that goes through here.
        intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The base context must be attached before ZipInitializer or init2 use this object as a
        // Context.
        super.attachBaseContext(base);
        ZipInitializer.install(this);
        // Runs before onCreate, so these singletons are registered with SiteCardType before Koin
        // starts. SiteCardType.start(this) is called later in onCreate.
        SiteCardType.INSTANCE.init2(
                this,
                new FactoryStateSupplier(),
                SupplierDefinition.INSTANCE,
                CurrencyFormatter.INSTANCE,
                QuantityFormat.INSTANCE,
                DateFormatter.INSTANCE,
                ConfigProvider.Companion.getInstance(),
                DefaultProvider.Companion.getInstance(),
                ConstantProviderDefinition.INSTANCE,
                ProviderDefinition.INSTANCE,
                LazyProviderDefinition.INSTANCE,
                ServiceDefinition.INSTANCE,
                StoreStateHolder.INSTANCE,
                new DefaultConfigFactory(0),
                StorageDefinition.INSTANCE,
                SharedServiceDefinition.INSTANCE,
                ConstructorReference.INSTANCE,
                new ZeroArgConstructorRef(),
                SingletonDefinition.INSTANCE,
                new Preconditions(),
                ScopedDefinition.INSTANCE
        );
    }

    @Override
    public final void initAnalytics() {
        // Tracking starts here only on a trial plan. Other plans start it through the
        // screen-switch methods instead.
        if (PlanManager.isTrialPlan()) {
            AnalyticsTracker.Holder.INSTANCE.start();
        }
    }

    @Override
    public final InputStream openInputStream(Uri uri) {
        // Returns whatever the downloader gives back. prefetchImage treats a null stream as "not
        // cached".
        return imageDownloader.openStream(uri);
    }

    @Override
    public final void initCrashReporting() {
        // Calls resetApp without opening the login screen. Nothing happens if no store id is held.
        resetApp(false);
    }

    @Override
    public final void initNetwork() {
        // Clears the installation, closes every activity except FreeAccountActivity, then opens
        // that screen unless it is already active.
        installationManager.clearInstallation();
        finishOtherActivities(FreeAccountActivity.class);
        openFreeAccount();
    }

    @Override
    public final void initBilling() {
        installationManager.clearInstallation();
        finishOtherActivities(LimitedAccountAccessActivity.class);
        // The isAlive check stops a second copy of the screen from being started. setPackage
        // limits the implicit action to this app, and CLEAR_TOP brings an existing instance
        // forward.
        if (!LimitedAccountAccessActivity.Companion.isAlive()) {
            Intent intent = new Intent("com.ionos.ecommerce.LimitedAccess");
            intent.setPackage(getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final void onAppStart() {
        // Stops trial tracking first, opens the free-account flow unless that screen is already
        // active, and only then records the FREE plan.
        if (PlanManager.isTrialPlan()) {
            AnalyticsTracker.Holder.INSTANCE.stop();
        }
        if (!FreeAccountActivity.Companion.getActive()) {
            initNetwork();
        }
        PlanManager.updatePlan(PlanType.FREE);
    }

    @Override
    public final void onActivityResumed2(Activity activity) {
        // Closes all but the main screen. CLEAR_TASK below then leaves the new task with only a
        // fresh main screen, and the extra asks it to return to its dashboard.
        finishOtherActivities(EcwidActivity.class);
        Intent intent = new Intent(this, EcwidActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("extra_reset_to_dashboard", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The mode is set to FULL before startActivity, so the new screen starts in full mode.
        modeController.setMode(Mode.FULL);
        startActivity(intent);
        if (activity != null) {
            // Zero enter and exit animations make the switch appear instant on the caller's
            // screen.
            activity.overridePendingTransition(0, 0);
        }
        AnalyticsTracker.Holder.INSTANCE.start();
    }

    @Override
    public final void handleBranchDeeplink(Activity activity, BranchDeeplink deeplink) {
        finishOtherActivities(EcwidActivity.class);
        // With a null deeplink the main screen opens plainly. Otherwise the deeplink travels in
        // the extras under "branch_deeplink".
        Intent intent = EcwidActivity.Companion.createIntent(this);
        if (deeplink != null) {
            // resolves the injected dependency before the deeplink is attached
            checkoutStep.getValue();
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to("branch_deeplink", deeplink)));
        }
        modeController.setMode(Mode.FULL);
        startActivity(intent);
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
        AnalyticsTracker.Holder.INSTANCE.start();
    }

    @Override
    public final void clearSession() {
        // Leaves only the main screen alive, then launches the splash through the logout intent
        // builder with its default flags.
        finishOtherActivities(EcwidActivity.class);
        new LogoutIntentBuilder().launchSplash(this);
    }

    @Override
    public final void logout() {
        // Only calls subscribeUser. The full teardown of client caches and the chat session is
        // done in logoutInternal.
        installationManager.subscribeUser();
    }

    @Override
    public final void trackEvent(long storeId, String storeName, String storeCode) {
        // Stores the id, name and code in StoreStateHolder (the code through a background update),
        // persists the name and code for this store id, and makes it the current account. It then
        // resets the SIGNED_UP property, reloads settings and switches to full mode.
        StoreStateHolder s = StoreStateHolder.INSTANCE;
        Long l = storeId;
        s.getStoreIdHolder().setStoreId(l);
        s.getStoreNameHolder().setStoreName(storeName);
        s.updateInBackground(new SetStoreTextAction(storeCode));
        StoreStorage storage = AccountStore.accountStorage;
        UpdateAccountAction action = new UpdateAccountAction(storeName, storeCode);
        storage.updateAccount(storeId, action);
        AccountStore.setStoreId(storeId);
        AnalyticsManager.UserProperties analytics = Analytics2.userProperties;
        analytics.setBooleanProperty(UserProperty.SIGNED_UP, false);
        AccountSettingsManager.INSTANCE.reload();
        modeController.setMode(Mode.FULL);
    }

    @Override
    public final void updateSubscriptionState(AbstractApplication.SubscriptionState subscriptionState) {
        // Only TRIAL and ACTIVE change anything. Any other status leaves the plan and settings as
        // they were.
        switch (ApplicationState.fromStatus(subscriptionState)) {
            case TRIAL:
                AnalyticsTracker tracker = AnalyticsTracker.Holder.INSTANCE;
                Logger analyticLogger = new Logger(tracker);
                TrialStore trialStore = tracker.store;
                // Single.just evaluates trialStore.source.load() at once on the calling thread.
                // Only the StatusMapper step runs on the computation scheduler, and the logger
                // receives the result on the main thread.
                Single.just(trialStore.source.load())
                        .map(new StatusMapper<>(trialStore))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(analyticLogger::invoke);
                PlanManager.updatePlan(PlanType.TRIAL);
                break;
            case ACTIVE:
                // The plan is marked PAID before settings are refreshed, so the refresh sees the
                // paid plan.
                PlanManager.updatePlan(PlanType.PAID);
                AccountSettingsManager.INSTANCE.refreshSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public final void showToast(int messageRes) {
        // Uses the application context, so the toast can be shown even when no activity is in
        // front.
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFirstResume() {
        AppPreferences appPreferences = storageHolder.appPreferences;
        // A missing key counts as 0, so the first launch stores 1; a stored 4 becomes 5. apply()
        // writes the new value asynchronously.
        int launchesCount = appPreferences.preferences.getInt("launchesCount", 0) + 1;
        SharedPreferences.Editor editor = appPreferences.preferences.edit();
        editor.putInt("launchesCount", launchesCount);
        editor.apply();
        AccountSettingsManager.INSTANCE.reload();
    }

    public final void onActivityResultReceived() {
    }

    /**
     * Delivered on the main thread once onCreate has registered this object with the default
     * EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplicationStatusLoaded(ApplicationStatusLoaded event) {
        updateSubscriptionState(event.status.getStatus().toStatus());
    }

    @Override
    public final void onCreate() {
        // A null or blank id, such as "  ", is replaced by "user_not_logged" before it is set for
        // crash reports.
        String userId = (CrashUser.store = new UserStore(this)).getUserId();
        if (userId == null || StringsKt.isBlank(userId)) {
            userId = "user_not_logged";
        }
        CrashUser.setUserId(userId);
        UserStore userStore = CrashUser.store;
        // Only a size strictly above 5000 counts as large, so a size of exactly 5000 is not.
        boolean largeStore = userStore.storeSize.get().doubleValue() > 5000.0;
        CrashlyticsHolder.getInstance().setLargeStore(largeStore);
        // Set before super.onCreate, so anything triggered by the superclass can already reach
        // getInstance.
        instance = this;
        super.onCreate();
        // Koin must start before any KoinInjection.inject call below and before any of the lazy
        // fields is read.
        DefaultContextExtKt.startKoin(new KoinAppInitializer(this));
        Function0 fx = DeleteRealmFilesAction.INSTANCE;
        // Runs the Realm file deletion on the io scheduler. Its error consumer absorbs failures,
        // so they never reach the RxJava global handler installed later.
        Single
                .fromCallable(() -> fx.invoke())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Consumer<Object>) given0 -> UnitFunction.INSTANCE.invoke((Unit) given0),
                        (Consumer<Throwable>) given0 -> ThrowableIgnorer.INSTANCE.invoke(given0)
                );
        FirebaseApp.initializeApp(this);
        com.parse.ParseProcessor.init();
        app.core2.AnalyticsTracker.storeSettings = new app.core2.StoreSettings(this);
        FeatureFlags.INSTANCE.addFlagsUpdateListener(new SdkInitializer(this));
        AccountSettingsManager.INSTANCE.loadSettings();
        io.branch.referral.Branch.getAutoInstance(this);

        CrashlyticsHolder crashlytics = CrashlyticsHolder.getInstance();
        // The feature flag is applied in three places under the settings lock: the in-memory flag,
        // the persisted preference, and the pending enablement task.
        boolean crashlyticsEnabled = FeatureFlags.crashlyticsEnabled;
        CrashReporterCore core = crashlytics.core;
        Boolean enabled = crashlyticsEnabled;
        CollectionSettings collectionSettings = core.collectionSettings;
        synchronized (collectionSettings) {
            collectionSettings.setInManifest = false;
            collectionSettings.collectionEnabled = enabled;
            SharedPreferences.Editor editor = collectionSettings.preferences.edit();
            editor.putBoolean("firebase_crashlytics_collection_enabled", crashlyticsEnabled);
            editor.apply();
            synchronized (collectionSettings.taskLock) {
                // keeps the pending task in step with the new collection state
                if (collectionSettings.isCollectionEnabled()) {
                    if (!collectionSettings.taskResolved) {
                        // When collection is on, the task is resolved once, and taskResolved stops
                        // it from being resolved again.
                        collectionSettings.enabledTask.trySetResult(null);
                        collectionSettings.taskResolved = true;
                    }
                } else if (collectionSettings.taskResolved) {
                    // When collection is turned off after the task was resolved, a new unresolved
                    // source replaces it, so anything that waits for enablement waits again.
                    collectionSettings.enabledTask = new TaskCompletionSource<>();
                    collectionSettings.taskResolved = false;
                }
            }
        }

        // The returned config is discarded.
        ConfigHolder.INSTANCE.get();
        boolean analyticsEnabled = FeatureFlags.analyticsEnabled;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AnalyticsLogger.INSTANCE.setFirebaseAnalytics(firebaseAnalytics);
        Boolean collectionEnabled = analyticsEnabled;
        // Analytics collection follows the feature flag read just above.
        firebaseAnalytics.setAnalyticsCollectionEnabled(collectionEnabled);
        // Launched in a new IO scope that is not tied to any component's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirebaseEventsTask(2, null));

        final SessionManager sessionManager = SessionManager.INSTANCE;
        // onCreate must run only once per process. If the flag is already set, this throws instead
        // of registering the session manager on the EventBus a second time.
        if (SessionManager.loggedIn) {
            throw new IllegalArgumentException("ZendeskChatManager is already initialized. Call init() once in Application's onCreate");
        }
        SessionManager.loggedIn = true;
        EventBus.getDefault().register(sessionManager);
        // The app-start work runs on the io scheduler, and its errors go to IgnoreThrowable rather
        // than the global handler.
        Single
                .fromCallable(new AppStartAction(this, 0)::invoke)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Consumer<Object>) given0 -> UnitCallback.INSTANCE.invoke((Unit) given0),
                        (Consumer<Throwable>) given0 -> IgnoreThrowable.INSTANCE.invoke(given0)
                );
        (uiComponent = KoinInjection.inject(UiComponent.class)).init();
        // storageHolder is only created here, after the UI component has been initialised.
        StorageHolder holder = new StorageHolder();
        holder.appPreferences = new AppPreferences();
        storageHolder = holder;
        modeController = ModeController.INSTANCE;

        ImageDownloader imageLoader = new ImageDownloader();
        EcwidApplication application = imageLoader.application = instance;
        imageLoader.eventBus = EventBus.getDefault();
        imageLoader.listeners = new ConcurrentHashMap<>();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The HTTP cache is placed in the app's data directory, and its size is based on that
        // partition.
        File cacheDir = new File(application.getApplicationInfo().dataDir);
        long cacheSize;
        try {
            StatFs fs = new StatFs(cacheDir.getAbsolutePath());
            // a fiftieth of the data partition
            cacheSize = (long) fs.getBlockCount() * fs.getBlockSize() / 50L;
        } catch (IllegalArgumentException e) {
            NonFatalExceptionsManager.INSTANCE.recordNonFatal(e);
            // StatFs rejects an unusable path with IllegalArgumentException. The error is recorded
            // and the minimum of 5 MB is used instead.
            cacheSize = 5242880L;
        }
        // kept between 5 MB and 50 MB
        long maxCacheSize = Math.max(Math.min(cacheSize, 52428800L), 5242880L);
        // OkHttp does not call network interceptors for responses served from the cache, so
        // ProgressInterceptor sees only bytes that are actually downloaded.
        OkHttpClient client = builder
                .cache(new Cache(cacheDir, maxCacheSize))
                .addNetworkInterceptor(new ProgressInterceptor(imageLoader))
                .build();
        imageLoader.httpDownloader = new OkHttp3Downloader(client);
        Picasso.Builder picassoBuilder = new Picasso.Builder(imageLoader.application);
        OkHttp3Downloader httpDownloader = imageLoader.httpDownloader;
        if (httpDownloader == null) {
            throw new IllegalArgumentException("Downloader must not be null.");
        }
        picassoBuilder.downloader(httpDownloader);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (config == null) {
            throw new IllegalArgumentException("Bitmap config must not be null.");
        }
        picassoBuilder.defaultBitmapConfig(config);
        // a seventh of the memory class, in bytes
        int memoryCacheSize = ((ActivityManager) imageLoader.application.getSystemService(Context.ACTIVITY_SERVICE))
                .getMemoryClass() * 1048576 / 7;
        LruCache memoryCache = new LruCache(memoryCacheSize);
        picassoBuilder.memoryCache(memoryCache);
        Picasso picasso = picassoBuilder.build();
        try {
            // Picasso allows its singleton to be set only once. Picasso.get() in prefetchImage
            // returns whichever instance was set first.
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException alreadySet) {
            // keeps the instance that is already set
        }
        imageDownloader = imageLoader;

        installationManager = KoinInjection.inject(InstallationManager.class);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        AppHolder holderOfApp = new AppHolder();
        appHolder = holderOfApp;
        // Registration delivers ApplicationStatusLoaded events, and right away any sticky
        // AccountSettingsUpdated that was posted earlier.
        EventBus.getDefault().register(this);

        AppViewModel crashHandler = KoinInjection.inject(AppViewModel.class);
        // The previous handler is kept, so the new handler can pass uncaught exceptions on to it.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        AppViewModel.CrashFlag crashFlag = crashHandler.crashFlag.getValue();
        // Reads whether the previous session ended in a crash, then clears the flag. commit()
        // writes synchronously, so the flag is cleared before startup continues.
        crashHandler.lastSessionCrashed = crashFlag.preferences.getBoolean(crashFlag.key, false);
        AppViewModel.CrashFlag resetFlag = crashHandler.crashFlag.getValue();
        SharedPreferences.Editor crashEditor = resetFlag.preferences.edit();
        crashEditor.putBoolean(resetFlag.key, false);
        crashEditor.commit();
        String message = "setAsDefaultUncaughtExceptionHandler(); isLastSessionFinishedWithCrash = " + crashHandler.lastSessionCrashed;
        crashHandler.logger.log(message);
        if (crashHandler.lastSessionCrashed) {
            Pair[] pairs = new Pair[0];
            // The crash is reported as an event with no parameters, and only once per crashed
            // session because the flag was just cleared.
            Analytics2.logEvent("crash", pairs);
        }

        // Receives RxJava errors that have no error consumer of their own.
        RxJavaPlugins.setErrorHandler(new RxErrorLogger());
        LatestStatsProvider latestStatsProvider = KoinInjection.inject(LatestStatsProvider.class);
        latestStatsProvider.cacheEnabled = true;
        latestStatsProvider.logger.log("cacheEnabled = true");
        // Adds ActivityListener to the listeners kept on the BaseActivity companion.
        BaseActivity.Companion.getListeners().add(ActivityListener.INSTANCE);
        AnalyticsHolder.tracker = TrackerFactory.INSTANCE;
        RouterProvider routerProvider = RouterProvider.instance;
        NavigationProvider.RouterHolder.DEFAULT_PROVIDER = routerProvider;
        SiteCardType.INSTANCE.start(this);
        // The injected value is discarded. The user properties below are read from a static field.
        KoinInjection.inject(Analytics2.class);
        AnalyticsManager.UserProperties userProperties = Analytics2.userProperties;
        userProperties.setStringProperty(UserProperty.PACKAGE_NAME, "com.ionos.ecommerce");
        OrdersModel ordersModel = KoinInjection.inject(OrdersModel.class);
        // The rating collector job bundles the orders model, store statistics and store state, and
        // its task is launched in the job's own scope.
        ComponentHolder ratingCollectorJob = new ComponentHolder(ordersModel, StoreStatisticsStore.INSTANCE, StoreStateHolder.INSTANCE);
        RatingCollectorTask ratingCollectorTask = new RatingCollectorTask(ratingCollectorJob, null);
        BuildersKt.launch(ratingCollectorJob.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ratingCollectorTask);
        // Resolves the lazy invalidator, which is the first read of it here, and starts it.
        reportsInvalidator.getValue().start();
    }

    /**
     * As a sticky subscriber it also receives the most recent event posted before registration. It
     * runs on the posting thread because no thread mode is given.
     */
    @Subscribe(sticky = true)
    public void onProfileSaved(AccountSettingsUpdated event) {
        AccountSettings accountSettings = event.accountSettings;
        // The store id must be numeric, or Long.parseLong throws NumberFormatException.
        long l = Long.parseLong(accountSettings.getStoreId());
        String storeToken = accountSettings.getSettings().getStoreName();
        // getStoreName() must be non-null. When it equals the current store code nothing is done;
        // otherwise the name is persisted on io and the token is updated in the background.
        if (!storeToken.equals(StoreStateHolder.StoreCodeHolder.Companion.getStoreCode())) {
            Single.fromCallable(() -> {
                        new SetStoreNameAction(l, storeToken).invoke();
                        return Unit.INSTANCE;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (Consumer<Object>) given0 -> UnitCallback.INSTANCE.invoke((Unit) given0),
                            (Consumer<Throwable>) given0 -> IgnoreThrowable.INSTANCE.invoke(given0)
                    );
            StoreStateHolder storeStateHolder = StoreStateHolder.INSTANCE;
            storeStateHolder.updateInBackground(new SetStoreTokenAction(storeToken));
        }
    }

    public final void finishOtherActivities(Class<?> cls) {
        // Receivers of this broadcast compare the extra with an activity's getSimpleName(), so the
        // match is by simple class name only.
        Intent intent = new Intent("finish_all_activities").putExtra("finish_except", cls.getSimpleName());
        sendBroadcast(intent);
    }

    public final void logoutInternal(boolean showTutorialIfNecessary) {
        // Tears down in order: installation, the chat client session if one exists, the cached
        // HTTP clients (cleared under the factory's lock), the Retrofit holder, and finally the
        // splash launch.
        installationManager.clearInstallation();
        ChatWidgetProvider customerRepository = SessionManager.client;
        if (customerRepository != null) {
            Logger2 realmLogger = customerRepository.getLogger();
            realmLogger.log("logout(): started", null);
            customerRepository.disconnect();
            customerRepository.setSession(null);
            realmLogger.log("logout(): finished", null);
        }
        HttpClientFactory client = RetrofitHolder.client.getValue();
        synchronized (client) {
            client.clientCache.clear();
        }
        RetrofitHolder.reset();
        // With true, the splash is told to show the suspended state. With false, every listening
        // activity is first closed by a broadcast that names no exception.
        if (showTutorialIfNecessary) {
            LogoutIntentBuilder logoutIntentBuilder = new LogoutIntentBuilder();
            logoutIntentBuilder.showSuspended = true;
            logoutIntentBuilder.afterLogout = true;
            logoutIntentBuilder.launchSplash(this);
        } else {
            Intent intent = new Intent("finish_all_activities");
            sendBroadcast(intent);
            LogoutIntentBuilder logoutIntentBuilder = new LogoutIntentBuilder();
            logoutIntentBuilder.afterLogout = true;
            logoutIntentBuilder.launchSplash(this);
        }
    }

    public final boolean prefetchImage(String uri, boolean loadIfNotLoaded) {
        ImageDownloader imageDownloader = this.imageDownloader;
        // A null uri counts as not loaded. The stream is opened only to test whether the image is
        // available, then closed at once.
        InputStream stream = uri != null ? imageDownloader.openStream(Uri.parse(uri)) : null;
        boolean isImageLoaded = stream != null;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // the stream was only opened to test availability
            }
        }
        // A fetch is queued only when the image is unavailable and loading was asked for. A blank
        // uri queues nothing.
        if (!isImageLoaded && loadIfNotLoaded) {
            ProgressListener2 progressListener = new ProgressListener2(imageDownloader);
            if (uri != null && uri.trim().length() > 0) {
                // The listener is keyed by uri, so a second prefetch of the same uri replaces the
                // first listener.
                imageDownloader.listeners.put(uri, progressListener);
                ImageLoadCanceller canceller = new ImageLoadCanceller(imageDownloader, uri);
                RequestCreator requestCreator = Picasso.get().load(uri);
                // A fetch runs at LOW priority unless the request has one; a bitmap already in the
                // memory cache completes the canceller at once and no network fetch is queued.
                requestCreator.fetch(canceller);
            }
        }
        // The result reports availability before this call, not whether the queued fetch succeeds.
        return isImageLoaded;
    }

    @Deprecated
    public final boolean isAppInBackground() {
        final String packageName = getPackageName();
        // Returns false only if some foreground process lists this package. A null process list,
        // or no match, yields true.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String pkg : runningAppProcessInfo.pkgList) {
                        if (packageName.equals(pkg)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public final void resetApp(boolean openLogin) {
        // Without a stored store id there is nothing to reset, and the method returns without any
        // effect.
        if (!StoreStateHolder.INSTANCE.getStoreIdHolder().getHasStoreId()) {
            return;
        }
        Lazy<TrialWorkerConfig> trialWorkerConfig = this.trialWorkerConfig;
        // pending trial work is cancelled only if its config was ever loaded
        if (trialWorkerConfig.isInitialized()) {
            TrialWorkerConfig workerConfig = trialWorkerConfig.getValue();
            String name = workerConfig.trialWorkerName();
            WorkManager.getInstance(workerConfig.context).cancelUniqueWork(name);
        }
        // Settings become EMPTY and the analytics user id is cleared before the sync and the
        // asynchronous reset, so later code sees no signed-in user.
        AccountSettingsManager.currentSettings = AccountSettings.EMPTY;
        AccountSettingsManager.INSTANCE.getLogger().log("reset");
        // the trackers forget the user
        analyticsTrackerLazy.getValue();
        Analytics2.setUserId(null);
        clearSession2();
        // ResetCallback receives openLogin once the reset supplier has finished. Cache clearing is
        // enqueued without waiting for that.
        AsyncFetcher.fetchAsync(new AppResetSupplier()::get, new ResetCallback(this, openLogin));
        ClearCacheWorker.Companion.enqueue(false, false);
    }

    public final void resetAccountIfNeeded() {
        // Unlike resetApp, this reset is gated on a stored store name, leaves trial work alone and
        // does not enqueue cache clearing.
        if (!StoreStateHolder.INSTANCE.getStoreNameHolder().hasStoreName()) {
            return;
        }
        AccountSettingsManager.currentSettings = AccountSettings.EMPTY;
        AccountSettingsManager.INSTANCE.getLogger().log("reset");
        // the trackers forget the user
        analyticsTrackerLazy.getValue();
        Analytics2.setUserId(null);
        clearSession2();
        AsyncFetcher.fetchAsync(new UnitSupplier()::get, new ResetAccountCallback(this));
    }

    public final void openFreeAccount() {
        // An already active free-account screen is not started again. CLEAR_TOP brings an existing
        // instance forward instead.
        if (!FreeAccountActivity.Companion.getActive()) {
            Intent intent = new Intent("com.ionos.ecommerce.Free");
            intent.setPackage(getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /** Starts the activity in a task of its own; where no app handles the intent, that is reported, not thrown. */
    public final void startActivitySafely(Intent intent) {
        // Only ActivityNotFoundException is caught and recorded. Any other exception from starting
        // the activity still propagates to the caller.
        try {
            handleIntent(intent);
        } catch (ActivityNotFoundException e) {
            NonFatalExceptionsManager.INSTANCE.recordNonFatal(e);
        }
    }

    public final void clearSession2() {
        // Requires onCreate to have set modeController. The sync service is resolved on first use.
        SyncController syncController = modeController.syncService.getValue();
        syncController.sync();
    }
}
