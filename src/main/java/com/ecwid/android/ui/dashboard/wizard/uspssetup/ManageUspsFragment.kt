/*
 * Screen for adding or editing a single USPS shipping method, with edit mode chosen by the
 * "edit_usps" argument. The layout is inflated by hand in createBinding, every required view is
 * looked up and checked, and initViews maps the binding's generic field names onto role-named
 * fields. ManageUspsPresenter receives this fragment as its view in onStartLegacy and drives the
 * UI through renderState, which recomputes visibility, texts, errors and button states from one
 * ManageUspsState. Listeners set in onStateRestored send user actions back through the presenter,
 * CheckedChangeListener or UspsSaveAction. A NAME_ALREADY_EXISTS error left in UspsAddController
 * is moved into the state on start.
 */
package com.ecwid.android.ui.dashboard.wizard.uspssetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import app.api.AnalyticsTracker
import app.bindings.SectionButtonsBinding
import app.di10.AppResources
import app.di10.LayoutIds
import app.di10.ViewIds
import app.flags.UspsSaveAction
import app.strings.StringResources
import app.views.setVisible
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import io.sentry.hints.o_2
import um0.c_2
import usps.CheckedChangeListener
import usps.ManageUspsPresenter
import usps.ManageUspsState
import usps.UspsAddController

/**
 * Single shipping method screen.
 */
class ManageUspsFragment : BaseViewBindingFragmentTemplate<SectionButtonsBinding>() {

    /**
     * Role-named views filled from the binding in initViews; all are lateinit, so any use before
     * initViews throws.
     */
    lateinit var cardWidget: CardWidget
    lateinit var focusHolder: View
    lateinit var shippingMethodNameSection: SectionWithLinearContentView
    lateinit var enableSwitch: SwitchCompat
    lateinit var methodNameCell: OneLineView
    lateinit var availabilitySection: SectionWithLinearContentView
    lateinit var addCompanyAddressButton: MaterialButton
    lateinit var companyAddressSection: SectionWithLinearContentView
    lateinit var companyAddressCell: OneLineView
    lateinit var advancedSettingsSection: SectionWithLinearContentView
    lateinit var advancedSettingsButton: MaterialButton
    lateinit var addShippingMethodButton: MaterialButton

    val presenter = ManageUspsPresenter()

    override fun onStartLegacy() {
        presenter.view = this
        // Clears any processing count left from an earlier start, since renderState treats
        // processing > 0 as busy, showing progress, freezing the switch's checked state and
        // disabling the add button.
        presenter.state = presenter.state.copy(processing = 0)
        // The error is copied into state and then cleared in the controller, so it is shown on
        // this start and not again on later ones.
        if (UspsAddController.uspsError == UspsAddController.UspsAddError.NAME_ALREADY_EXISTS) {
            presenter.state =
                presenter.state.copy(nameAlreadyExistsError = UspsAddController.uspsError == UspsAddController.UspsAddError.NAME_ALREADY_EXISTS)
            UspsAddController.uspsError = null
        }
        // The presenter already has this view set when it is passed to c_2.b().j; onStopLegacy
        // calls unregister on it.
        c_2.b().j(presenter)
    }

    override fun onStopLegacy() {
        presenter.unregister()
    }

