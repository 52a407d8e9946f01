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
import app.installation.z_2
import app.analytics6.LogSink
import mappers.ObjectCapturingLambda
import mappers.StringCapturingLambda
import app.navigation.CountrySelectScreen
import app.navigation.StateSelectScreen
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import app.profile3.AddressDraft
import app.profile3.ApplyProfileChangesAction
import network.CodeCapturingLambda
import network.CountryUpdatedHandler
import app.profile3.LocationGeocoder
import network.ProfileChangesHandler
import network.RegionUpdatedHandler
import app.profile3.SoftCacheHolder
import network.UpdateCountryAction
import app.profile3.UpdateRegionAction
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
    private val settingsLoader: Lazy<ScopedJobRunner> = ln0.b_2.d(ScopedJobRunner::class.java, null, 6)
    val dataFactory = lazy(DataFactoryInitializer.INSTANCE)
    val notifier = LogSink("Business Info & Regional")
    private val screenLogger = LogSink("Business Info & Regional / Regional")
    private val cacheHolder = SoftCacheHolder
    val apiClient = LocationGeocoder()

    var view: BusinessInfoPresenter? = null
    var settings: AccountSettings? = null
    internal var pendingSave = false

    override fun attach(view: Any) {
        this.view = view as BusinessInfoPresenter
        // Registering before the load starts means a sticky AccountSettingsUpdated is delivered at
        // once and fills the view.
        c_2.b().j(this)
        settingsLoader.value.launchCollect(ReloadAddressLambda(this))
    }

    override fun detach() {
        // The bus is unregistered first, so no handler runs against a view that is about to be
        // cleared.
        c_2.b().n(this)
        settingsLoader.value.cancelJob()
        // Unregister the geocoder's listener, if one was registered
        val geocoder = apiClient
        val callback = geocoder.locationCallback
        // The geocoder listener is removed only when a callback was registered.
        if (callback != null) {
            val client = geocoder.client
            val listenerType = jf0.a_2::class.java.simpleName
            ee0.j_2.g(listenerType, "Listener type must not be empty")
            client.b(ce0.i_2.a_2(callback, listenerType), 2418).g(cf0.k_2.b, cf0.h_2.b)
        }
        view = null
    }

    override fun pauseView() {
        view?.onCancel()
        // Marks unsaved work, so onDismiss saves instead of exiting.
        pendingSave = true
    }

    override fun refresh() {
        saveSettings()
    }

    override fun showCountrySettings() {
        screenLogger.logOpened(StringResources.account_settings_country)
        view?.clearFocus()
        // Opening a picker throws away text edits. The flag is cleared and the fields are reset to
        // the stored settings, so a later dismiss will not save them.
        pendingSave = false
        applySettingsToView(repository.currentSettings)
        AnalyticsTracker.router().navigateTo(CountrySelectScreen())
    }

    override fun showRegionSettings() {
        screenLogger.logOpened(StringResources.profile_settings_region)
        view?.clearFocus()
        pendingSave = false
        applySettingsToView(repository.currentSettings)
        // Navigation only happens when the last shown settings carry a country code.
        settings?.location?.countryCode?.let { AnalyticsTracker.router().navigateTo(StateSelectScreen(it)) }
    }

    fun onDismiss() {
        screenLogger.logClosed()
        // Without pending work, dismissing exits and drops the soft cache. Otherwise it saves and
        // stays.
        if (!pendingSave) {
            AnalyticsTracker.exit()
            cacheHolder.cached = null
        } else {
            saveSettings()
        }
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAccountSettingsUpdated(event: AccountSettingsUpdated) {
        // Kept so that onError can redraw the last known settings.
        settings = event.settings
        showSettings(event.settings)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onAccountSettingsLoaded(event: AccountSettingsLoaded) {
        view?.setLoading(false)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onError(event: AccountSettingsError) {
        val view = this.view
        // Errors that arrive after detach are ignored.
        if (view == null) {
            return
        }
        view.setRegionalOverride(false)
        view.setLoading(false)
        view.setCallback(FeedbackEvent.REJECT)
        view.onCancel()
        if (event is AccountSettingsLoadingError) {
            view.refresh()
            val crashlytics = hh0.h_2.a()
            val message = "Loading Error: ${event.error}"
            val core = crashlytics.a
            val timestamp = System.currentTimeMillis() - core.d
            val controller = core.g
            controller.e.a(z_2(controller, timestamp, message))
        } else if (event is AccountSettingsUpdatingError) {
            view.showProgress()
            val crashlytics = hh0.h_2.a()
            val message = "Updating Error: ${event.error}"
            val core = crashlytics.a
            val timestamp = System.currentTimeMillis() - core.d
            val controller = core.g
            controller.e.a(z_2(controller, timestamp, message))
        }
        // After an error, the view is redrawn from the last settings received, if any.
        val cached = settings
        if (cached != null) {
            showSettings(cached)
        }
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCountrySelected(event: CountrySelectPresenter.CountrySelectedEvent) {
        // The sticky event is removed once handled, so registering again does not replay the same
        // selection.
        c_2.b().l(event)
        val currentCountry = settings?.location?.countryCode
        val countryCode = event.country.code
        // The loading state is set whenever the code differs from the last shown settings. The
        // request is sent only when the code also differs from the stored settings.
        if (countryCode != currentCountry) {
            view?.setLoading(true)
            if (countryCode != repository.currentSettings.location.countryCode) {
                val updater = AccountSettingsManager.updater()
                val onSuccess = CountryUpdatedHandler(countryCode)
                val callback = AccountSettingsManager.requestCallback
                updater.enqueue(UpdateCountryAction(updater, countryCode), CodeCapturingLambda(countryCode, 0), onSuccess, callback)
            }
        }
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRegionSelected(event: StateSelectPresenter.RegionSelectedEvent) {
        c_2.b().l(event)
        val regionCode = event.state.code
        // The region is compared only against the stored settings, and no loading state is shown.
        if (regionCode != repository.currentSettings.location.regionCode) {
            val updater = AccountSettingsManager.updater()
            val onSuccess = RegionUpdatedHandler(regionCode)
            val callback = AccountSettingsManager.requestCallback
            updater.enqueue(UpdateRegionAction(updater, regionCode), StringCapturingLambda(regionCode, 1), onSuccess, callback)
        }
    }

    @j_2(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAccountUpdated(event: EventMarker) {
        view?.setCallback(FeedbackEvent.CONFIRM)
        view?.setRegionalOverride(false)
    }

    fun saveSettings() {
        // When no view is attached nothing is saved and pendingSave keeps its value, so a later
        // dismiss still tries to save.
        val view = this.view ?: return
        val current = repository.currentSettings
        val cached = current.location
        // Only fields that differ from the stored settings are sent
        val street = this.view?.street
        val city = this.view?.city
        val postalCode = this.view?.postalCode
        val region = this.view?.region
        // Each field is null when it equals the stored value, so only edits are sent. For example,
        // a stored city "Paris" with "Paris" in the view gives city = null, while "Lyon" gives
        // "Lyon".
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
        val companyName = this.view?.companyName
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
        val phone = this.view?.phone
        val changedPhone = if (phone == current.phone) {
            null
        } else {
            phone
        }
        val addressSettings = AddressDraft(
            companyName = changedCompanyName,
            email = changedEmail,
            location = location,
            phone = changedPhone,
        )
        // An edited email that fails the pattern stops the save before anything is sent and before
        // pendingSave is cleared. An unchanged email is never checked.
        if (changedEmail != null && !Patterns.EMAIL_ADDRESS.matcher(changedEmail).matches()) {
            view.clearErrors()
            return
        }
        view.setRegionalOverride(true)
        this.view?.clearFocus()
        pendingSave = false
        // The override is switched on first and turned off again when the draft holds no changes,
        // because no request will follow to confirm it.
        if (!addressSettings.anyPresent()) {
            view.setRegionalOverride(false)
        }
        if (addressSettings.anyPresent()) {
            eventTracker.trackGlobalEvent(AnalyticsEvent.CHANGE_INFO.eventName)
        }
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
        // The request is enqueued only when at least one field changed. Its outcome comes back
        // through the bus handlers.
        if (addressSettings.anyPresent()) {
            val updater = AccountSettingsManager.updater()
            val onSuccess = ProfileChangesHandler(addressSettings)
            val callback = AccountSettingsManager.requestCallback
            updater.enqueue(ApplyProfileChangesAction(updater, addressSettings), ObjectCapturingLambda(addressSettings, 1), onSuccess, callback)
        }
    }

    fun applySettingsToView(settings: AccountSettings) {
        // A field is reset only when the view holds a non-null value that differs from the settings
        val companyName = view?.companyName
        // A null value from the view leaves that field untouched. Only a non-null value that
        // differs from the settings is replaced.
        if (companyName != null && companyName != settings.companyName) {
            view?.setCompanyName(settings.companyName)
        }
        val email = view?.email
        if (email != null && email != settings.email) {
            view?.setEmail(settings.email)
        }
        val phone = view?.phone
        if (phone != null && phone != settings.phone) {
            view?.setPhone(settings.phone)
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
        val tokens = addressFormatter.parseTokens()
        this.view?.showShippingOptions(tokens)
        applySettingsToView(settings)
        val location = settings.location
        // Editing is enabled only while the stored street is null or blank.
        view.setEnabled(location.street.isNullOrBlank())
        view.setLocationSummary(location.locationSummary())
        val regionType = location.regionType()
        view.setLocation(regionType)
        // Predefined regions show their display name. Custom regions show the raw code, and a null
        // code becomes an empty string.
        if (regionType == Location.RegionType.PREDEFINED_REGIONS) {
            view.setPredefinedRegion(location.regionDisplayName())
        } else {
            val customRegion = location.regionCode
            view.setRegion(customRegion ?: "")
        }
    }
}
