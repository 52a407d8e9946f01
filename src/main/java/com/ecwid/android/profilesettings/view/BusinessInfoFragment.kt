/*
 * Shows and edits a company's name, email, phone and address as the view for the
 * AccountSettingsPresenter held in presenterHolder, which is attached from start to stop. User
 * input flows from focus, IME-done and card editor callbacks into presenterHolder, which calls
 * back into the setters, error methods and showAddressFields to update the screen. Address inputs
 * are not part of the layout: showAddressFields builds them in token order and keeps them in
 * nullable fields that the address getters read. The location client holds the host activity
 * between onAttach and onDetach. A confirmed location is resolved in the background and handed
 * back to presenterHolder, and onDestroyView cancels that work.
 */
package com.ecwid.android.profilesettings.view

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.address.format.AddressFormatter.AddressToken
import app.profile2.BusinessInfoPresenter as BusinessInfoView
import app.profile2.ImeDoneListener
import app.profile2.CategoryDetailsUpdateLambda
import app.profile2.LocationClickListener
import app.profile2.RegionalClickListener
import app.location.ui.CachedAddressLambda
import app.network2.ResultCallback
import app.location.ui.SettingsPresenter
import com.ecwid.android.component.ConfirmationDialogFragment
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.button.MaterialButton
import core.R
import app.di10.AppResources as StringResources
import databinding.FragmentBusinessInfoBinding
import delegates.ViewBindingProperty
import di.KoinScopeResolver as DependencyScopes
import app.search.FeedbackEvent
import feedback.FeedbackEventRenderer
import app.profile3.LocationValue
import app.history.ScreenHistory
import app.history.Screen.ScreenName
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.sentry.hints.o_2
import localization.R as StringR
import com.google.android.gms.location.LocationServices
import app.core2.PermissionRequester
import app.location.ui.AccountSettingsPresenter
import keyboard.KeyboardUtils
import views.setVisibleElseGone

class BusinessInfoFragment : BaseViewBindingFragmentTemplate<FragmentBusinessInfoBinding>(), BusinessInfoView {

    /**
     * Assigned in onViewCreated; the error methods that call presenter.showError throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var presenter: SettingsPresenter
    /**
     * The address widgets stay null until showAddressFields creates them, so until then the
     * address getters return null and the address setters do nothing.
     */
    private var streetField: EditTextWidget? = null
    private var cityField: EditTextWidget? = null
    /**
     * For STATE_NAME both regionDropdown and regionField are created, and setLocation decides
     * which of the two is visible.
     */
    private var regionDropdown: DropdownWidget? = null
    private var countryDropdown: DropdownWidget? = null
    private var postalCodeField: EditTextWidget? = null
    private var regionField: EditTextWidget? = null

    /**
     * The presenter is created with the fragment, so it outlives each view; its apiClient gets the
     * activity in onAttach before super.onAttach runs.
     */
    @JvmField
    internal val presenterHolder = AccountSettingsPresenter()

    /**
     * Holds the address-resolving subscription started from the confirmation dialog, so
     * onDestroyView can dispose of it.
     */
    private val addressDisposables = CompositeDisposable()

    /**
     * Both fine and coarse location are requested.
     */
    private val locationPermissionHelper: PermissionRequester =
        PermissionRequester(
            this,
            PermissionRequester.PermissionRequest.MultiPermissionRequest(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
                PermissionRequester.PermissionResultHandler.RationaleHandler,
                PermissionRequester.PermissionResultHandler.SettingsHandler,
            ),
            PermissionRequester.ActionOnPermission(
                permissionText = StringR.string.alert_permission_needed_location,
            ),
        )

