package app.profile3

import app.productattributes.ProductMatchOrConsumeLambda
import app.account2.StoreStateHolder
import app.analytics.Analytics2
import app.analytics.UserProperty
import app.core2.IgnoreThrowable
import app.orders.OrdersStorage
import app.profile.events.AccountSettingsLoaded
import app.profile.events.AccountSettingsUpdated
import app.storage2.ApiCalls
import account.settings.AccountSettingsLoadingError
import account.settings.AccountSettingsUpdatingError
import com.ecwid.android.utils.NonFatalExceptionsManager
import contracts.AccountSettingGetter
import org.greenrobot.eventbus.EventBus
import injection.KoinInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger2
import logging.LoggerFactory
import support.chat.client.PostEventReference

object AccountSettingsManager : app.auth3.Analytics(), AccountSettingGetter {

    /** The app's default bus, where the screens that show the settings register (read at each use, as the bus wrapper does). */
    val eventBus: EventBus get() = EventBus.getDefault()

    val updateLock = OrdersStorage()

    private val settingsStoreLazy = KoinInjection.injectLazy<Analytics2>(Analytics2::class.java)

    val logger: Logger2 = LoggerFactory.getLogger("AccountSettingsModel")

    @JvmField
    var currentSettings: AccountSettings = AccountSettings.EMPTY

    @JvmField
    internal val profileSyncState = ApiCalls()

    private val loadingFlag = AtomicBoolean(false)

    // onSuccess, onFailure
    private val pendingCallbacks =
        arrayListOf<Pair<((AccountSettings) -> Unit)?, ((Throwable) -> Unit)?>>()

    @JvmField
    val updateErrorHandler: (Throwable) -> Unit = { error ->
        eventBus.post(AccountSettingsUpdatingError(error))
        logger.log("AccountSettingsUpdatedError")
    }

    private fun onAccountSettingsError(error: Throwable) {
        NonFatalExceptionsManager.recordNonFatal(error)
        eventBus.post(AccountSettingsLoadingError(error))
        logger.log("onProfileLoadingError")

        // The queue is copied and cleared, and the flag reset, before callbacks run, so a callback
        // that calls requestSettings again starts a fresh load instead of being dropped.
        val pending = pendingCallbacks.toList()
        pendingCallbacks.clear()
        loadingFlag.set(false)
        pending.mapNotNull { it.second }.forEach { callback -> callback(error) }
    }

    private fun onAccountSettingsLoaded(settings: AccountSettings) {
        notifyAccountLoaded(settings, SyncMode.SYNCED)

        val pending = pendingCallbacks.toList()
        pendingCallbacks.clear()
        loadingFlag.set(false)
        // Callbacks get currentSettings, which equals settings here because notifyAccountLoaded
        // either stored it or found it equal.
        pending.mapNotNull { it.first }.forEach { callback -> callback(currentSettings) }

        val paymentProcessorIds = settings.paymentOptions.map { it.paymentProcessorId }

        // A blank channel id is reported under the fixed name "examplestore".
        val channelName = if (settings.channelIdBlank) "examplestore" else settings.channelId

        settingsStore.userProperties.setStringProperty(UserProperty.CHANNEL_NAME, channelName)
        // One entry is passed per payment option, so duplicates among the processor ids are kept.
        settingsStore.storeProperty(UserProperty.PAYMENT_PROCESSOR_CONNECTED, *paymentProcessorIds.toTypedArray())
        settingsStore.userProperties.setIntProperty(
            UserProperty.SHIPPING_METHOD_QUANTITY,
            settings.shippingOptions.size
        )
        settingsStore.userProperties.setIntProperty(UserProperty.PAYMENT_METHOD_QUANTITY, settings.paymentOptions.size)
        settingsStore.userProperties.setBooleanProperty(
            UserProperty.PRODUCT_REVIEWS_ENABLED,
            settings.settings.productReviewsEnabled
        )
    }

    private val settingsStore: Analytics2 get() = settingsStoreLazy.value

    internal val repository: ProfileRepository get() = KoinInjection.inject(ProfileRepository::class.java)

    /** [repository], as the settings screens call it. */
    @JvmStatic
    fun getRepository(): ProfileRepository = repository

    /** [currentSettings], under the names that the screens read and set it by. */
    var settings: AccountSettings
        @JvmName("readSettings") get() = currentSettings
        @JvmName("writeSettings") set(value) {
            currentSettings = value
        }

