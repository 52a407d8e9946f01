/*
 * Drives the business info and regional settings screen. It fills the view from AccountSettings
 * and tracks whether edits are pending. It writes back only the fields that changed, through
 * AccountSettingsManager.repository.loadProfileAsync. attach keeps the view and starts a
 * ScopedJobRunner collect with ReloadAddressLambda. detach cancels that job, removes the
 * geocoder's location callback and drops the view. Methods annotated with j_2 (EventBus Subscribe)
 * handle load, update, error and country or region selection events on the main thread.
 * repository.currentSettings is the baseline for diffing and resetting fields, and the settings
 * property caches the last updated settings.
 */
package app.location.ui

import android.util.Patterns
import app.events.EventMarker
import app.address.format.AddressFormatter
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import com.ecwid.android.data.address.objects.Location
import com.google.android.gms.internal.measurement.y6_2
import app.search.FeedbackEvent
import app.di.definitions.ScopedJobRunner
import app.analytics6.LogSink
import app.orderfilter.PaymentStatusLambda
import app.orderfilter.ValidationLambda
import app.navigation.CountrySelectScreen
import app.navigation.StateSelectScreen
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import app.profile3.AddressDraft
import app.profile3.ApplyProfileChangesAction as ProfileChangesHandler
import app.profile3.ProfileEntityUpdater
import app.profile3.UpdateRegionAction as CountryUpdatedHandler
import app.profile3.LocationFieldUpdatedHandler as RegionUpdatedHandler
import app.profile3.LocationRequest2
import app.profile3.LocationGeocoder
import app.profile3.SoftCacheHolder
import network.UpdateCountryAction
import network.UpdateRegionAction
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import injection.KoinInjection
import org.greenrobot.eventbus.ThreadMode
import app.profile2.BusinessInfoPresenter
import resources.StringResources
import app.api.AnalyticsTracker
import app.selection.CountrySelectPresenter
import app.selection.StateSelectPresenter
import settingserrors.AccountSettingsError
import account.settings.AccountSettingsLoadingError
import account.settings.AccountSettingsUpdatingError
import app.profile.events.AccountSettingsLoaded
import app.profile.events.AccountSettingsUpdated
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2

class AccountSettingsPresenter : SettingsPresenter {
    private val analytics = y6_2()
    private val addressFormatter = AddressFormatter
    private val repository = AccountSettingsManager
    private val eventTracker = Analytics2
    /**
     * Resolved from Koin only on first access, which happens in attach or detach.
     */
    private val settingsLoader: Lazy<ScopedJobRunner> = KoinInjection.injectLazy(ScopedJobRunner::class.java)
    val dataFactory = lazy(MainHandlerProvider)
    /**
     * notifier records each field that a save changed, while screenLogger records navigation to
     * the country and region screens and the screen closing.
     */
    val notifier = LogSink("Business Info & Regional")
    @JvmField
    val screenLogger = LogSink("Business Info & Regional / Regional")
    @JvmField
    val navigator: AnalyticsTracker = AnalyticsTracker
    val apiClient = LocationGeocoder()

    @JvmField
    var view: BusinessInfoPresenter? = null
    /**
     * Null until the first onAccountSettingsUpdated. onError redraws from it, and
     * showRegionSettings takes the country code from it.
     */
    var settings: AccountSettings? = null
    /**
     * True while text edits may be unsaved. pauseView sets it, and every path that closes the
     * editor or resets the fields clears it. onDismiss reads it to choose between saving and
     * exiting.
     */
    internal var pendingSave = false

    override fun attach(view: Any) {
        this.view = view as BusinessInfoPresenter
        c_2.b().j(this)
        // The collector is cancelled in detach, so attach and detach must be called in pairs.
        settingsLoader.value.launchCollect(ReloadAddressLambda(this))
    }

    override fun detach() {
        c_2.b().n(this)
        settingsLoader.value.cancelJob()
        // Unregister the geocoder's listener, if one was registered
        val geocoder = apiClient
        // The callback is removed only when the geocoder holds one. If client is null, nothing is
        // removed.
        val callback = geocoder.locationCallback
        if (callback != null) {
            geocoder.client?.removeLocationUpdates(callback)
        }
        view = null
    }

    override fun pauseView() {
        view?.openEditor()
        // After this, dismissing the screen saves instead of exiting.
        pendingSave = true
    }

    override fun refresh() {
        saveSettings()
    }

    override fun showCountrySettings() {
        screenLogger.track(StringResources.account_settings_country)
        // Leaving for the country picker discards text edits. The editor closes, pendingSave is
        // cleared and the fields return to the stored values, so a later dismiss does not save
        // stale text.
        view?.closeEditor()
        pendingSave = false
        applySettingsToView(repository.currentSettings)
        AnalyticsTracker.router().navigateTo(CountrySelectScreen())
    }

