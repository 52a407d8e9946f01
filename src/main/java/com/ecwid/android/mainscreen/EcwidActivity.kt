/*
 * Hosts the main screen and, on a fresh start only, picks the first screen to show: the
 * critical-update screen when the remote-config version reaches 587, the setup screen when the
 * stored flag is set, the sections screen when a store name is saved, and login otherwise. Before
 * that choice, the launch extras (token, storeId, sign-up and suspended flags) are copied into the
 * view model. Every creation also checks for Google Play services, requests a push token when the
 * Parse installation has none, and records a version change. It also gives the view model a weak
 * activity reference, which onDestroy removes. onNewIntent routes later intents, and onResume
 * refreshes billing state.
 */
package com.ecwid.android.mainscreen

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.ecwid.android.EcwidApplication
import com.ecwid.android.ui.skeleton.activity.BaseNavigationActivity
import com.ecwid.android.utils.files.ClearCacheWorker
import com.google.android.gms.internal.measurement.l6_2
import com.google.firebase.messaging.FirebaseMessaging
import com.parse.ParseInstallation
import datasource.SurveyRepository
import d00.TokenCompleteListener
import d00.TokenFailureListener
import d00.TokenSuccessListener
import d00.TokenTaskContinuation
import app.account.AccountStore
import app.screens.SectionsNavigationScreenFactory
import app.plan.PlanType
import app.status2.BillingConfigProvider
import app.api.AnalyticsTracker
import syroro.BillingCache
import app.modal2.NavigatorType
import app.update.AppVersionEvent
import app.update.VersionPreferences
import kotlinx.coroutines.launch
import app.di10.FeatureFlags
import app.di10.LayoutIds
import app.di10.UiGroup
import app.di10.ViewIds
import org.json.JSONException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core2.LoggerHolder
import app.core2.PackageManagementUtils
import stats.LatestStatsProvider
import app.onboarding3.CriticalUpdateFactory
import app.onboarding3.LoginFactory
import app.onboarding3.SetupFactory
import app.di.definitions.LocalizationScheduler
import app.views.ViewInsetsHelper
import app.lifecycle.CacheViewModel
import app.lifecycle.checkIntent
import app.lifecycle.dispatchIntent
import app.lifecycle.PreDrawListener
import app.sections.ActiveSectionStore
import app.sections.SectionType
import app.dorrinor.ScreenRestorationStore
import app.remoteconfig.FirebaseRemoteConfigProvider
import app.remoteconfig.values.ConfigValueStore
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.FirebaseApp
import app.perf.ScreenTracker
import java.lang.ref.WeakReference

class EcwidActivity : BaseNavigationActivity() {

    /**
     * This is the same container that navigation fills and that onAttachedToWindow pads at the
     * bottom.
     */
    override val containerId: Int = ViewIds.activity_ecwid_main_container

