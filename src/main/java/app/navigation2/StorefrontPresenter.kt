/*
 * Handles side effects for the storefront settings screen. ReceiptEvent intents become ScreenEvent
 * actions for StorefrontEffectHandler or direct work. A RequestDestination, sent by
 * ProfileUpdateSubscriber, starts a long-running collection of site settings. Each collected value
 * is reported back as ReceiptAction updates, plus a cover image loaded either through an Rx
 * subscription or synchronously. Opening and closing the store go through toggleStatus, which is
 * gated by the isEnabled flag that FlagEvent sets. collectJob and subscription track the running
 * work, and each is replaced rather than duplicated when restarted.
 */
package app.navigation2

import app.auth3.Analytics
import app.analytics.AnalyticsScreen
import app.cms.CoverImageLoader
import app.content.ContentRepository
import app.features.RequestSigner
import app.orders.actions.ProfileUpdateCallback
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import app.profile3.ProfileClosedSetter
import app.profile3.ProfileRepository
import app.profile3.SettingsRequest
import app.support.LinkResolver
import di.KoinExtensions
import featureflags.FeatureFlags
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mvi.AsyncEffect
import mvi.ErrorContext
import mvi.MviStore
import org.koin.core.context.GlobalContext
import sitesettings.CoverImage
import sitesettings.PlatformResolver
import sitesettings.SiteSettingsModel
import app.navigation2.ScreenDestination.KeyedDestination
import app.navigation2.ScreenDestination.KeyedDestination.RequestDestination

class StorefrontPresenter : AsyncEffect<DashboardFeature, StorefrontState, UiState>() {

    override fun handle(
        action: DashboardFeature,
        state: StorefrontState,
        dispatcher: ErrorContext<DashboardFeature, UiState>
    ) {
        when(action) {
            is ReceiptEvent -> when(action) {
                // Only asks AccountSettingsManager to reload; nothing is dispatched from here.
                ReceiptEvent.RetryReceiptEvent.INSTANCE -> {
                    val featureManager = AccountSettingsManager
                    featureManager.reload()
                }
                // Disposes only the cover-loading subscription; the settings collection in
                // collectJob keeps running.
                ReceiptEvent.DoneEvent.INSTANCE -> subscription?.dispose()
                is ReceiptEvent.ItemEvent -> {
                    // Nothing is dispatched when LinkResolver picks no link for the item.
                    val link = LinkResolver.pickLocalizedLink(action.item.links)?.link
                    link?.let {
                        dispatcher.onAction(ScreenEvent.ShowTextEvent(it))
                    }
                }
                ReceiptEvent.ShareEvent.INSTANCE -> dispatcher.onAction(ScreenEvent.DismissEvent.INSTANCE)
                is ReceiptEvent.FlagEvent -> isEnabled.set(action.flag)
                ReceiptEvent.SaveEvent.INSTANCE -> {
                    // SaveEvent and OpenEvent both open the admin URL and do nothing while
                    // storefrontAdminUrl is still null.
                    val url = state.storefrontAdminUrl
                    url?.let {
                        dispatcher.onAction(ScreenEvent.ShowErrorEvent(it))
                    }
                }
                // These four forward singleton ScreenEvents. StorefrontEffectHandler maps them, in
                // order, to the store editor, a DispatchCallback retry, a modal
                // NameAndAddressScreen and the store language screen.
                ReceiptEvent.EmptyEvent.INSTANCE -> dispatcher.onAction(ScreenEvent.CancelEvent.INSTANCE)
                ReceiptEvent.ErrorEvent.INSTANCE -> dispatcher.onAction(ScreenEvent.RetryEvent.INSTANCE)
                ReceiptEvent.RefreshEvent.INSTANCE -> dispatcher.onAction(ScreenEvent.CloseEvent.INSTANCE)
                ReceiptEvent.UndoEvent.INSTANCE -> dispatcher.onAction(ScreenEvent.ConfirmEvent.INSTANCE)
                ReceiptEvent.OpenEvent.INSTANCE -> {
                    val url = state.storefrontAdminUrl
                    url?.let {
                        dispatcher.onAction(ScreenEvent.ShowErrorEvent(it))
                    }
                }
                ReceiptEvent.PrintEvent.INSTANCE -> {
                    // The tap is tracked even when the share below is skipped because the store
                    // name or URL is null.
                    analytics.trackGlobalEvent(
                        "share_button_tapped",
                        "screen_name" to AnalyticsScreen.WEB_SETTINGS_STOREFRONT.screenName
                    )
                    val textTitle = state.storeName
                    val textBody = state.storeUrl
                    if (textTitle != null && textBody != null) {
                        dispatcher.onAction(ScreenEvent.ShowDialogEvent(textTitle, textBody))
                    }
                }
                ReceiptEvent.CloseReceiptEvent.INSTANCE -> {
                    // Each status event is a no-op when the store is already in the requested
                    // status. With isClosed true, CloseReceiptEvent calls toggleStatus(false) to
                    // reopen and LoadingEvent is ignored.
                    if(state.isClosed) {
                        toggleStatus(false, action, state, dispatcher)
                    }
                }
                ReceiptEvent.LoadingEvent.INSTANCE -> {
                    if(state.isClosed.not()) {
                        toggleStatus(true, action, state, dispatcher)
                    }
                }
                else -> {}
            }
            is KeyedDestination -> when(action) {
                is RequestDestination -> {
                    // Cancelling the previous job first keeps a single collection alive, so a new
                    // RequestDestination replaces the old one instead of dispatching alongside it.
                    collectJob?.cancel()
                    collectJob = scope.launch {
                    // currentCover starts from the state seen at launch and is then tracked
                    // locally, because the state parameter is a snapshot that the running
                    // collection never refreshes.
                    var currentCover = state.coverImage
                    repository.observeType().collect {
                        // Each emission first clears the flag. Store name, URL, closed flag and
                        // admin URL come from the request captured when the job started, not from
                        // the collected value.
                        dispatcher.onAction(ReceiptAction.FlagAction(false))
                        val storeUrl = action.request.storeUrl
                        val storeId = action.request.settings.storeName
                        val closed = action.request.settings.closed
                        val adminUrl = RequestSigner.adminUrl(action.request)
                        val type = PlatformResolver.resolvePlatform(action.request)
                        // Unspecified platforms are treated as unknown
                        val publicationCreator = when (type) {
                            AccountSettings.StorePlatform.NOT_SPECIFIED,
                            AccountSettings.StorePlatform.NULL_OR_EMPTY -> AccountSettings.StorePlatform.UNKNOWN
                            else -> type
                        }
                        val salesChannelConfig = FeatureFlags
                        // Legacy plans get the platform's items filtered by the device language,
                        // falling back to all items of that platform when the filtered list is
                        // empty. Other plans get an empty list.
                        val orderForType = if (FeatureFlags.isLegacyPlan) {
                            val language = ContentRepository.language(Locale.getDefault())
                            val tagForLanguage = ContentRepository.of(
                                ContentRepository.itemsOfType(publicationCreator),
                                language
                            )
                            tagForLanguage.ifEmpty { ContentRepository.itemsOfType(publicationCreator) }
                        } else {
                            emptyList()
                        }
                        val enabled = salesChannelConfig.isSalesChannelActive()
                        dispatcher.onAction(
                            ReceiptAction.UpdateReceiptAction(
                                it,
                                storeId,
                                storeUrl,
                                closed,
                                adminUrl,
                                enabled,
                                orderForType
                            )
                        )
                        val coverInfo = CoverImageLoader.CoverInfo(action.request, it)
                        // Launched stores load the cover asynchronously, and the previous
                        // subscription is disposed so only the latest loader can dispatch.
                        // forceReload is true only while no cover is known; for example, a null
                        // currentCover gives true.
                        if (it.isLaunched) {
                            val cover = currentCover
                            val forceReload = cover == null
                            subscription?.dispose()
                            subscription = storeSource.loadCover(
                                coverInfo,
                                forceReload,
                                { coverImage: CoverImage ->
                                    val coverChanged =
                                        CoverImageLoader.CoverChangeChecker.isCoverChanged(currentCover, coverImage)
                                    // Unchanged covers are dropped, so a repeated callback with
                                    // the same image dispatches nothing.
                                    if (coverChanged) {
                                        currentCover = coverImage
                                        dispatcher.onAction(
                                            ReceiptAction.LoadOrderAction(
                                                coverImage
                                            )
                                        )
                                    }
                                }
                            )
                        } else {
                            // Stores that are not launched get their cover synchronously, with the
                            // same change check.
                            val coverImage = storeSource.getCoverIcon(coverInfo)
                            val coverChanged = CoverImageLoader.CoverChangeChecker.isCoverChanged(currentCover, coverImage)
                            if (coverChanged) {
                                currentCover = coverImage
                                dispatcher.onAction(ReceiptAction.LoadOrderAction(coverImage))
                            }
                        }
                    }
                }
                }
                else -> {}
            }
            else -> {}
        }
    }