    val current: AccountSettings
        get() = currentSettings

    @JvmOverloads
    fun requestSettings(
        onSuccess: ((AccountSettings) -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null,
    ) {
        // Callers are queued before the flag check, so concurrent callers share one load and are
        // all answered when it resolves.
        pendingCallbacks.add(onSuccess to onFailure)
        if (loadingFlag.compareAndSet(false, true)) {
            repository.scope.launch {
                val result = runCatching { repository.loadProfileIfStale() }
                // Result handlers run on the main thread.
                withContext(Dispatchers.Main) {
                    result.exceptionOrNull()?.let(::onAccountSettingsError)
                    result.getOrNull()?.let(::onAccountSettingsLoaded)
                }
            }
        }
    }

    private fun syncProfile(postEvent: PostEventReference? = null) {
        // The cached profile is shown first, then the one fetched from the server.
        requestSettingsWithRetry()
    }

    /** Counts the stored orders off the main thread, then hands the count to [function] on it. */
    @JvmStatic
    fun launchWithCallback(function: (Long) -> Unit) {
        repository.scope.launch {
            val count = updateLock.size()
            withContext(Dispatchers.Main) { ProductMatchOrConsumeLambda(function).invoke(count) }
        }
    }

    fun notifyAccountLoaded(settings: AccountSettings, profileSyncType: SyncMode) {
        // AccountSettingsLoaded is posted on every load; AccountSettingsUpdated, the settings
        // themselves (which the screens showing them subscribe to) and the lowest-price property
        // only when the settings differ from the stored ones.
        eventBus.postSticky(AccountSettingsLoaded(settings))
        if (settings != currentSettings) {
            currentSettings = settings
            eventBus.postSticky(AccountSettingsUpdated(settings, profileSyncType))
            eventBus.post(settings)
            settingsStore.userProperties.setBooleanProperty(
                UserProperty.LOWEST_PRICE_AVAILABLE,
                settings.settings.salePrice?.displayLowestPrice ?: false
            )
            logger.log("onAccountLoaded(profileSyncType=$profileSyncType)")
        }
    }

    override fun reload() {
        syncProfile()
    }

    /** Loads settings. Previously loaded settings are accessible via getSettings() */
    override fun loadSettings() {
        // Uses the loadProfile flow rather than the stale-check load used by refreshSettings.
        requestSettingsWithRetry(null, null)
    }

    /** Loads settings. Previously loaded settings are accessible via getSettings() */
    override suspend fun loadSettingsSuspend(): Result<AccountSettings> = suspendCancellableCoroutine { cont ->
        requestSettingsWithRetry({ cont.resume(Result.success(it)) }, { cont.resume(Result.failure(it)) })
    }

    /** Loads settings. Previously loaded settings are accessible via getSettings() */
    override fun refreshSettings() {
        requestSettings()
    }

    override fun refreshFromServer() {
        // Fetches only once a store name is set. The result and any error are ignored.
        if (StoreStateHolder.storeNameHolder.hasStoreName()) {
            val profileRepository = repository
            Single.fromCallable { runBlocking { profileRepository.fetchProfile() } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, IgnoreThrowable::invoke)
        }
    }

    /** Returns previously loaded settings. If settings are not loaded, this method returns AccountSettings.EMPTY */
    override fun getSettings(): AccountSettings = currentSettings

    fun getCurrentSettings(): AccountSettings = currentSettings

    /** Keeps a change made in the app: the cached profile takes the current settings. */
    fun notifyChanged() = repository.saveToCache(currentSettings)

    /** Loads settings. Previously loaded settings are accessible via getSettings() */
    suspend fun awaitSettings(): Result<AccountSettings> = suspendCancellableCoroutine { cont ->
        requestSettings({ cont.resume(Result.success(it)) }, { cont.resume(Result.failure(it)) })
    }

    @JvmOverloads
    fun requestSettingsWithRetry(
        onSuccess: ((AccountSettings) -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null,
    ) {
        pendingCallbacks.add(onSuccess to onFailure)
        if (loadingFlag.compareAndSet(false, true)) {
            repository.scope.launch {
                // Every emission runs a handler. The first drains the queued callbacks; later ones
                // only update the settings and user properties.
                repository.loadProfile()
                    .collectLatest { result -> result.fold(::onAccountSettingsLoaded, ::onAccountSettingsError) }
            }
        }
    }

}