    /**
     * The binding's fields have generic names and this mapping is the only link to the roles used
     * below, e.g. secondButton is the add-method button and thirdSection the company address
     * section.
     */
    override fun initViews(binding: SectionButtonsBinding) {
        binding.run {
            cardWidget = card
            focusHolder = divider
            shippingMethodNameSection = secondSection
            enableSwitch = switchView
            methodNameCell = oneLine
            availabilitySection = firstSection
            addCompanyAddressButton = firstButton
            companyAddressSection = thirdSection
            companyAddressCell = lastLine
            advancedSettingsSection = fourthSection
            advancedSettingsButton = thirdButton
            addShippingMethodButton = secondButton
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SectionButtonsBinding {
        // Inflated without attaching to the container; the root itself must be a CardWidget or the
        // cast below throws ClassCastException.
        val rootView = inflater.inflate(LayoutIds.fragment_add_usps, container, false)
        // Each lookup is cast as nullable, so a missing id gives null here instead of failing at
        // the cast, and the chain below turns it into an exception.
        val addCompanyAddressButton =
            o_2.a(ViewIds.fragment_add_usps_button_add_company_address, rootView) as MaterialButton?
        val addShippingMethodButton =
            o_2.a(ViewIds.fragment_add_usps_button_add_shipping_method, rootView) as MaterialButton?
        val advancedSettingsButton =
            o_2.a(ViewIds.fragment_add_usps_button_manage_advanced_settings, rootView) as MaterialButton?
        val cardWidget = rootView as CardWidget
        val shippingMethodNameCell =
            o_2.a(ViewIds.fragment_add_usps_cell_method_name, rootView) as OneLineView?
        val enableSwitch = o_2.a(ViewIds.fragment_add_usps_cell_switch_enable, rootView) as SwitchCompat?
        val focusHolder = o_2.a(ViewIds.fragment_add_usps_focus_holder, rootView) as View?
        val shippingMethodNameSection =
            o_2.a(ViewIds.fragment_add_usps_section_add_company_address, rootView) as SectionWithLinearContentView?
        val availabilitySection =
            o_2.a(ViewIds.fragment_add_usps_section_availability, rootView) as SectionWithLinearContentView?
        val companyAddressSection =
            o_2.a(ViewIds.fragment_add_usps_section_company_address, rootView) as SectionWithLinearContentView?
        val advancedSettingsSection =
            o_2.a(ViewIds.fragment_add_usps_section_manage_advanced_settings, rootView) as SectionWithLinearContentView?
        if (addCompanyAddressButton == null) {
            // Checks run in this fixed order and the first missing view throws with its resource
            // name, so each failure reports only one missing id.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(ViewIds.fragment_add_usps_button_add_company_address)
                )
            )
        } else if (addShippingMethodButton == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(ViewIds.fragment_add_usps_button_add_shipping_method)
                )
            )
        } else if (advancedSettingsButton == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(ViewIds.fragment_add_usps_button_manage_advanced_settings)
                )
            )
        } else if (shippingMethodNameCell == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(ViewIds.fragment_add_usps_cell_method_name)
                )
            )
        } else if (enableSwitch == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(ViewIds.fragment_add_usps_cell_switch_enable)
                )
            )
        } else if (focusHolder == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(ViewIds.fragment_add_usps_focus_holder)
                )
            )
        } else if (shippingMethodNameSection == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(ViewIds.fragment_add_usps_section_add_company_address)
                )
            )
        } else if (availabilitySection == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(ViewIds.fragment_add_usps_section_availability)
                )
            )
        } else if (companyAddressSection == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(ViewIds.fragment_add_usps_section_company_address)
                )
            )
        } else if (advancedSettingsSection == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(ViewIds.fragment_add_usps_section_manage_advanced_settings)
                )
            )
        } else {
            // The company address cell is looked up only after all other views were found.
            val companyAddressCell =
                o_2.a(ViewIds.fragment_add_usps_text_view_company_address, rootView) as OneLineView?
            if (companyAddressCell == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(ViewIds.fragment_add_usps_text_view_company_address)
                    )
                )
            } else {
                // Arguments are positional and must follow the binding constructor's order;
                // cardWidget is passed twice, as the root and as the card field.
                return SectionButtonsBinding(
                    cardWidget,
                    addCompanyAddressButton,
                    addShippingMethodButton,
                    advancedSettingsButton,
                    cardWidget,
                    shippingMethodNameCell,
                    enableSwitch,
                    focusHolder,
                    shippingMethodNameSection,
                    availabilitySection,
                    companyAddressSection,
                    advancedSettingsSection,
                    companyAddressCell
                )
            }
        }
    }

    override fun onStateRestored(binding: SectionButtonsBinding) {
        // Back clicks on the card go to the fragment's own onBackPressed.
        cardWidget.setOnBackClickListener(::onBackPressed)
        methodNameCell.setOnClickListener {
            presenter.onShippingMethodNameCellClick()
        }
        // The add-address button and the address cell call the same presenter handler, so the
        // address can be reached whether the cell or the button is showing.
        addCompanyAddressButton.setOnClickListener {
            presenter.onEditCompanyAddressClick()
        }
        companyAddressCell.setOnClickListener {
            presenter.onEditCompanyAddressClick()
        }
        // Switch changes go through CheckedChangeListener with this fragment, not straight to the
        // presenter.
        enableSwitch.setOnCheckedChangeListener(
            CheckedChangeListener(this)
        )
        advancedSettingsButton.setOnClickListener {
            presenter.onManageAdvancedSettingsClick()
        }
        addShippingMethodButton.setOnClickListener {
            UspsSaveAction(this).invoke()
        }
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: SectionButtonsBinding) {
        // Missing arguments and a missing key both mean add mode.
        val isEditMode = arguments?.getBoolean("edit_usps", false) ?: false
        // In edit mode the name cell is hidden and advanced settings are shown; add mode is the
        // reverse.
        methodNameCell.setVisible(!isEditMode)
        advancedSettingsSection.setVisible(isEditMode)
    }

    override fun setupLayout() {
        // Analytics is tracked each time the layout is set up.
        AnalyticsTracker.track()
    }

    fun renderState(state: ManageUspsState) {
        val isEditMode = arguments?.getBoolean("edit_usps", false) ?: false
        // True when at least one address line has text; e.g. lines "Main St", null and "" count 1,
        // so it is true.
        val hasFilledSetupFields = state.getAddressLines().count { !it.isNullOrBlank() } > 0
        val isAddressBlankForm = state.isAddressBlank()
        val nameAlreadyExistsError = state.nameAlreadyExistsError
        // True when the name is taken or isAddressBlank() returns false; either case disables the
        // add button below.
        val hasErrors = (nameAlreadyExistsError || !isAddressBlankForm)
        val isProcessing = state.processing > 0
        val enableSwitchCheckedState = state.shippingMethodEnabled

        // clarify title and method name line
        val methodName = state.shippingMethodName
        if (isEditMode) {
            cardWidget.setTitle(methodName)
        }
        methodNameCell.setTitleText(methodName, null)

        // toggle availability
        enableSwitch.isEnabled = isAddressBlankForm
        // While a request is in flight the checked state is not reset from state, so the user's
        // latest toggle stays on screen.
        if (!isProcessing) enableSwitch.isChecked = enableSwitchCheckedState

        // texts
        when {
            // A duplicate-name error takes priority over both the edit-mode and add-mode helper
            // notes.
            nameAlreadyExistsError -> {
                shippingMethodNameSection.setErrorText(StringResources.shipping_wizard_manage_usps_shipping_method_name_already_exists)
            }
            isEditMode -> {
                shippingMethodNameSection.setHelperText(StringResources.shipping_wizard_manage_usps_availability_switch_note)
            }
            else -> shippingMethodNameSection.setHelperText(StringResources.shipping_wizard_manage_usps_shipping_method_name_note)
        }
        // Exactly one of these two sections is visible: availability until any address line has
        // text, then the company address section.
        availabilitySection.setVisible(!hasFilledSetupFields)
        companyAddressSection.setVisible(hasFilledSetupFields)
        // Each pair holds a field value first and a string resource for its label second; only
        // labels of blank values are kept, in list order.
        val missingFields = state
            .getAddressFields()
            .mapNotNull {
                if (it.first.isNullOrBlank()) it.second else null
            }.map { AppResources.getString(it) }
        // One to three blank fields pick the matching template, e.g. two blank fields fill
        // first_address_field and second_address_field in list order; none or more than three give
        // null and the plain note.
        val missingFieldsText = when (missingFields.size) {
            1 -> AppResources.resources.getStringWithArgs(
                StringResources.shipping_wizard_manage_usps_set_address_one_field,
                "first_address_field" to missingFields[0]
            )
            2 -> AppResources.resources.getStringWithArgs(
                StringResources.shipping_wizard_manage_usps_set_address_two_fields,
                "first_address_field" to missingFields[0],
                "second_address_field" to missingFields[1]
            )
            3 -> AppResources.resources.getStringWithArgs(
                StringResources.shipping_wizard_manage_usps_set_address_three_fields,
                "first_address_field" to missingFields[0],
                "second_address_field" to missingFields[1],
                "third_address_field" to missingFields[2]
            )
            else -> null
        }
        if (missingFieldsText == null) {
            companyAddressSection.setHelperText(StringResources.shipping_wizard_manage_usps_company_address_note)
        } else {
            companyAddressSection.setErrorText(missingFieldsText)
        }

        // company address line
        val companyAddressText = state.companyAddress?.formatAddress()
        // Both a null company address and blank formatted text reach the cell as null.
        companyAddressCell.setTitleText(companyAddressText?.ifBlank { null }, null)

        // primary progress
        cardWidget.setHorizontalProgressBarVisibleElseGone(isProcessing)

        // buttons
        addShippingMethodButton.isEnabled = !isProcessing && hasFilledSetupFields && !hasErrors
        addShippingMethodButton.setVisible(!isEditMode)
    }
}