    /**
     * Prints the error, clears the flag, and emits ErrorState, the same steps as the failure
     * lambda in toggleStatus.
     */
    override fun onError(
        e1: Throwable,
        action: DashboardFeature,
        state: StorefrontState,
        errorContext: ErrorContext<DashboardFeature, UiState>
    ) {
        e1.printStackTrace()
        errorContext.onAction(ReceiptAction.FlagAction(false))
        errorContext.emit(UiState.ErrorState(e1))
    }

    private fun toggleStatus(
        closed: Boolean,
        receiptEvent: ReceiptEvent,
        state: StorefrontState,
        dispatcher: ErrorContext<DashboardFeature, UiState>
    ){
        // isEnabled starts false, so until a FlagEvent with true arrives, every toggle only emits
        // LoadingState and sends no request.
        if(isEnabled.get().not()) {
            dispatcher.emit(UiState.LoadingState)
            return
        }
        // The flag is raised before the asynchronous request; the failure lambda lowers it again
        // and emits ErrorState.
        dispatcher.onAction(ReceiptAction.FlagAction(true))
        // closed is the target status: true closes the store and false reopens it. The same value
        // goes to ProfileClosedSetter.
        val settingsRequest = SettingsRequest(purchaseManager, closed)
        purchaseManager.loadProfileAsync(settingsRequest, ProfileClosedSetter(closed), ProfileUpdateCallback(this, 1), {
            it.printStackTrace()
            dispatcher.onAction(ReceiptAction.FlagAction(false))
            dispatcher.emit(UiState.ErrorState(it))
        })
    }

    /**
     * These properties are initialized in declaration order at construction. They pull
     * ProfileRepository, Analytics and CoverImageLoader from the global Koin container, so Koin
     * must already be started.
     */
    private val repository = SiteSettingsModel()
    private val purchaseManager: ProfileRepository =
        KoinExtensions.getKoin(GlobalContext).get(ProfileRepository::class, null, null)
    private val analytics: Analytics =
        KoinExtensions.getKoin(GlobalContext).get(Analytics::class, null, null)
    private val storeSource: CoverImageLoader =
        KoinExtensions.getKoin(GlobalContext).get(CoverImageLoader::class, null, null)
    private val scope: CoroutineScope
    private var subscription: Disposable? = null
    private var collectJob: Job? = null
    private val isEnabled: AtomicBoolean

    init {
        // SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.Main
        // runs the collection on the main thread.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        isEnabled = AtomicBoolean(false)
    }
}