    override fun showRegionSettings() {
        screenLogger.track(StringResources.profile_settings_region)
        view?.closeEditor()
        pendingSave = false
        applySettingsToView(repository.currentSettings)
        // No navigation happens when the cached settings, their location or the country code is
        // null.
        settings?.location?.countryCode?.let { AnalyticsTracker.router().navigateTo(StateSelectScreen(it)) }
    }

    /** The editor's cancel: the text edits are thrown away and the fields show the stored settings again. */
    fun onCancel() {
        pendingSave = false
        applySettingsToView(repository.currentSettings)
        view?.closeEditor()
    }

    fun onDismiss() {
        screenLogger.logClosed()
        // If a save is pending, the screen stays and the edits are sent. Otherwise it exits and
        // SoftCacheHolder.ref is cleared.
        if (!pendingSave) {
            AnalyticsTracker.exit()
            SoftCacheHolder.ref = null
        } else {
            saveSettings()
        }
    }

    /**
     * With sticky set, the last posted event of this type is also delivered on subscription, so a
     * freshly attached screen shows current settings.
     */
    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAccountSettingsUpdated(event: AccountSettingsUpdated) {
        settings = event.accountSettings
        showSettings(event.accountSettings)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onAccountSettingsLoaded(event: AccountSettingsLoaded) {
        view?.setLoading(false)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onError(event: AccountSettingsError) {
        // Events that arrive after detach are ignored.
        val view = this.view
        if (view == null) {
            return
        }
        view.setHorizontalProgressVisible(false)
        view.setLoading(false)
        // The editor is reopened so that the user's text stays editable after a failed load or
        // update.
        view.setCallback(FeedbackEvent.REJECT)
        view.openEditor()
        if (event is AccountSettingsLoadingError) {
            view.showLoadError()
            FirebaseCrashlytics.getInstance().log("Loading Error: ${event.error}")
        } else if (event is AccountSettingsUpdatingError) {
            view.showUpdateError()
            FirebaseCrashlytics.getInstance().log("Updating Error: ${event.error}")
        }
        val cached = settings
        // Redraws from the cached settings. applySettingsToView resets only the fields that differ
        // from them.
        if (cached != null) {
            showSettings(cached)
        }
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCountrySelected(event: CountrySelectPresenter.CountrySelectedEvent) {
        c_2.b().l(event)
        val currentCountry = settings?.location?.countryCode
        val countryCode = event.country.code
        // Nothing happens when the selected country equals the cached one. The update is sent only
        // when it also differs from the stored settings.
        if (countryCode != currentCountry) {
            view?.setLoading(true)
            if (countryCode != repository.currentSettings.location.countryCode) {
                val updater = AccountSettingsManager.repository
                val onSuccess = CountryUpdatedHandler(countryCode)
                val callback = AccountSettingsManager.updateErrorHandler
                // The write runs asynchronously. onSuccess gets the country code, and failures go
                // to AccountSettingsManager.updateErrorHandler, which feeds the onError path.
                updater.loadProfileAsync(UpdateCountryAction(updater, countryCode), { entity: ProfileRealmEntity -> ProfileEntityUpdater(countryCode, 0)(entity) }, onSuccess, callback)
            }
        }
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRegionSelected(event: StateSelectPresenter.RegionSelectedEvent) {
        c_2.b().l(event)
        val regionCode = event.state.code
        // A region equal to the stored region code sends no request.
        if (regionCode != repository.currentSettings.location.regionCode) {
            val updater = AccountSettingsManager.repository
            val onSuccess = RegionUpdatedHandler(regionCode)
            val callback = AccountSettingsManager.updateErrorHandler
            updater.loadProfileAsync(UpdateRegionAction(updater, regionCode), { entity: ProfileRealmEntity -> ValidationLambda(regionCode, 1)(entity) }, onSuccess, callback)
        }
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAccountUpdated(event: EventMarker) {
        // The success signal for a write, which confirms the save and hides the progress bar.
        view?.setCallback(FeedbackEvent.CONFIRM)
        view?.setHorizontalProgressVisible(false)
    }

    fun saveSettings() {
        // Without a view there is nothing to read, so no save happens.
        val view = this.view ?: return
        val current = repository.currentSettings
        val cached = current.location
        // Only fields that differ from the stored settings are sent
        val street = this.view?.street
        val city = this.view?.city
        val postalCode = this.view?.postalCode
        val region = this.view?.region
        // Example: stored city "Paris" and view city "Paris" give null, so nothing is sent for it.
        // View city "Lyon" sends "Lyon".
        val location = Location(
            street = if (street == cached.street) {
                null
            } else {
                street
            },
            city = if (city == cached.city) {
                null
            } else {
                city
            },
            postalCode = if (postalCode == cached.postalCode) {
                null
            } else {
                postalCode
            },
            regionCode = if (region == cached.regionCode) {
                null
            } else {
                region
            },
        )
        val companyName = this.view?.name
        // The same rule as the location fields: null means unchanged. A view value that is null
        // but differs from the stored value is also sent as null.
        val changedCompanyName = if (companyName == current.companyName) {
            null
        } else {
            companyName
        }
        val email = this.view?.email
        val changedEmail = if (email == current.email) {
            null
        } else {
            email
        }
        val phone = this.view?.phoneNumber
        val changedPhone = if (phone == current.phone) {
            null
        } else {
            phone
        }
        // The draft holds the company name, email, location and phone, in this order.
        val addressSettings = AddressDraft(
            changedCompanyName,
            changedEmail,
            location,
            changedPhone,
        )
        // Only a changed email is checked. An invalid one stops the save with the editor still
        // open and pendingSave unchanged.
        if (changedEmail != null && !Patterns.EMAIL_ADDRESS.matcher(changedEmail).matches()) {
            view.showInvalidEmailError()
            return
        }
        // The progress bar is shown before the editor closes. It is hidden again right away when
        // nothing changed, and otherwise stays until onAccountUpdated or onError.
        view.setHorizontalProgressVisible(true)
        this.view?.closeEditor()
        pendingSave = false
        if (!addressSettings.hasAnyField()) {
            view.setHorizontalProgressVisible(false)
        }
        if (addressSettings.hasAnyField()) {
            eventTracker.trackGlobalEvent(AnalyticsEvent.CHANGE_INFO.eventName)
        }
        // Each changed field is logged separately. The region is sent but has no log entry here.
        if (changedCompanyName != null) {
            notifier.logChanged(StringResources.account_settings_company_name)
        }
        if (changedEmail != null) {
            notifier.logChanged(StringResources.account_settings_email)
        }
        if (location.street != null) {
            notifier.logChanged(StringResources.account_settings_street)
        }
        if (location.city != null) {
            notifier.logChanged(StringResources.account_settings_city)
        }
        if (location.postalCode != null) {
            notifier.logChanged(StringResources.account_settings_postal_code)
        }
        if (changedPhone != null) {
            notifier.logChanged(StringResources.account_settings_phone)
        }
        // A request is sent only when the draft holds at least one changed field.
        if (addressSettings.hasAnyField()) {
            val updater = AccountSettingsManager.repository
            val onSuccess = ProfileChangesHandler(addressSettings)
            val callback = AccountSettingsManager.updateErrorHandler
            updater.loadProfileAsync(LocationRequest2(updater, addressSettings), { entity: ProfileRealmEntity -> PaymentStatusLambda(addressSettings, 1)(entity) }, onSuccess, callback)
        }
    }

    fun applySettingsToView(settings: AccountSettings) {
        // A field is reset only when the view holds a non-null value that differs from the settings
        val companyName = view?.name
        // Example: view name "Acme Ltd" with stored "Acme" is reset to "Acme". A null view value
        // is left untouched.
        if (companyName != null && companyName != settings.companyName) {
            view?.setName(settings.companyName)
        }
        val email = view?.email
        if (email != null && email != settings.email) {
            view?.setEmail(settings.email)
        }
        val phone = view?.phoneNumber
        if (phone != null && phone != settings.phone) {
            view?.setPhoneNumber(settings.phone)
        }
        val location = settings.location
        val street = view?.street
        if (street != null && street != location.street) {
            view?.setStreet(location.street)
        }
        val city = view?.city
        if (city != null && city != location.city) {
            view?.setCity(location.city)
        }
        val postalCode = view?.postalCode
        if (postalCode != null && postalCode != location.postalCode) {
            view?.setPostalCode(location.postalCode)
        }
        val region = view?.region
        if (region != null && region != location.regionCode) {
            view?.setRegion(location.regionCode)
        }
    }

    fun showSettings(settings: AccountSettings) {
        val view = this.view ?: return
        // The address fields are laid out from the formatter's tokens before any values are
        // applied.
        val tokens = addressFormatter.parseTokens()
        this.view?.showAddressFields(tokens)
        applySettingsToView(settings)
        val location = settings.location
        // The set-address button shows only while the stored street is null or blank.
        view.setSetAddressButtonVisible(location.street.isNullOrBlank())
        view.setCountry(location.getCountryName())
        val regionType = location.regionType
        view.setLocation(regionType)
        // Predefined regions show their display name. Otherwise the raw region code is written
        // into the region field, and "" is used when it is null.
        if (regionType == Location.RegionType.PREDEFINED_REGIONS) {
            view.setRegionName(location.regionDisplayName)
        } else {
            val customRegion = location.regionCode
            view.setRegion(customRegion ?: "")
        }
    }
}
