/*
 * Presenter for the dashboard Today screen. It reacts to EventBus events and writes every change
 * into the shared TodayStateHolder through store.update, while each TodayState delivered over
 * EventBus is passed to the view. An account activation runs initializeScreen, which fills
 * articles, starts the loads, may show a premium-plan screen once and watches billing
 * availability. An account settings update recomputes store and grace-period fields, schedules or
 * cancels the trial-end notification work, and then shows a trial countdown, a paywall, or loads
 * the subscription state. onDestroy unregisters from EventBus and clears the survey banner.
 */
package app.dashboard.today

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.account.AccountActivatedEvent
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.api.AnalyticsTracker
import app.analytics.Screen
import app.analytics.ScreenTracker
import app.async.BlogArticles
import app.billing.BillingStates as ChannelCheck
import app.billing.di.InAppsScreen
import app.billing.resolution.BillingAvailabilityManager
import app.billing.resolution.SyncStateChecker
import app.prefs.PreferenceStore
import support.chat.client.SupportChatManager
import app.auth3.AppModule
import app.config.FeatureFlags
import com.ecwid.android.AppState
import app.profile3.AccountSettingsManager
import app.core2.DateUtils2 as DateUtils
import app.core2.EnvironmentResolver
import app.core2.TextUtils2
import org.koin.java.KoinJavaComponent as Injection
import app.dashboard4.ExpiryState
import app.features.StoreFeature
import app.feedback.data.SatisfactionTracker
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.api.AnalyticsTracker as NavigationHub
import app.modal2.NavigatorType
import orderevents.OrdersSyncCompleteEvent
import orderevents.OrdersSyncProgressEvent
import app.paywall.di.PaywallModel
import app.paywall.di.PaywallPreferences
import app.paywall.di.FirstSessionPaywallScreen as PaywallScreen
import app.paywall.di.TrialEndScreen as TrialCountdownScreen
import app.paywall.di.TrialState
import app.presenter.BasePresenter
import app.articles.ConfigProvider
import app.reports.ReportsChangeDetector
import reports.ReportsInvalidator
import app.api.AnalyticsTracker as BlogRouter
import app.screens.BillingPlanWebScreenFactory
import app.screens.WebPageScreenFactory as BlogPostScreenFactory
import app.analytics7.AnalyticsHolder
import app.settings.AccountManager
import app.profile3.AccountSettings
import chat.support.SupportModel
import survey.banner.CustomSurveyBannerApi
import app.time.Clock
import app.wizard.StoreSetupEvent

import com.ecwid.android.features.paywall.impl.PaywallTrialWorker
import com.ecwid.android.intercommunication.AbstractApplication
import com.ecwid.android.utils.NonFatalExceptionsManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter backed by the global [TodayStateHolder].
 */
class TodayPresenter : BasePresenter<TodayView>() {

    @JvmField
    val navigator = NavigationHub
    @JvmField
    val blogRouter = BlogRouter
    val store = TodayStateHolder
    val settingsCache = SatisfactionTracker
    val paywallViewModel: BillingAvailabilityManager by Injection.inject(BillingAvailabilityManager::class.java)
    val paywallFeature: SyncStateChecker by Injection.inject(SyncStateChecker::class.java)
    val trialState: PaywallModel by Injection.inject(PaywallModel::class.java)
    val paywallPreferences: PaywallPreferences by Injection.inject(PaywallPreferences::class.java)
    val eventFlow: ReportsInvalidator by Injection.inject(ReportsInvalidator::class.java)
    val analytics = AnalyticsTracker
    /**
     * Read and cleared only in onAccountSettingsUpdated. While true, the next settings update
     * emits on eventFlow.events even if the reports flags did not change.
     */
    var pendingPaywallCheck = false
    @JvmField
    val sessionManager = AnalyticsHolder
    val screenTag = ScreenTracker("Dashboard")
    val featureFlags = FeatureFlags
    val bannerController: CustomSurveyBannerApi by Injection.inject(CustomSurveyBannerApi::class.java)
    val nonFatalExceptionsManager = NonFatalExceptionsManager
    val accountFeature: ReportsChangeDetector by Injection.inject(ReportsChangeDetector::class.java)
    val itemsRepository: ConfigProvider by Injection.inject(ConfigProvider::class.java)
    val badgeProvider: SupportModel by Injection.inject(SupportModel::class.java)

