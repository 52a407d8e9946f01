package sitecard

import app.api.AnalyticsTracker
import app.di4.WebsitesScreen
import app.di4.PlatformDescriptionScreen
import app.features.RequestSigner
import app.modal2.NavigatorType
import app.profile3.AccountSettings
import app.profile3.AccountSettings.StorePlatform
import app.profile3.AccountSettingsManager
import com.ecwid.android.utils.ChromeTabEcwidAdminHelper
import featureflags.FeatureFlags
import mvi.ActionHandler
import mvi.ActionSinkHandler
import mvi.Effect
import mvi.ErrorContext
import mvi.Middleware
import mvi.MviStore
import mvi.Reducer
import mvi.ScreenLifecycle
import site.card.SiteCardEvent
import site.card.SiteCardState
import site.card.SiteCardType
import sitesettings.PlatformResolver

/**
 * The store of the dashboard's site card: what the card shows follows the account settings (the store's own
 * storefront, or a prompt to add the store to a site on its platform or on any), and a tap opens the storefront
 * or the matching site settings.
 */
class BiometricViewModel : MviStore<Any, SiteCardState, Any>() {

    override fun createStateReducer(): Reducer<SiteCardState, Any> = SiteCardReducer()

    override fun createInitialState() = SiteCardState()

    override fun createSideEffects(): ActionHandler<Any>? = null

    override fun createEffectHandler(): ActionSinkHandler<Any>? = null

    override fun createMiddlewares(): Array<out Effect<Any, SiteCardState, Any>> = arrayOf(SiteCardOpener())

    /** A card that starts listening shows the account as the settings now hold it. */
    override fun addStateListener(listener: ScreenLifecycle<SiteCardState>) {
        super.addStateListener(listener)
        val settings = AccountSettingsManager.getSettings()
        onAction(SiteCardEvent.SiteCardTypeUpdated(typeOf(settings)))
        RequestSigner.adminUrl(settings).takeIf(String::isNotBlank)?.let {
            onAction(SiteCardEvent.StorefrontUrlUpdated(it))
        }
    }

    /**
     * Nothing is known before the settings are loaded; an instant site shows its storefront, a store on a known
     * platform the prompt for that platform, any other store the prompt for any platform. A prompt can be acted
     * on while the store's sales channel is active.
     */
    private fun typeOf(settings: AccountSettings): SiteCardType {
        if (settings == AccountSettings.EMPTY) return SiteCardType.DefaultSiteCardType
        val platform = PlatformResolver.resolvePlatform(settings)
        return when {
            platform.isInstantSite() -> SiteCardType.Storefront(settings.storeName, settings.storeUrl, settings.storefrontClosed)
            platform.isPlatform() && platform != StorePlatform.NOT_SPECIFIED ->
                SiteCardType.KnownPlatform(platform, FeatureFlags.isSalesChannelActive())
            else -> SiteCardType.AnyPlatform(FeatureFlags.isSalesChannelActive())
        }
    }

    private class SiteCardReducer : Reducer<SiteCardState, Any>(Any::class.java) {
        override fun reduce(state: SiteCardState, action: Any): SiteCardState = when (action) {
            is SiteCardEvent.CoverImageLoaded -> state.copy(coverImage = action.coverImage)
            is SiteCardEvent.SiteCardTypeUpdated -> state.copy(siteCardType = action.siteCardType)
            is SiteCardEvent.StorefrontUrlUpdated -> state.copy(storefrontAdminUrl = action.storefrontAdminUrl)
            else -> state
        }
    }

    /**
     * A tap on the storefront opens it in a custom tab of the card's activity; a tap on a platform prompt opens
     * that platform's description, and one on the prompt for any platform the list of platforms.
     */
    private class SiteCardOpener : Middleware<Any, SiteCardState, Any> {
        override fun handle(action: Any, state: SiteCardState, dispatcher: ErrorContext<Any, Any>) {
            if (action != SiteCardAction.Clicked) return
            when (val type = state.siteCardType) {
                is SiteCardType.Storefront -> {
                    val url = state.storefrontAdminUrl ?: type.url
                    val activity = SiteCardGlobals.activityProvider?.invoke() ?: return
                    ChromeTabEcwidAdminHelper.openUrl(activity, url)
                }
                is SiteCardType.KnownPlatform ->
                    AnalyticsTracker.navigator(NavigatorType.MODAL).open(PlatformDescriptionScreen(type.platform))
                is SiteCardType.AnyPlatform -> AnalyticsTracker.navigator(NavigatorType.MODAL).open(WebsitesScreen.INSTANCE)
                SiteCardType.DefaultSiteCardType -> Unit
            }
        }
    }
}
