/*
 * Drives the regional settings screen from sticky EventBus events delivered on the main thread. A
 * selected currency that differs from the stored one starts an asynchronous profile update; an
 * AccountSettingsUpdated event caches its settings in profile and renders them if a fragment is
 * attached. onDestroy cancels the running job and drops the fragment.
 */
package settings.regional

import app.analytics6.LogSink
import app.categories.CategoryActionLambda
import app.di.definitions.ScopedJobRunner
import app.presentation.Bindable
import app.profile.events.AccountSettingsUpdated
import app.selection.CurrencySelectPresenter
import com.ecwid.android.settings.regional.view.RegionalSettingsFragment
import injection.KoinInjection
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import app.profile3.ProfileUpdatedHandler
import app.profile3.UpdateProfileFieldsAction
import org.greenrobot.eventbus.ThreadMode
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2

class RegionalSettingsPresenter : Bindable<Any?> {
    /**
     * Injected lazily; onDestroy reads value, which creates the runner even if nothing used it
     * before.
     */
    val viewModel = KoinInjection.injectLazy<ScopedJobRunner>(ScopedJobRunner::class.java)
    val repository = AccountSettingsManager
    var fragment: RegionalSettingsFragment? = null
    @JvmField internal val screenTracker = LogSink("Business Info & Regional / Regional")
    var profile: AccountSettings? = null

    override fun onDestroy() {
        viewModel.value.cancelJob()
        c_2.b().n(this)
        // Cleared so later events only update profile instead of rendering into a destroyed view.
        fragment = null
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onCurrencySelected(event: CurrencySelectPresenter.CurrencySelectedEvent) {
        val currency = event.currency
        // Compares against AccountSettingsManager's current settings, not the cached profile
        // field.
        val currencyOld = AccountSettingsManager.currentSettings.formatsAndUnits.currencyCode
        // Reselecting the stored currency, such as USD while USD is set, skips the request
        // entirely.
        if (currency.currencyCode != currencyOld) {
            val profileRepository = repository.getRepository()
            val currencyPatch = ProfileUpdatedHandler(currency)
            val updatedHandler = repository.updateErrorHandler
            profileRepository.loadProfileAsync(
                    UpdateProfileFieldsAction(profileRepository, currency),
                    { entity -> CategoryActionLambda(currency, 1)(entity) },
                    currencyPatch,
                    updatedHandler
            )
        }
    }
    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    internal fun onProfileLoaded(event: AccountSettingsUpdated){
        val settings = event.accountSettings
        // Stored even with no fragment attached, so ProfileApplyAction can render it once one is.
        profile = settings
        fragment?.let {
            it.renderSettings(settings)
        }
    }


}