    /**
     * Unregisters before super.onDestroy, so no EventBus handler reaches this presenter once it is
     * torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        bannerController.clear()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChanged(event: AccountActivatedEvent) {
        // Lazily initialise the shared dashboard state
        val stateHolder = store.stateHolder
        // Lazy initialisation. When the reference holds null, the initializer builds the state,
        // the reference stores it, and onInitialized runs once with it. Later calls find it
        // already set. The same block appears in onAccountSettingsUpdated and
        // onStoreSetupWizardsComplete.
        val reference = stateHolder.reference
        var current = reference.get()
        if (current == null) {
            current = stateHolder.initializer.invoke()
            reference.set(current)
            stateHolder.onInitialized.invoke(current)
        }
        current as TodayState
        initializeScreen()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountSettingsUpdated(event: AccountSettings) {
        val isDefaultDomain = event.isOnDefaultDomain()
        val hasStoreSetup = SupportChatManager.isBusinessParametersFilled
        // While no settings are loaded, any earlier settings job is cancelled before a new load
        // starts in store.scope. Repeated updates therefore do not stack parallel loads.
        if (AccountSettingsManager.settings.isEmpty()) {
            store.settingsJob?.cancel()

            store.settingsJob = store.scope.launch {
                TodayStateHolder.loadSettings()
            }
        }

        val stateHolder = store.stateHolder
        val reference = stateHolder.reference
        var current = reference.get()
        if (current == null) {
            current = stateHolder.initializer.invoke()
            reference.set(current)
            stateHolder.onInitialized.invoke(current)
        }

        // Reads isDefaultStoreUrl from the state already stored, before the update below writes
        // this event's value. The result is DatedExpiry only when that flag is true, the event is
        // in its grace period and willDowngradeAt is non-null. Every other case gives EmptyExpiry.
        val expiry: ExpiryState = if ((current as TodayState).isDefaultStoreUrl) {
            if (event.inGracePeriod) {
                val willDowngradeIso = event.willDowngradeAt
                if (willDowngradeIso != null) {
                    ExpiryState.DatedExpiry(willDowngradeIso)
                } else {
                    ExpiryState.EmptyExpiry.INSTANCE
                }
            } else {
                ExpiryState.EmptyExpiry.INSTANCE
            }
        } else {
            ExpiryState.EmptyExpiry.INSTANCE
        }

        // Computed from the event's feature flags before the state update. It decides near the end
        // of the method whether the reports event is emitted.
        val reportsChanged = accountFeature.hasChanged(event.featureFlags)

        store.update { old ->
            val settings = AccountSettingsManager.settings
            val isStorefrontAvailable = !settings.storefrontClosed && settings.isOnDefaultDomain()
            // Keeps only the part after the first "://", so the scheme and separator are dropped.
            // A string without "://" is kept whole.
            val storeUrl = event.storeUrlForAdmin(false).substringAfter("://")
            old.copy(
                isStoreSetUp = hasStoreSetup,
                isStorefrontAvailable = isStorefrontAvailable,
                isDefaultStoreUrl = isDefaultDomain,
                storeUrl = storeUrl,
                gracePeriod = expiry,
                isAccountSettingsUpdated = true
            )
        }

        view?.hideLoading()

        // Only runs when the plan is not internal and the UI is not under test.
        if (FeatureFlags.isNotInternalPlan && !AppState.testingUi.get()
        ) {
            AppModule.component.application().onDashboardOpened()
        }

        // Trigger paywall
        trialState.let {
            val trialWorker = it.trialWorker
            // Scheduling needs all three: a FREE plan, the trial-end notification not yet shown,
            // and a store name. If any fails, the else branch cancels pending work under the same
            // unique name.
            if (it.trialStore.currentSettings()?.pricingPlan() == AccountSettings.PricingPlan.FREE
                    && !it.config.isTrialEndNotificationShown
                    && it.installType.syncStatus.hasStoreName()
            ) {
                val status = it.updateManager.a()

                val today = Clock.now()
                // A negative count means the expiration date has passed. The return@let then
                // leaves only this let block, so the countdown and paywall logic below still runs.
                val inDayCount = DateUtils.daysBetweenDates(today, status.expirationDate)

                // Expired
                if (inDayCount < 0) return@let

                // Max 3 days of trial
                val daysBeforeExpiration = if (inDayCount < 3) {
                    inDayCount
                } else {
                    3
                }

                // Schedule at 10AM the beginning of the notification
                val calendar = Calendar.getInstance()
                calendar.time = status.expirationDate
                calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND))
                calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND))
                calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE))
                calendar.set(Calendar.HOUR_OF_DAY, 10)
                calendar.add(Calendar.DAY_OF_YEAR, -daysBeforeExpiration)

                // Rest delay till display
                val delay = calendar.time.time - today.time

                val tag = trialWorker.trialWorkerName()
                val params = HashMap<String, Any?>()
                val notificationParams = trialWorker.trialInfo
                // The values come from trialWorker.trialInfo. key_days_left carries the clamped
                // day count used for the schedule.
                params["key_scheme_res_id"] = notificationParams.trialDays
                params["key_notification_type_key"] = "notification_type_extra"
                params["key_bundle_name"] = notificationParams.sku
                params["key_uri_name"] = notificationParams.currency
                params["key_days_left"] = daysBeforeExpiration

                val data = Data.Builder().putAll(params).build()

                val workRequest = OneTimeWorkRequest.Builder(PaywallTrialWorker::class.java)
                        .addTag(tag)
                        .setInputData(data)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS).build()

                val workManager = WorkManager.getInstance(trialWorker.context)
                // ExistingWorkPolicy.KEEP leaves an already pending or running request with this
                // unique name in place and drops the new one. Repeated settings updates therefore
                // do not reschedule the notification.
                workManager.enqueueUniqueWork(
                        trialWorker.trialWorkerName(),
                        ExistingWorkPolicy.KEEP,
                        listOf(workRequest)
                )
            } else {
                val workName = trialWorker.trialWorkerName()
                val workManager = WorkManager.getInstance(trialWorker.context)

                // Cancel job
                workManager.cancelUniqueWork(workName)
            }
        }

        val countdownModel = trialState
        val isFreePlan = countdownModel.trialStore.currentSettings()?.pricingPlan() == AccountSettings.PricingPlan.FREE
        val trialCountdown: TrialState
        // The countdown is only evaluated while isReady is true, and isReady is reset at once, so
        // one ready cycle yields at most one evaluation. Example: 2 days left with both timestamps
        // non-zero gives EndOfTrial(2) and TrialCountdownScreen(2). A zero timestamp, or more than
        // 3 days left, gives Active.
        if (countdownModel.isReady && isFreePlan && countdownModel.installType.syncStatus.hasStoreName()) {
            val status = countdownModel.updateManager.a()
            val now = Clock.now().time
            val expiration = status.expirationDate.time
            val daysLeft = DateUtils.daysBetween(now, expiration)
            countdownModel.isReady = false
            trialCountdown = if (now != 0L && expiration != 0L && daysLeft <= 3) {
                TrialState.EndOfTrial(daysLeft)
            } else {
                TrialState.Active.INSTANCE
            }
            if (trialCountdown is TrialState.EndOfTrial) {
                // Clearing needToShowPaywall here keeps a later settings update from showing the
                // paywall after the countdown screen.
                countdownModel.config.needToShowPaywall = false
            }
        } else {
            trialCountdown = TrialState.Active.INSTANCE
        }

        if (trialCountdown is TrialState.EndOfTrial) {
            val screen = TrialCountdownScreen(trialCountdown.days)
            NavigationHub.navigator(NavigatorType.MODAL).show(screen)
        } else {
            val paywallModel = trialState
            val settings = paywallModel.trialStore.currentSettings()
            val preferences = paywallModel.config
            val needToShowPaywall = preferences.needToShowPaywall
            val logger = paywallModel.logger
            logger.debug(needToShowPaywall, "need to show paywall? {}")
            val isFree = settings?.pricingPlan() == AccountSettings.PricingPlan.FREE
            // The trial has ended when the stored application status's expiry (zero: unknown) has passed; the plan
            // is downgraded when the settings' downgrade date has passed.
            val expiration = paywallModel.updateManager.a().expirationDate
            val isTrialEnded = expiration.time != 0L && expiration.before(Clock.now())
            val isPlanDowngraded = settings?.willDowngradeAt?.before(Clock.now()) ?: false
            // All five conditions must hold: the paywall flag is set, the plan is FREE, the trial
            // has ended or the plan was downgraded, new in-apps are enabled, and the store has a
            // name.
            val isPaywallRequired = needToShowPaywall && isFree && (isTrialEnded || isPlanDowngraded) &&
                    paywallModel.enabled.isNewInAppsEnabled && paywallModel.installType.syncStatus.hasStoreName()
            if (isPaywallRequired) {
                // The flag is cleared before navigation, so the paywall is shown at most once per
                // setting of the flag.
                preferences.needToShowPaywall = false
            }
            logger.debug(if (isPaywallRequired) "" else "NOT ", "paywall is {}required")
            if (isPaywallRequired) {
                NavigationHub.navigator(NavigatorType.MODAL).show(PaywallScreen())
            } else {
                // With no viewScope the launch is skipped and the subscription state is not
                // loaded.
                viewScope?.launch {
                    loadSubscriptionState()
                }
            }
        }

        // The flag is cleared right away, not after the emission inside the launched coroutine. If
        // viewScope is null, the flag is still cleared and nothing is emitted.
        if (pendingPaywallCheck || reportsChanged) {
            viewScope?.launch {
                eventFlow.events.emit(Unit)
            }
            pendingPaywallCheck = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrdersSyncComplete(event: OrdersSyncCompleteEvent) {
        // A completed sync and each progress event both just refresh the shared state holder.
        store.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrdersSyncProgress(event: OrdersSyncProgressEvent) {
        store.refresh()
    }

    /**
     * Because the subscription is sticky, the last posted TodayState is delivered as soon as
     * this presenter registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStateChanged(state: TodayState) {
        // Ignored while no view is attached.
        view?.showState(state)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreSetupWizardsComplete(event: StoreSetupEvent) {
        val stateHolder = store.stateHolder
        val reference = stateHolder.reference
        var current = reference.get()
        if (current == null) {
            current = stateHolder.initializer.invoke()
            reference.set(current)
            stateHolder.onInitialized.invoke(current)
        }
        // Re-subscribes to account and settings listeners only when the stored state says the
        // store is not yet set up.
        if (!(current as TodayState).isStoreSetUp) {
            subscribeToEvents()
        }
    }

    fun updateBadge() {
        // The badge counts as enabled only when it is visible and the support chat state reports a
        // new message.
        val isSupportBadgeVisible = badgeProvider.getSupportChatState().hasBadge()
        val isSupportBadgeEnabled = isSupportBadgeVisible && badgeProvider.getSupportChatState().isNewMessage
        store.update { it.copy(isSupportBadgeVisible = isSupportBadgeVisible, isSupportBadgeEnabled = isSupportBadgeEnabled) }
    }

    fun openBlogPost(postId: String, title: String?) {
        val postReference = PreferenceStore.keyFor(postId)
        // The analytics event is sent from the callback. The screen name is WELCOME only when the
        // position is at most 0, business parameters are not filled and isOwnerPlanAlt is set.
        // Every other case reports TODAY.
        AccountSettingsManager.launchWithCallback { lastVisibleScreenPosition ->
            val screen = if (lastVisibleScreenPosition <= 0L &&
                    !SupportChatManager.isBusinessParametersFilled) {
                if (FeatureFlags.isOwnerPlanAlt) {
                    Screen.WELCOME
                } else {
                    Screen.TODAY
                }
            } else {
                Screen.TODAY
            }

            analytics.trackGlobalEvent(
                    AnalyticsEvent.TAP_BLOG_POST.eventName,
                    AnalyticsProperty.SCREEN_NAME.propertyName to screen.screenName
                    )
        }

        // A null title becomes an empty string for the screen factory.
        val safeTitle = title.orEmpty()
        NavigationHub.navigator(NavigatorType.MODAL).show(
                BlogPostScreenFactory(postReference, safeTitle)
                )
    }

    fun subscribeToEvents() {
        AccountManager.addSettingsListener(SupportChatManager::post)
        AccountManager.addAccountListener(SupportChatManager::post)

        // The clear runs on the IO scheduler and completes on the main thread. Both handlers are
        // empty, so the result is ignored, and a failure goes to the empty error handler rather
        // than to RxJava's global error handler.
        Single.fromCallable { SupportChatManager.clear() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                })
    }

    /**
     * Runs on each account activation. It fills articles, starts the recent-items and settings
     * loads, refreshes state and the badge, and subscribes to listeners. It may then show the
     * premium-plan screen and start collecting billing availability.
     */
    fun initializeScreen() {
        store.update {
            it.copy(
                articlesHeader = BlogArticles.sectionTitle,
                articles = BlogArticles.sectionArticles,
            )
        }

        // Main.immediate starts the coroutine body without a dispatch when already on the main
        // thread, so the loads begin before the following lines run.
        viewScope?.launch(Dispatchers.Main.immediate) {
            loadRecentItems()
        }

        viewScope?.launch(Dispatchers.Main.immediate) {
            TodayStateHolder.loadSettings()
        }

        itemsRepository.loadJob()

        TodayStateHolder.refresh()
        updateBadge()

        subscribeToEvents()

        // The settings event comes only when a load changes them: with settings already loaded (a new screen), the
        // survey banner's state is reported now, as the banners wait for every state.
        if (!AccountSettingsManager.settings.isEmpty()) {
            viewScope?.launch { loadSubscriptionState() }
        }

        // canUpgrade leads to the in-app BUSINESS screen, and requiresPlan to the web billing page
        // for "business". Any other availability shows nothing. The flag is cleared in every case,
        // so this decision is made once.
        if (paywallPreferences.needToShowPremiumPlan) {
            val billingAvailability = paywallViewModel.getAvailability()

            val screenInfoToShow: FragmentScreen? =
                when {
                    ChannelCheck.canUpgrade(billingAvailability) -> {
                        InAppsScreen(
                            "onboarding_paywall",
                            StoreFeature.ONBOARDING,
                            AccountSettings.PricingPlan.BUSINESS,
                            true
                        )
                    }
                    ChannelCheck.requiresPlan(billingAvailability) -> {
                        BillingPlanWebScreenFactory(
                            TextUtils2.toLowerCaseLocale("BUSINESS"),
                            StoreFeature.ONBOARDING
                        )
                    }
                    else -> null // do nothing in other cases
                }

            screenInfoToShow?.let {
                NavigationHub.navigator(NavigatorType.MODAL).show(it)
            }

            // Ensure paywall don't appear more than once
            paywallPreferences.needToShowPremiumPlan = false
        }

        // Null availability values are skipped. Each non-null channel is applied to the state as a
        // PaymentStateUpdater for as long as viewScope is active.
        viewScope?.launch {
            paywallViewModel.availabilityState.filterNotNull().collect { channel ->
                store.update(PaymentStateUpdater(channel))
            }
        }

        val application: AbstractApplication = AppModule.component.application()
        settingsCache.scheduleUploads(application)
    }

    /**
     * Requests 20 items from itemsRepository and stores the result as blogPosts. It suspends until
     * the fetch returns, and is called from initializeScreen in viewScope.
     */
    suspend fun loadRecentItems() {
        val latestProducts = itemsRepository.fetch(20)
        store.update {
            it.copy(blogPosts = latestProducts)
        }
    }
}