    /**
     * Resolved on first use from the fragment's dependency scope; onViewCreated pushes
     * BUSINESS_INFO and onClose pops it.
     */
    private val screenHistory: ScreenHistory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyScopes.scopeOf(this).get<ScreenHistory>(ScreenHistory::class, null, null)
    }

    /**
     * Each view property reads one widget from the current binding through ViewBindingProperty and
     * is nullable, so every use goes through ?. and does nothing when the value is null.
     */
    private val businessInfoSection: LinearLayout? by ViewBindingProperty { binding: FragmentBusinessInfoBinding ->
        binding.businessInfoSection
    }
    private val phoneNumberSection: LinearLayout? by ViewBindingProperty { binding: FragmentBusinessInfoBinding ->
        binding.phoneNumberSection
    }
    private val companyAddressFieldSection: LinearLayout? by ViewBindingProperty { binding: FragmentBusinessInfoBinding ->
        binding.companyAddressFieldsSection
    }
    private val cardWidget: CardWidget? by ViewBindingProperty { binding: FragmentBusinessInfoBinding ->
        binding.card
    }
    private val regionalSettings: ListItemWidget? by ViewBindingProperty { binding: FragmentBusinessInfoBinding ->
        binding.regionalSettings
    }
    private val companyNameView: EditTextWidget? by ViewBindingProperty { binding: FragmentBusinessInfoBinding ->
        binding.companyName
    }
    private val companyEmailView: EditTextWidget? by ViewBindingProperty { binding: FragmentBusinessInfoBinding ->
        binding.companyEmail
    }
    private val phoneView: EditTextWidget? by ViewBindingProperty { binding: FragmentBusinessInfoBinding ->
        binding.phone
    }
    private val setAddressButton: MaterialButton? by ViewBindingProperty { binding: FragmentBusinessInfoBinding ->
        binding.setAddressButton
    }

    /**
     * Pairs with onStopLegacy: each start attaches this fragment as the presenter's view and each
     * stop detaches it.
     */
    override fun onStartLegacy() {
        presenterHolder.attach(this)
    }

    override fun onStopLegacy() {
        presenterHolder.detach()
    }

    // Pops the screen unless the card's editor is open, then lets the presenter finish.
    override fun onClose() {
        // A null card counts as the editor being hidden, because null != true, so the screen is
        // still popped.
        if (cardWidget?.isEditorVisible != true) {
            screenHistory.pop()
        }
        presenterHolder.onDismiss()
    }

    /**
     * Inflates the layout without attaching it and builds the binding by hand. Each required view
     * is looked up by id in a fixed order and cast to its widget type. The first null result ends
     * the chain and falls through to the throw.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBusinessInfoBinding {
        val view = inflater.inflate(
            R.layout.fragment_business_info,
            container,
            false,
        )
        val card = view as CardWidget

        // Holds the id of the view being looked up, so a failed lookup can name it.
        var missingId = R.id.fragment_business_info_edit_text_widget_company_email
        val editTextWidget = o_2.a(missingId, view) as EditTextWidget?
        if (editTextWidget != null) {
            missingId = R.id.fragment_business_info_edit_text_widget_company_name
            val editTextWidget1 = o_2.a(missingId, view) as EditTextWidget?
            if (editTextWidget1 != null) {
                missingId = R.id.fragment_business_info_edit_text_widget_phone
                val editTextWidget2 = o_2.a(missingId, view) as EditTextWidget?
                if (editTextWidget2 != null) {
                    missingId = R.id.fragment_business_info_list_item_widget_regional
                    val listItem = o_2.a(missingId, view) as ListItemWidget?
                    if (listItem != null) {
                        missingId = R.id.fragment_business_info_matetial_button_set_address
                        val button = o_2.a(missingId, view) as MaterialButton?
                        if (button != null) {
                            missingId = R.id.fragment_business_info_section_business_info
                            val linear1 = o_2.a(missingId, view) as LinearLayout?
                            if (linear1 != null) {
                                missingId = R.id.fragment_business_info_section_company_address
                                // This section only has to be present; its result is not kept or
                                // passed to the binding.
                                if (o_2.a(missingId, view) as LinearLayout? != null) {
                                    missingId = R.id.fragment_business_info_section_company_address_fields
                                    val linear2 = o_2.a(missingId, view) as LinearLayout?
                                    if (linear2 != null) {
                                        missingId = R.id.fragment_business_info_section_phone_number
                                        val linear3 = o_2.a(missingId, view) as LinearLayout?
                                        if (linear3 != null) {
                                            return FragmentBusinessInfoBinding(
                                                card,
                                                card,
                                                editTextWidget,
                                                editTextWidget1,
                                                editTextWidget2,
                                                listItem,
                                                button,
                                                linear1,
                                                linear2,
                                                linear3,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the phone lookup returns null, missingId still holds the phone id, and the
        // message names that resource's full name.
        val resName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        binding: FragmentBusinessInfoBinding,
    ) {
        // Null arguments and a missing key both give false, so the full form is shown by default.
        // When true, the title changes and the business and phone sections are gone.
        val editAddressOnly = arguments?.getBoolean(ARG_EDIT_ADDRESS_ONLY, false) == true
        if (editAddressOnly) {
            cardWidget?.setTitle(StringR.string.settings_edit_address)
        }
        businessInfoSection?.setVisibleElseGone(!editAddressOnly)
        phoneNumberSection?.setVisibleElseGone(!editAddressOnly)
    }

    override fun setupListeners(binding: FragmentBusinessInfoBinding) {
        // On the three fixed fields, gaining focus calls presenterHolder.pauseView and the IME
        // done action calls refresh. createEditTextWidget wires the same pair into every address
        // field.
        regionalSettings?.setOnClickListener(RegionalClickListener(this))

        companyNameView?.setFocusGainListener(presenterHolder::pauseView)
        companyEmailView?.setFocusGainListener(presenterHolder::pauseView)
        phoneView?.setFocusGainListener(presenterHolder::pauseView)
        companyNameView?.setOnEditorActionListener(ImeDoneListener(presenterHolder::refresh))
        companyEmailView?.setOnEditorActionListener(ImeDoneListener(presenterHolder::refresh))
        phoneView?.setOnEditorActionListener(ImeDoneListener(presenterHolder::refresh))

        // Card back runs onDismiss, the same action as handleBackPressed and the end of onClose;
        // editor done saves and editor cancel goes to onCancel.
        cardWidget?.setOnBackClickListener { presenterHolder.onDismiss() }
        cardWidget?.setOnEditorDoneClickListener {
                presenterHolder.saveSettings()
            }
        cardWidget?.setOnEditorCancelClickListener { presenterHolder.onCancel() }
        setAddressButton?.setOnClickListener(LocationClickListener(this))
    }

    override fun setSetAddressButtonVisible(visible: Boolean) {
        setAddressButton?.setVisibleElseGone(visible)
    }

    override fun setLocation(regionType: Location.RegionType) {
        // PREDEFINED_REGIONS shows only the dropdown and ARBITRARY_REGIONS shows only the text
        // field; any other region type hides both.
        regionDropdown?.setVisibleElseGone(regionType == Location.RegionType.PREDEFINED_REGIONS)
        regionField?.setVisibleElseGone(regionType == Location.RegionType.ARBITRARY_REGIONS)
    }

    override fun setHorizontalProgressVisible(visible: Boolean) {
        cardWidget?.setHorizontalProgressBarVisibleElseGone(visible)
    }

    override fun getCity(): String? = cityField?.getText()

    /**
     * Falls back to an empty string when the view is absent, unlike the address getters, which can
     * return null.
     */
    override fun getName(): String = companyNameView?.getText() ?: ""

    override fun setName(name: String?) {
        companyNameView?.setText(name)
    }

    override fun setCountry(country: String?) {
        // Clearing the error first removes a mismatch error from showCountryMismatchError once a
        // new country is set.
        countryDropdown?.setError(null)
        countryDropdown?.setText(country)
    }

    override fun setRegionName(regionName: String?) {
        regionDropdown?.setText(regionName)
    }

    override fun setRegion(region: String?) {
        regionField?.setText(region)
    }

    override fun setCallback(callback: FeedbackEvent) {
        // Nothing is rendered when the card is null.
        cardWidget?.let { FeedbackEventRenderer.render(it, callback) }
    }

    override fun getPhoneNumber(): String = phoneView?.getText() ?: ""

    override fun getRegion(): String? = regionField?.getText()

    override fun setStreet(street: String?) {
        streetField?.setText(street)
    }

    override fun setCity(city: String?) {
        cityField?.setText(city)
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        phoneView?.setText(phoneNumber)
    }

    override fun setEmail(email: String?) {
        companyEmailView?.setText(email)
    }

    override fun setPostalCode(postalCode: String?) {
        postalCodeField?.setText(postalCode)
    }

    override fun openEditor() {
        cardWidget?.showEditor()
    }

    override fun closeEditor() {
        cardWidget?.hideEditor()
        // Hides the keyboard from whichever view has focus in the activity; requireActivity throws
        // if the fragment is not attached.
        KeyboardUtils.hideKeyboard(requireActivity().currentFocus)
        z0_2.a(requireActivity())
    }

    override fun requestLocationPermission() {
        locationPermissionHelper.requestPermissions(CategoryDetailsUpdateLambda(this, 0))
    }

    override fun showUpdateError() {
        presenter.showError(StringR.string.account_settings_updating_undefined_error)
    }

    override fun showCountryMismatchError() {
        // Unlike the other errors, this one sits on the country dropdown itself. It stays until
        // setCountry clears it or showAddressFields replaces the dropdown.
        countryDropdown?.setError(StringR.string.regional_settings_address_countries_do_not_match)
    }

    override fun showInvalidEmailError() {
        presenter.showError(StringR.string.business_info_invalid_email)
    }

    override fun showNetworkError() {
        presenter.showError(StringR.string.error_network_absent)
    }

    override fun showLoadError() {
        presenter.showError(StringR.string.account_settings_loading_undefined_error)
    }

    override fun setLoading(show: Boolean) {
        cardWidget?.setProgressWithOverlayVisible(show)
    }

    // Rebuilds the address inputs in the order given by the address format.
    override fun showAddressFields(tokens: List<AddressToken>) {
        // Each call rebuilds the section from scratch. Every old widget's text is read before its
        // field is replaced, so typed values carry over the rebuild.
        companyAddressFieldSection?.removeAllViews()
        // Example: tokens [COUNTRY_NAME, STATE_NAME, CITY] add, in order, the country dropdown,
        // the region dropdown, the region text field and the city field. A token missing from the
        // list leaves its field on the removed widget, whose last text the getter still returns;
        // tokens with no branch add nothing.
        tokens.forEach { addressToken ->
            when (addressToken) {
                AddressToken.STREET -> {
                    streetField = createEditTextWidget(streetField?.getText(), StringR.string.profile_settings_address, AddressToken.STREET, companyAddressFieldSection)
                }

                AddressToken.CITY -> {
                    cityField = createEditTextWidget(cityField?.getText(), StringR.string.profile_settings_city, AddressToken.CITY, companyAddressFieldSection)
                }

                AddressToken.POSTAL -> {
                    postalCodeField = createEditTextWidget(postalCodeField?.getText(), StringR.string.profile_settings_zip_postal_code, AddressToken.POSTAL, companyAddressFieldSection)
                }

                AddressToken.STATE_NAME -> {
                    regionDropdown = createDropdownWidget(regionDropdown?.getText(), StringR.string.profile_settings_region, AddressToken.STATE_NAME, presenterHolder::showRegionSettings, companyAddressFieldSection)
                    regionField = createEditTextWidget(regionField?.getText(), StringR.string.profile_settings_region, AddressToken.STATE_NAME, companyAddressFieldSection)
                }

                AddressToken.COUNTRY_NAME -> {
                    countryDropdown = createDropdownWidget(countryDropdown?.getText(), StringR.string.profile_settings_country, AddressToken.COUNTRY_NAME, presenterHolder::showCountrySettings, companyAddressFieldSection)
                }

                else -> {}
            }
        }
    }

    /**
     * Builds one address text field. It copies oldText only when non-null, tags the widget with
     * its token and appends it to container when one is given. The widget is returned even when
     * container is null.
     */
    fun createEditTextWidget(
        oldText: String?,
        @StringRes
        hint: Int,
        token: AddressToken,
        container: LinearLayout?,
    ): EditTextWidget {
        val createdEditTextWidget = EditTextWidget(requireContext())
        oldText?.let { createdEditTextWidget.setText(it) }
        createdEditTextWidget.setHint(StringResources.getString(hint))
        createdEditTextWidget.tag = token
        // A generated id keeps these runtime views from sharing ids with each other or with views
        // from the layout.
        createdEditTextWidget.id = View.generateViewId()
        createdEditTextWidget.setFocusGainListener(presenterHolder::pauseView)
        createdEditTextWidget.setOnEditorActionListener(
            ImeDoneListener(presenterHolder::refresh),
        )
        container?.addView(createdEditTextWidget)
        return createdEditTextWidget
    }

    /**
     * Works like createEditTextWidget, but uses hint as the title, sets menu type NEW_SCREEN and
     * runs action on click. That action is presenterHolder's showRegionSettings or
     * showCountrySettings; no focus or IME callbacks are wired.
     */
    fun createDropdownWidget(
        oldText: String?,
        @StringRes
        hint: Int,
        token: AddressToken,
        action: () -> Unit,
        container: LinearLayout?,
    ): DropdownWidget {
        val createdDropdownWidget = DropdownWidget(requireContext())
        oldText?.let { createdDropdownWidget.setText(it) }
        createdDropdownWidget.setTitle(StringResources.getString(hint))
        createdDropdownWidget.setMenuType(DropdownWidget.MenuType.NEW_SCREEN)
        createdDropdownWidget.tag = token
        createdDropdownWidget.id = View.generateViewId()
        createdDropdownWidget.setOnClickListener { action() }
        container?.addView(createdDropdownWidget)
        return createdDropdownWidget
    }

    override fun getEmail(): String = companyEmailView?.getText() ?: ""

    /**
     * Gives the presenter's apiClient the host activity and a fused location provider client built
     * from that activity.
     */
    override fun onAttach(context: Context) {
        val activity = requireActivity()
        with(presenterHolder.apiClient) {
            this.activity = activity
            client = LocationServices.getFusedLocationProviderClient(activity)
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        // Clears the activity and the location callback so apiClient keeps no reference to the
        // activity after detach.
        with(presenterHolder.apiClient) {
            activity = null
            locationCallback = null
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new SettingsPresenter is built for each created view and replaces the previous one.
        presenter = SettingsPresenter(view)
        screenHistory.push(ScreenName.BUSINESS_INFO)
    }

    override fun onDestroyView() {
        // Disposes any pending address resolution before the view goes, so its result is not
        // delivered to a destroyed view.
        addressDisposables.clear()
        super.onDestroyView()
    }

    override fun getStreet(): String? = streetField?.getText()

    override fun getPostalCode(): String? = postalCodeField?.getText()

    override fun showLocationConfirmation(location: LocationValue) {
        val resources = resources
        // The format string receives five label/value pairs in this order: street, city, postal
        // code, country and state. Each label is a localized string and each value comes from
        // location.
        val message = resources.getString(
            StringR.string.account_settings_location_message,
            getString(StringR.string.account_settings_street),
            location.address,
            getString(StringR.string.account_settings_city),
            location.city,
            getString(StringR.string.account_settings_postal_code),
            location.zip,
            getString(StringR.string.account_settings_country),
            location.countryName,
            getString(StringR.string.account_settings_state),
            location.state,
        )
        // The confirm action's subscription goes into addressDisposables, so onDestroyView cancels
        // it. On success the address is passed to ResultCallback with presenterHolder; on failure
        // showUpdateError runs. The dialog is shown in the child fragment manager under
        // TAG_CONFIRMATION_DIALOG.
        ConfirmationDialogFragment.newInstance(
            message = message,
            titleResId = StringR.string.set_address_dialog_message,
            positiveResId = StringR.string.set_address_dialog_positive,
            negativeResId = StringR.string.menu_cancel,
        ).apply {
            // Stores the location in the dialog's own arguments under KEY_LOCATION_VALUE.
            requireArguments().putSerializable(KEY_LOCATION_VALUE, location)
            // The address is resolved on the computation scheduler; the resolved address is saved
            // from the main thread.
            confirmAction = {
                this@BusinessInfoFragment.addressDisposables.add(
                    Single.fromCallable { CachedAddressLambda(presenterHolder, location)() }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { address -> ResultCallback(presenterHolder, 1)(address) },
                            { this@BusinessInfoFragment.showUpdateError() },
                        ),
                )
                Unit
            }
        }.show(childFragmentManager, TAG_CONFIRMATION_DIALOG)
    }

    companion object {
        private const val TAG_CONFIRMATION_DIALOG = "confirmation_dialog_fragment"

        private const val KEY_LOCATION_VALUE = "LOCATION_VALUE_KEY"

        private const val ARG_EDIT_ADDRESS_ONLY = "edit_address_only"

        /**
         * Sets no arguments, so setupContent reads ARG_EDIT_ADDRESS_ONLY as false and shows the
         * full form for instances made here.
         */
        fun create() = BusinessInfoFragment()
    }

    /** Back press from the hosting activity: the same action as the card's back button. */
    fun handleBackPressed() {
        presenterHolder.onDismiss()
    }

    override fun setupLayout() = handleBackPressed()
}