    private val planManager by inject<BillingCache>()
    private val sectionNavigator by inject<ActiveSectionStore>()
    private val tokenManager by inject<SurveyRepository>()
    private val mainViewModel: CacheViewModel by viewModel()
    private val cacheController by inject<LatestStatsProvider>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs after the view hierarchy is attached to the window, not in onCreate.
        ViewInsetsHelper.applyBottomPadding(findViewById(containerId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_ecwid_main)
        // A non-null bundle means recreation, which skips all routing up to the pre-draw listener,
        // so the launch intent is never handled twice.
        if (savedInstanceState == null) {
            with(mainViewModel) {
                val token = intent?.extras?.getString("token")
                val storeId = intent?.extras?.getLong("storeId")

                with(dispatcher) {
                    // Bundle.getLong returns 0 for a missing key, so storeId is null only when
                    // there are no extras. A non-blank token with no storeId extra therefore
                    // stores id 0.
                    if (!token.isNullOrBlank() && storeId != null) {
                        syncStatus.setStoreName(token)
                        lastSync.storeId = storeId
                    }
                    // Any saved store id is pushed to AccountStore, whether it came from this
                    // intent or from an earlier launch.
                    if (lastSync.hasStoreId) {
                        val longValue = lastSync.storeId ?: 0L
                        AccountStore.setStoreId(longValue)
                    }
                }

                // The intent is kept so the sections branch can dispatch it after navigating. That
                // branch then sets it back to null.
                pendingIntent = intent
                intent?.run {
                    // A missing extra counts as false.
                    isClearing = extras?.getBoolean("openSignUp") ?: false
                    extras?.getBoolean("afterLogout")
                    isCleared = extras?.getBoolean("showSuspended") ?: false
                }

                // Long value from the activated remote config, else from the defaults, else 0
                val configKey = FeatureFlags.flagKeys.criticalUpdateVersionKey
                val parameterHandler = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider::class.java).get("firebase").valueStore
                val activatedCache = parameterHandler.activeSource
                val activatedConfigs = activatedCache.container
                val activatedValue: Long? = if (activatedConfigs != null) {
                    try {
                        // getLong throws JSONException when the key is absent or not numeric, and
                        // that is treated like having no value.
                        activatedConfigs.configs.getLong(configKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                val remoteVersion: Long = if (activatedValue != null) {
                    // Only a value taken from the activated configs is reported through
                    // onValueRead. A default value is returned without that call.
                    parameterHandler.onValueRead(configKey, activatedCache.container)
                    activatedValue
                } else {
                    val defaultConfigs = parameterHandler.defaultsSource.container
                    val defaultValue: Long? = if (defaultConfigs != null) {
                        try {
                            defaultConfigs.configs.getLong(configKey)
                        } catch (e: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                    if (defaultValue != null) {
                        defaultValue
                    } else {
                        ConfigValueStore.logValueNotFound(configKey, "Long")
                        0L
                    }
                }

                // For example, 590 can require the update and 586 never does. A key missing
                // everywhere gives 0, which never triggers it.
                val isMarketUpdateRequired =
                    (remoteVersion >= 587) && !l6_2.a

                val isSetupFinished = mainViewModel.repository.preferences.getBoolean("is_setup_finished", false)
                val isSyncing = with(dispatcher) {
                    syncStatus.hasStoreName()
                }

                when {
                    isMarketUpdateRequired -> {
                        AnalyticsTracker.rootNavigator().replaceRoot(CriticalUpdateFactory.INSTANCE)
                    }
                    isSetupFinished -> {
                        AnalyticsTracker.rootNavigator().replaceRoot(SetupFactory.INSTANCE)
                    }
                    else -> {
                        // This is true when a store name is saved, including one set from the
                        // launch token above.
                        if (isSyncing) {
                            app.onFirstResume()
                            val wasRestored = ScreenRestorationStore().lastScreenStore.get() != null

                            // When a last screen is stored, both tracker sessions are reset before
                            // the sections screen opens.
                            if (wasRestored) {
                                ScreenTracker.screenSession = null
                                ScreenTracker.activeSession = null
                            }
                            AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(SectionsNavigationScreenFactory())

                            // The intent is copied to a local first because the property is nulled
                            // on the following line, before the coroutine runs.
                            val pendingIntent = pendingIntent
                            viewModelScope.launch { dispatchIntent(pendingIntent) }
                            this.pendingIntent = null
                            ClearCacheWorker.enqueue(true, true)
                        } else {
                            // Both tracker sessions are always reset before login.
                            ScreenTracker.screenSession = null
                            ScreenTracker.activeSession = null

                            AnalyticsTracker.navigator(NavigatorType.MODAL)
                                .navigateTo(LoginFactory(isClearing, 2, false, isCleared))
                        }
                    }
                }
            }
        }

        // This listener is added on every creation, including recreation.
        findViewById<View>(android.R.id.content).let { contentView ->
            contentView.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this, contentView))
        }

        // Every creation turns caching off and logs that it did.
        with(cacheController) {
            isSyncing = false
            cacheLogger.info("cacheEnabled = false")
        }

        val logger = PackageManagementUtils.logger

        val pm = EcwidApplication.instance.packageManager

        // getPackageInfo throws NameNotFoundException when the package is not installed. That case
        // is logged and becomes null.
        val googleApisPackageInfo = try {
            pm.getPackageInfo("com.google.android.gms", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            logger.log("package com.google.android.gms not found", null)
            null
        }

        val packageExists = googleApisPackageInfo != null
        val packageEnabled = PackageManagementUtils.isPackageEnabledSetting(pm, "com.google.android.gms")
        // Both conditions are needed: the package is installed and its enabled setting allows it.
        val isGoogleAppsAvailable = packageExists && packageEnabled

        LoggerHolder.LOGGER.log(
            """package com.google.android.gms is ${if (isGoogleAppsAvailable) {
                ""
            } else {
                "NOT"
            }} available""",
            null,
        )

        with(tokenManager) {
            // A null installation counts as having no device token.
            val installation: ParseInstallation? = installationManager.installationStore.currentInstallation()
            val pushToken = installation?.deviceToken

            val tokenExists = !pushToken.isNullOrBlank()

            pushStateLogger.logger.log("Token was checked (exists = $tokenExists). Token: (${io.sentry.config.b_2.a(pushToken)})", null)

            // A token is requested only when none is stored. An existing token is just logged.
            if (!tokenExists) {
                pushStateLogger.logger.log("Token was requested.", null)
                pushStateLogger.logState("start")

                val messaging = FirebaseMessaging.getInstance()
                val tokenTask = messaging.token
                // The token task is continued first. The success and failure listeners run on the
                // main-thread executor, and every listener gets this repository.
                val continuedTask = tokenTask.continueWith(TokenTaskContinuation(this))
                val mainExecutor = TaskExecutors.MAIN_THREAD
                continuedTask.addOnSuccessListener(mainExecutor, TokenSuccessListener(this))
                continuedTask.addOnFailureListener(mainExecutor, TokenFailureListener(this))
                continuedTask.addOnCompleteListener(TokenCompleteListener(this))
            }
        }

        val versionCode = "9.4.1"
        VersionPreferences().apply {
            // This fires once per change of the stored version. For example, a stored "9.4.0"
            // sends the event and saves "9.4.1", so the next start skips this block.
            if (lastVersionCode != versionCode) {
                sentVersionNotification = true
                um0.c_2.b().e(AppVersionEvent(firstRun = true))
                lastVersionCode = versionCode
            }
        }
        // The lambda gives the view model a WeakReference rather than the activity itself.
        // onDestroy clears it before super.onDestroy.
        mainViewModel.setActivityCallback { WeakReference(this) }
        LocalizationScheduler.scheduleLocalizationDownload(this)
    }

    override fun onDestroy() {
        mainViewModel.setActivityCallback(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        with(mainViewModel) {
            when {
                // An openSignUp extra wins over checkIntent, so that intent is not checked.
                intent?.extras?.getBoolean("openSignUp") ?: false -> AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(LoginFactory(true, 6, false, false))
                intent != null -> viewModelScope.launch { checkIntent(intent) }
            }
        }

        // This replaces the activity's intent, so later getIntent calls return the new one.
        setIntent(intent)

        with(intent!!) {
            // The TODAY section is made active before the sections screen is opened. Intents from
            // createIntent set this extra to false and never reset.
            if (getBooleanExtra("extra_reset_to_dashboard", false)) {
                sectionNavigator.setActiveSection(SectionType.TODAY)
                AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(SectionsNavigationScreenFactory())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        BillingConfigProvider().apply {
            // The UI group is cleared on every resume while the plan is FREE, and then the billing
            // cache is refreshed.
            if (loadPlanType() == PlanType.FREE) {
                UiGroup.UI.get().clear()
            }
        }
        planManager.refresh()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, EcwidActivity::class.java).apply {
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance in
                // the task.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("extra_reset_to_dashboard", false)
            }
        }
    }
}
