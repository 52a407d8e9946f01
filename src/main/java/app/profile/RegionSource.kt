package app.profile

import app.content.ContentRepository
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import com.ecwid.android.accountsettings.api.network.ProfileRequestBody
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import java.io.IOException
import java.net.URI
import java.util.Locale
import mvi.AsyncEffect
import mvi.ErrorContext

/**
 * The name and address screen's logic: fills the form from the store's settings, takes the typed store name (with
 * its blank check) and saves it to the profile. The addresses are shown read-only: this copy has no call that
 * changes a store's subdomain or domains, so only the name is sent.
 *
 * The screen's inputs arrive as Failed (store name), Retried (subdomain), Succeeded (custom domain) and Navigated
 * (store URL); Opened saves, Idle drops the edits, Closed as well.
 */
class RegionSource : AsyncEffect<ProfileMessage, NameAddressState, RequestResult>() {

    override fun onError(
        error: Throwable,
        action: ProfileMessage,
        state: NameAddressState,
        context: ErrorContext<ProfileMessage, RequestResult>
    ) = error.printStackTrace()

    override fun handle(
        action: ProfileMessage,
        state: NameAddressState,
        dispatcher: ErrorContext<ProfileMessage, RequestResult>
    ) {
        when (action) {
            is ProfileEvent.Loaded -> configure(action.profile, dispatcher)
            is ProfileEvent.Updated, is ProfileAction.Visibility, is ProfileAction.Idle, is ProfileAction.Closed ->
                configure(AccountSettingsManager.currentSettings, dispatcher)
            is ProfileAction.Failed -> {
                val name = action.message.orEmpty()
                dispatcher.onAction(ProfileCommand.SetCode(name))
                dispatcher.onAction(ProfileCommand.SetEnabled(name != AccountSettingsManager.currentSettings.storeName))
                dispatcher.onAction(ProfileCommand.SetPlan(nameError(name), state.viewState.addressError))
            }
            is ProfileAction.Opened -> save(state, dispatcher)
            else -> {}
        }
    }

    /** The form as the store's settings give it, with nothing changed and no error. */
    private fun configure(settings: AccountSettings, dispatcher: ErrorContext<ProfileMessage, RequestResult>) {
        // Before the first load there is nothing to show yet: the settings are asked for, and they come back as Loaded.
        if (settings == AccountSettings.EMPTY) {
            AccountSettingsManager.requestSettings()
            return
        }
        val customDomain = settings.customDomain.orEmpty()
        val choice = when {
            settings.websitePlatformType() != AccountSettings.StorePlatform.INSTANTSITE -> NameAddressState.ChoiceType.PLATFORM_CUSTOM
            customDomain.isNotBlank() -> NameAddressState.ChoiceType.INSTANT_SITE_CUSTOM
            else -> NameAddressState.ChoiceType.INSTANT_SITE_FREE
        }
        val connectStatus = if (customDomain.isNotBlank()) NameAddressState.ConnectStatus.CONNECTED else NameAddressState.ConnectStatus.NONE
        val inputs = NameAddressState.Inputs(settings.ecwidSubdomain, customDomain, settings.storeUrl)
        dispatcher.onAction(ProfileCommand.Configure(settings.storeName, choice, inputs, domainSuffix(settings), connectStatus))
        dispatcher.onAction(ProfileCommand.SetLinks(articles()))
        dispatcher.onAction(ProfileCommand.SetChecked(settings.instantSiteAvailable))
        dispatcher.onAction(ProfileCommand.SetInfo(NameAddressState.NameAddressStateKind.READ_ONLY))
        dispatcher.onAction(ProfileCommand.SetLocked(false))
        dispatcher.onAction(ProfileCommand.SetEnabled(false))
        dispatcher.onAction(ProfileCommand.SetFlag(false))
        dispatcher.onAction(ProfileCommand.Reset())
    }

    /** Sends the typed store name; a blank one is not sent but shown as an error. */
    private fun save(state: NameAddressState, dispatcher: ErrorContext<ProfileMessage, RequestResult>) {
        val name = state.storeName
        if (name.isBlank()) {
            dispatcher.onAction(ProfileCommand.SetPlan(NameAddressState.NameError.ERROR_BLANK, state.viewState.addressError))
            return
        }
        dispatcher.onAction(ProfileCommand.SetFlag(true))
        val repository = AccountSettingsManager.repository
        repository.loadProfileAsync(
            { repository.api.profile.update(ProfileRequestBody(settings = ProfileRequestBody.Settings(storeName = name))) },
            { entity: ProfileRealmEntity -> entity.storeName = name },
            {
                dispatcher.onAction(ProfileCommand.SetFlag(false))
                dispatcher.onAction(ProfileCommand.SetEnabled(false))
                dispatcher.emit(RequestResult.CompletedResult)
                AccountSettingsManager.reload()
            },
            { error ->
                dispatcher.onAction(ProfileCommand.SetFlag(false))
                dispatcher.emit(if (error is IOException) RequestResult.NetworkError else RequestResult.ErrorResult)
            }
        )
    }

    private fun nameError(name: String) =
        if (name.isBlank()) NameAddressState.NameError.ERROR_BLANK else NameAddressState.NameError.NO_ERROR

    /** What follows the subdomain in the store's generated address, e.g. ".company.site" for "shop.company.site". */
    private fun domainSuffix(settings: AccountSettings): String {
        val host = settings.generatedUrl?.let { runCatching { URI(it).host }.getOrNull() } ?: return ""
        return if (settings.ecwidSubdomain.isNotEmpty() && host.startsWith(settings.ecwidSubdomain)) {
            host.removePrefix(settings.ecwidSubdomain)
        } else {
            ""
        }
    }

    /** The domain help articles (those for every store), in the device's language where there are some. */
    private fun articles() = ContentRepository.items.filter { it.platform == null }.let { all ->
        ContentRepository.of(all, ContentRepository.language(Locale.getDefault())).ifEmpty { all }
    }
}
