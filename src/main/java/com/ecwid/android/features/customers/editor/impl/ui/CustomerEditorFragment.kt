/*
 * Edits an existing customer or creates a new one. createBinding looks up every required child
 * view, setupListeners sends user input to CustomerEditorViewModel, and render redraws each
 * section from every CustomerEditorState it receives. One-shot EditorEffect commands reach
 * handleCommand, which shows confirmation dialogs, opens the privacy link, hands a result to an
 * activity-scoped holder or moves focus to a blank contact row. The contact and shipping-address
 * helpers are created in bindViews, used by setupListeners and render, and set to null in
 * onDestroyView, so they live only as long as the view. render compares the incoming contacts and
 * address format with what the helpers last drew, and rebuilds rows only for the parts that
 * changed.
 */
package com.ecwid.android.features.customers.editor.impl.ui

import app.customers.editor.CustomerEditorCollector
import app.customers.editor.CustomerContactInputTypeSelector
import app.customers.editor.CustomerContactPlaceholderSelector
import app.customers.editor.CustomerContactUriSelector
import app.customers.editor.CustomerPlaceholderSelector
import app.customers.editor.PlaceholderForTypeLambda
import app.customers.editor.EditorBackClickListener
import app.customers.editor.EditorCheckedListener
import app.customers.editor.EditorListHandlerRef
import app.customers.editor.EditorLocationHandlerRef
import app.customers.editor.EditorModalClickListener
import app.customers.editor.EditorToggleListener
import app.customers.editor.FragmentClickListener
import app.customers.editor.ModeClickListener
import app.customers.editor.TemplateClickListener
import app.customers.editor.EditorStringHandlerRef
import app.customers.editor.EditorStringHandlerRefFour
import app.customers.editor.EditorStringHandlerRefThree
import app.customers.editor.EditorStringHandlerRefTwo
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.address.format.AddressFormatter
import arguments.ArgumentProperty
import arguments.BooleanArgument
import args.LongArgument
import app.billing.ui.UpgradeFlowStep
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.features.customers.editor.impl.CustomerContactInputView
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import com.google.android.material.button.MaterialButton
import app.contacts.CustomerContact.ContactType
import customereditor.R
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorBinding as EditCardViewHolder
import delegates.LazyViewProperty
import app.customer.nav.CustomerEditorDestination
import app.search.AlertDialogFactory
import app.customers.editor.ContactSectionsView
import app.customers.editor.CustomerFormBinder
import app.customers.editor.EmailValidationError
import app.customers.editor.HelpArticles
import app.customers.editor.LocationFirstFieldUpdater
import app.customers.editor.LocationLastFieldUpdater
import app.customers.editor.LocationNameSetter
import app.customers.editor.LocationThirdFieldUpdater
import editor.ResumeAction
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import app.support.LinkResolver
import app.ui.window.UiMessages
import app.auth3.ActivityLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf
import app.resources.ColorResources
import app.transition2.ResourceResolver
import contacts.ContactFieldSelectorViewModel
import strings.StringResources
import app.views.ViewUtils

/**
 * The overrides below are hooks of BaseMvvmFragment, typed by the editor state, the effect type,
 * the view model and the binding built in createBinding.
 */
class CustomerEditorFragment :
    BaseMvvmFragment<CustomerEditorState, EditorEffect, CustomerEditorViewModel, EditCardViewHolder>() {

    /**
     * 0 stands for "no customer id"; the view model factory turns it into null, so the default and
     * an explicit 0 reach the view model the same way.
     */
    private var argCustomerId by LongArgument("customer_id", 0L)
    private var argForResult by BooleanArgument("is_for_result", false)
    /**
     * No default is given here; newInstance writes it only when a non-null source is passed.
     */
    private var argAnalyticsSource by ArgumentProperty<String>("analytics_source")

    /**
     * The three values are passed by position, so their order must match the parameters the view
     * model definition expects: optional id, for-result flag, analytics source.
     */
    override val viewModel: CustomerEditorViewModel by koinViewModel {
        parametersOf(
            argCustomerId.takeIf { it != 0L },
            argForResult,
            argAnalyticsSource
        )
    }

    /**
     * Obtained from the activity's ViewModelProvider, so the instance is shared with other
     * fragments of the same activity; lazy because requireActivity throws before the fragment is
     * attached.
     */
    private val customerViewModel by lazy {
        ViewModelProvider(requireActivity())[ContactFieldSelectorViewModel::class]
    }
    private val expandedViewModel by lazy {
        // Activity-scoped holder that receives the result of a SetEditorResult effect, so a screen
        // in the same activity can read it after this fragment is gone.
        ViewModelProvider(requireActivity())[CustomerEditorDestination::class]
    }

    /**
     * Source of the help articles from which the localized privacy link is picked when
     * OpenGdrpLink arrives.
     */
    private val analyticsDelegate = HelpArticles

    private val navigationService: ActivityLauncher by inject()

    val resourceProvider: ResourceResolver by inject()

    private val dialogRouter: UpgradeFlowStep by inject()

    private val keyboardHelper = KeyboardUtils

    /**
     * Each view accessor below is resolved from the binding and is nullable; every use in this
     * class goes through ?. or ?.let, so a missing binding skips the step rather than throwing.
     */
    private val cardWidget by LazyViewProperty { binding: EditCardViewHolder -> binding.cardView }
    private val nameEditView by LazyViewProperty { binding: EditCardViewHolder -> binding.nameEditView }
    private val primaryEmailEditView by LazyViewProperty { binding: EditCardViewHolder -> binding.emailEditView }

    private val primaryEmailErrorDivider by LazyViewProperty { binding: EditCardViewHolder -> binding.emailErrorDivider }
    private val primaryEmailError by LazyViewProperty { binding: EditCardViewHolder -> binding.emailErrorTextView }
    private val primaryPhoneEditView by LazyViewProperty { binding: EditCardViewHolder -> binding.phoneEditView }
    private val primaryEmailHint by LazyViewProperty { binding: EditCardViewHolder -> binding.emailHintTextView }

    private val addContactButton by LazyViewProperty { binding: EditCardViewHolder -> binding.addContactButton }
    private val addAddressButton by LazyViewProperty { binding: EditCardViewHolder -> binding.addAddressButton }
    private val addAddressDivider by LazyViewProperty { binding: EditCardViewHolder -> binding.shippingAddressAddDivider }
    private val contactsContainer by LazyViewProperty { binding: EditCardViewHolder -> binding.contactsContainer }
    private val shippingAddressContainer by LazyViewProperty { binding: EditCardViewHolder -> binding.shippingAddressContainer }
    private val marketingSwitch by LazyViewProperty { binding: EditCardViewHolder -> binding.marketingSwitch }
    private val taxesSwitch by LazyViewProperty { binding: EditCardViewHolder -> binding.taxesSwitch }
    private val groupCell by LazyViewProperty { binding: EditCardViewHolder -> binding.groupCell }
    private val notesEditText by LazyViewProperty { binding: EditCardViewHolder -> binding.privateNoteEditText }
    private val notesOverlay by LazyViewProperty { binding: EditCardViewHolder -> binding.privateNoteEditTextOverlayView }
    private val deleteCustomerButton by LazyViewProperty { binding: EditCardViewHolder -> binding.deleteCustomerButton }
    private val deleteCustomerDivider by LazyViewProperty { binding: EditCardViewHolder -> binding.deleteCustomerDivider }
    private val gdprTextView by LazyViewProperty { binding: EditCardViewHolder -> binding.gdprLink }

    /**
     * Created in bindViews and cleared in onDestroyView; render and handleCommand check for null
     * before use.
     */
    private var contactsSection: ContactSectionsView? = null
    /**
     * Also stores the address format its rows were last built for, which render compares against.
     */
    private var shippingAddressSection: CustomerFormBinder? = null

    /**
     * Inflates with attachToRoot false, then resolves each view by id; a missing id throws at once
     * with the resource name, rather than failing later at first use.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditCardViewHolder {
        val root = inflater.inflate(R.layout.fragment_customer_editor, container, false)

        // Finds a child view that the layout must contain, failing with its resource name otherwise
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        val addAddressButton = requireChild<MaterialButton>(R.id.fragment_customer_editor_add_address_button)
        val addContactButton = requireChild<MaterialButton>(R.id.fragment_customer_editor_add_contact_button)
        val contactsContainer = requireChild<LinearLayout>(R.id.fragment_customer_editor_contacts_container)
        // Only its presence is required
        requireChild<LinearLayout>(R.id.fragment_customer_editor_container)
        val deleteCustomerButton = requireChild<MaterialButton>(R.id.fragment_customer_editor_delete_button)
        val deleteCustomerDivider = requireChild<View>(R.id.fragment_customer_editor_delete_divider)
        val emailEditView = requireChild<OneLineEditView>(R.id.fragment_customer_editor_email_editview)
        val emailErrorTextView = requireChild<TextView>(R.id.fragment_customer_editor_email_error)
        val emailErrorDivider = requireChild<View>(R.id.fragment_customer_editor_email_error_divider)
        val emailHintTextView = requireChild<TextView>(R.id.fragment_customer_editor_email_hint)
        val emailHintDivider = requireChild<View>(R.id.fragment_customer_editor_email_hint_divider)
        val gdprLink = requireChild<TextView>(R.id.fragment_customer_editor_gdpr_hint)
        val groupCell = requireChild<OneLineView>(R.id.fragment_customer_editor_group)
        val marketingSwitch = requireChild<SilentSwitchCompat>(R.id.fragment_customer_editor_marketing)
        val nameEditView = requireChild<OneLineEditView>(R.id.fragment_customer_editor_name_editview)
        val privateNoteEditText = requireChild<OneLineEditView>(R.id.fragment_customer_editor_note_edittext)
        val privateNoteEditTextOverlayView =
            requireChild<View>(R.id.fragment_customer_editor_note_edittext_clickable_overlay)
        val phoneEditView = requireChild<OneLineEditView>(R.id.fragment_customer_editor_phone_editview)
        val shippingAddressContainer =
            requireChild<SectionWithLinearContentView>(R.id.fragment_customer_editor_shipping_address_container)
        val shippingAddressAddDivider = requireChild<View>(R.id.fragment_customer_editor_shipping_address_divider)
        val taxesSwitch = requireChild<SilentSwitchCompat>(R.id.fragment_customer_editor_taxes)

        // The layout root must be a CardWidget; any other root type makes this cast throw
        // ClassCastException.
        return EditCardViewHolder(
            root as CardWidget,
            addAddressButton = addAddressButton,
            addContactButton = addContactButton,
            contactsContainer = contactsContainer,
            deleteCustomerButton = deleteCustomerButton,
            deleteCustomerDivider = deleteCustomerDivider,
            emailEditView = emailEditView,
            emailErrorTextView = emailErrorTextView,
            emailErrorDivider = emailErrorDivider,
            emailHintTextView = emailHintTextView,
            emailHintDivider = emailHintDivider,
            gdprLink = gdprLink,
            groupCell = groupCell,
            marketingSwitch = marketingSwitch,
            nameEditView = nameEditView,
            privateNoteEditText = privateNoteEditText,
            privateNoteEditTextOverlayView = privateNoteEditTextOverlayView,
            phoneEditView = phoneEditView,
            shippingAddressContainer = shippingAddressContainer,
            shippingAddressAddDivider = shippingAddressAddDivider,
            taxesSwitch = taxesSwitch,
        )
    }

    /**
     * Wraps the two containers in helper objects that own their dynamically built rows; if a
     * container accessor is null, its helper stays null and later steps skip it.
     */
    override fun bindViews(binding: EditCardViewHolder) {
        contactsSection = contactsContainer?.let { ContactSectionsView(it, resourceProvider) }
        shippingAddressSection = shippingAddressContainer?.let { CustomerFormBinder(resourceProvider, it) }
    }

    /**
     * Wires every input to the view model; the address pickers set here must exist before render
     * builds address rows, because render dereferences them with !!.
     */
    override fun setupListeners(binding: EditCardViewHolder) {
        cardWidget?.apply {
            setOnEditorDoneClickListener {
                // postSave runs in viewModelScope, so the save keeps going if the view is
                // destroyed while it runs.
                viewModel.viewModelScope.launch { viewModel.postSave() }
            }
            // Cancel and back both go through onSubmit, and onBackPressed does the same, so every
            // way out of the editor takes one path.
            setOnEditorCancelClickListener {
                viewModel.onSubmit()
            }
            setOnBackClickListener {
                viewModel.onSubmit()
            }
        }

        // Each text field gets its own handler type, so every field writes to a separate part of
        // the edited customer.
        nameEditView?.onTextChangedListener = EditorStringHandlerRef(viewModel)

        primaryEmailEditView?.onTextChangedListener = EditorStringHandlerRefTwo(viewModel)

        primaryPhoneEditView?.onTextChangedListener = EditorStringHandlerRefThree(viewModel)

        notesEditText?.onTextChangedListener = EditorStringHandlerRefFour(viewModel)

        // The overlay covers the notes field when notes are not available, so a tap lands here
        // instead of in the field.
        notesOverlay?.setOnClickListener {
            viewModel.onNotesUpgradeTouched()
        }

        addContactButton?.setOnClickListener(EditorModalClickListener(this))

        val section = contactsSection
        if (section != null) {
            // Edits made inside the dynamic contact rows reach the view model through this
            // handler.
            section.onContactsChanged = EditorListHandlerRef(viewModel)
        }

        addAddressButton?.setOnClickListener(EditorBackClickListener(this))

        val b = shippingAddressSection

        if (b != null) {
            // Address row edits are sent back to the view model as a location.
            b.onLocationChanged = EditorLocationHandlerRef(viewModel)
            // Used by render as the action of the state row, when the country has predefined
            // regions.
            b.groupPicker = {
                viewModel.onRegionSelectorRequested()
            }
            // Used by render as the action of the country row.
            b.taxPicker = {
                viewModel.onCountrySelectorRequested()
            }
        }

        marketingSwitch?.setOnCheckedChangeListener(EditorCheckedListener(this))

        taxesSwitch?.setOnCheckedChangeListener(EditorToggleListener(this))

        groupCell?.setOnClickListener(FragmentClickListener(this, 0))

        deleteCustomerButton?.setOnClickListener(ModeClickListener(this, 0))

        gdprTextView?.setOnClickListener(TemplateClickListener(this, 0))

        val contactsSelector = customerViewModel
        val lifecycleOwner = viewLifecycleOwner
        val editorViewModel = viewModel
        // Launched in the view lifecycle's scope, so the collection is cancelled when the view is
        // destroyed and starts again with the next view.
        lifecycleOwner.lifecycleScope.launch {
            CustomerEditorCollector(lifecycleOwner, contactsSelector, editorViewModel).collect()
        }
    }

    /**
     * Builds the privacy footnote from two strings with their own colors: the footnote and a
     * trailing space in the secondary color, then the link text in the accent color. With a
     * 20-character footnote, the first span covers 0..21 and the second starts at 21.
     */
    override fun setupViews(savedInstanceState: Bundle?, binding: EditCardViewHolder) {
        cardWidget?.showEditor()

        gdprTextView?.let { textView ->
            val text = SpannableStringBuilder()

            text.run {
                val spanColor =
                    resourceProvider.getColor(ColorResources.u2_label_secondary)
                val color = ForegroundColorSpan(spanColor)
                val startPosition = length
                append(resourceProvider.getString(StringResources.NewCustomers_DataPrivacy_Footnote))
                append(' ')
                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span start take its color,
                // but text appended after its end does not.
                setSpan(color, startPosition, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            text.run {
                val spanColor =
                    resourceProvider.getColor(ColorResources.u2_accent_label)
                val color = ForegroundColorSpan(spanColor)
                val startPosition = length
                append(resourceProvider.getString(StringResources.NewCustomers_DataPrivacy_Footnote_link))
                setSpan(color, startPosition, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            textView.text = text
        }
    }

    /**
     * Called for each new state and writes every field each time; the contact and address sections
     * skip rebuilding when their data matches what they last drew.
     */
    override fun render(state: CustomerEditorState) {
        cardWidget?.apply {
            setTitle(
                when (state.mode) {
                    is CustomerEditorDestination.Editor -> StringResources.NewCustomers_EditCustomer_Title
                    is CustomerEditorDestination.Creator -> StringResources.NewCustomers_NewCustomer_Title
                }
            )
            // The done button is enabled only when the state allows saving, and the progress bar
            // is shown only while loading.
            setEditorDoneButtonEnabled(state.canSave)
            setHorizontalProgressBarVisibleElseGone(state.isLoading)
        }

        nameEditView?.value = state.editedCustomer.name
        primaryEmailEditView?.value = state.editedCustomer.primaryEmail
        primaryPhoneEditView?.value = state.editedCustomer.primaryPhone

        primaryEmailHint?.let {
            // Visibility of the primary email hint follows whether the customer has a default
            // contact.
            ViewUtils.setVisible(it, state.hasDefaultContact)
        }

        state.errorState.let {
            // Only the two primary-email errors map to a message here; ADDITIONAL_EMAILS_INVALID
            // is shown inside the contacts section below, so for it the primary divider keeps the
            // divider color.
            val messageRes = when (it) {
                EmailValidationError.PRIMARY_EMAIL_INVALID -> {
                    StringResources.NewCustomers_Error_EmailFormat_Footnote
                }

                EmailValidationError.PRIMARY_EMAIL_ALREADY_USED -> {
                    StringResources.NewCustomers_Error_SameEmailOtherCustomer_Footnote
                }

                EmailValidationError.NONE -> null
                EmailValidationError.ADDITIONAL_EMAILS_INVALID -> null
            }

            // The divider under the primary email turns red exactly when a message is shown, and
            // goes back to the divider color once the error clears.
            val colorRes = when {
                messageRes != null -> {
                    ColorResources.u2_red
                }

                else -> {
                    ColorResources.u2_divider
                }
            }

            val color = resourceProvider.getColor(colorRes)

            primaryEmailErrorDivider?.setBackgroundColor(color)

            primaryEmailError?.let {
                // A null message clears the text as well as hiding the view, so no old error text
                // remains.
                it.text = messageRes?.let(it.resources::getString)
                ViewUtils.setVisible(it, messageRes != null)
            }
        }

        /* Customer Form */

        val wb = contactsSection

        val customer = state.editedCustomer

        /* Additional contacts */

        if (wb != null) {
            // A null contact list is treated as empty, so the comparison with the helper's list
            // works and clearing every contact still rebuilds the rows.
            var contacts = customer.contacts

            // The error text is set on each render, so it clears as soon as the state leaves
            // ADDITIONAL_EMAILS_INVALID.
            val errorText = if (state.errorState == EmailValidationError.ADDITIONAL_EMAILS_INVALID) {
                wb.resources.getString(StringResources.NewCustomers_Error_EmailFormat_Footnote)
            } else null

            wb.emailSection.setErrorText(errorText)

            if (contacts == null) {
                contacts = emptyList()
            }

            // Nothing is rebound when the list equals what the section last drew; otherwise the
            // new list is stored first and isReady stays false until each category has been
            // checked.
            if (contacts != wb.contacts) {
                val previousContacts = wb.contacts
                wb.contacts = contacts
                wb.isReady = false

                // Each category is compared on its own, so adding one phone leaves the email list
                // equal and the email rows are not rebound. Emails and phones compare values only,
                // while the three categories below compare whole contact objects.
                val emails = contacts.filter { it.type is ContactType.EmailKind }.map { it.value }
                val previousEmails = previousContacts.filter { it.type is ContactType.EmailKind }.map { it.value }
                if (emails != previousEmails) {
                    wb.bindEditLines(
                        emails,
                        wb.emailSection,
                        wb.emailViews,
                        StringResources.NewCustomers_AdditionalEmail_Placeholder,
                        OneLineEditView.TextType.EMAIL
                    )
                }

                val phones = contacts.filter { it.type is ContactType.PhoneKind }.map { it.value }
                val previousPhones = previousContacts.filter { it.type is ContactType.PhoneKind }.map { it.value }
                if (phones != previousPhones) {
                    wb.bindEditLines(
                        phones,
                        wb.phoneSection,
                        wb.phoneViews,
                        StringResources.NewCustomers_AdditionalPhone_Header,
                        OneLineEditView.TextType.PHONE
                    )
                }

                // Messengers, socials and websites are bound as typed contact inputs, with a
                // placeholder selector and an input or URI selector for each category.
                val messengers = contacts.filter { it.type is ContactType.ContactTypeGroup }
                val previousMessengers = previousContacts.filter { it.type is ContactType.ContactTypeGroup }
                if (messengers != previousMessengers) {
                    wb.bindContactInputs(
                        messengers, wb.messengerSection, wb.messengerViews,
                        CustomerContactPlaceholderSelector, CustomerContactInputTypeSelector
                    )
                }

                val socials = contacts.filter { it.type is ContactType.SocialKinds }
                val previousSocials = previousContacts.filter { it.type is ContactType.SocialKinds }
                if (socials != previousSocials) {
                    wb.bindContactInputs(socials, wb.socialSection, wb.socialViews, PlaceholderForTypeLambda, CustomerContactUriSelector)
                }

                val websites = contacts.filter { it.type is ContactType.OtherKinds.UrlKind }
                val previousWebsites = previousContacts.filter { it.type is ContactType.OtherKinds.UrlKind }
                if (websites != previousWebsites) {
                    wb.bindContactInputs(
                        websites, wb.websiteSection, wb.websiteViews, CustomerPlaceholderSelector, CustomerContactUriSelector
                    )
                }

                // Set back to true only after every changed category has been rebound.
                wb.isReady = true
            }
        }

        /* Shipping Address */
        val isShippingAddressExpanded = state.isShippingAddressExpanded

        // The add button and its divider show while the address is collapsed, and the address
        // container shows while it is expanded; exactly one of these is visible.
        addAddressButton?.let {
            ViewUtils.setVisible(it, !isShippingAddressExpanded)
        }

        addAddressDivider?.let {
            ViewUtils.setVisible(it, !isShippingAddressExpanded)
        }

        shippingAddressContainer?.let {
            ViewUtils.setVisible(it, isShippingAddressExpanded)
        }

        val edited = customer.shippingAddress

        // Address rows are built and filled only when the section is expanded and an address
        // format is known; otherwise the existing rows are left as they are.
        if (isShippingAddressExpanded) {
            val format = state.addressFormat

            if (!format.isNullOrEmpty()) {
                val be = shippingAddressSection

                if (be != null) {
                    // be.contactList holds the format the rows were last built for, so the rows are
                    // rebuilt only when the format changes.
                    if (be.contactList != format) {
                        // Old rows are removed before the rows are built again in the order of the
                        // format tokens, so [STREET, CITY, POSTAL, COUNTRY_NAME] gives four rows
                        // in that order. Tokens not listed below add no row.
                        be.section.container.removeAllViews()

                        format.forEach {
                            when (it) {
                                AddressFormatter.AddressToken.CITY -> be.nameView = be.addEditField(
                                    StringResources.order_city,
                                    AddressFormatter.AddressToken.CITY,
                                    LocationLastFieldUpdater
                                )

                                AddressFormatter.AddressToken.STREET -> be.emailView = be.addEditField(
                                    StringResources.order_address,
                                    AddressFormatter.AddressToken.STREET,
                                    LocationFirstFieldUpdater
                                )

                                AddressFormatter.AddressToken.POSTAL -> be.phoneView = be.addEditField(
                                    StringResources.order_zip,
                                    AddressFormatter.AddressToken.POSTAL,
                                    LocationThirdFieldUpdater
                                )

                                // The country row opens the picker set up in setupListeners as
                                // taxPicker, which asks the view model for the country selector.
                                AddressFormatter.AddressToken.COUNTRY_NAME -> be.groupView = be.addActionRow(
                                    StringResources.order_country,
                                    AddressFormatter.AddressToken.COUNTRY_NAME,
                                    be.taxPicker!!
                                )

                                // STATE_NAME adds two rows, a picker for predefined regions and a
                                // free-text field; the visibility code below shows at most one of
                                // them.
                                AddressFormatter.AddressToken.STATE_NAME -> {
                                    be.shippingView = be.addActionRow(
                                        StringResources.order_state,
                                        AddressFormatter.AddressToken.STATE_NAME,
                                        be.groupPicker!!
                                    )
                                    be.notesView = be.addEditField(
                                        StringResources.order_state,
                                        AddressFormatter.AddressToken.STATE_NAME,
                                        LocationNameSetter
                                    )
                                }

                                else -> Unit
                            }
                        }

                        // The format is recorded only after the rows are built, so the next render
                        // with the same format skips the rebuild.
                        be.contactList = format
                    }

                    be.setLocation(edited)
                    // Null address parts are shown as empty text rather than left at the previous
                    // value.
                    be.nameView?.value = edited.city.orEmpty()
                    be.emailView?.value = edited.street.orEmpty()
                    be.phoneView?.value = edited.postalCode.orEmpty()

                    val country = edited.getCountryName()

                    // When the country name is blank, the row shows the "country" label in the
                    // secondary color as a placeholder; otherwise it shows the name in the primary
                    // color.
                    if (!country.isNullOrBlank()) {
                        be.groupView?.setTitleText(country, null)
                        be.groupView?.setTitleTextColorId(ColorResources.u2_label_primary)
                    } else {
                        be.groupView?.setTitle(StringResources.order_country)
                        be.groupView?.setTitleTextColorId(ColorResources.u2_label_secondary)
                    }

                    // PREDEFINED_REGIONS shows the picker row and ARBITRARY_REGIONS shows the text
                    // field; any other mode hides both.
                    val regionsMode = edited.getRegionsMode()

                    be.shippingView?.let {
                        ViewUtils.setVisible(it, regionsMode == Location.RegionsMode.PREDEFINED_REGIONS)
                    }
                    be.notesView?.let {
                        ViewUtils.setVisible(it, regionsMode == Location.RegionsMode.ARBITRARY_REGIONS)
                    }

                    val stateName = edited.stateName

                    // With predefined regions, whether a region counts as chosen depends on the
                    // state code, but the row shows the state name. Without a code it falls back
                    // to the "state" label in the secondary color.
                    if (regionsMode == Location.RegionsMode.PREDEFINED_REGIONS) {
                        val stateCode = edited.stateCode

                        if (!stateCode.isNullOrBlank()) {
                            be.shippingView?.setTitleText(stateName, null)
                            be.shippingView?.setTitleTextColorId(ColorResources.u2_label_primary)
                        } else {
                            be.shippingView?.setTitle(StringResources.order_state)
                            be.shippingView?.setTitleTextColorId(ColorResources.u2_label_secondary)
                        }
                    } else {
                        // In every other mode the name goes into the free-text field, even when
                        // that field is hidden.
                        be.notesView?.value = stateName.orEmpty()
                    }

                    be.setLocation(edited)
                }
            }
        }

        /* Marketing */

        marketingSwitch?.setCheckedSilently(customer.marketing)

        /* Taxes */

        taxesSwitch?.setCheckedSilently(customer.taxes)

        /* Group */

        groupCell?.let { cellGroup ->
            val groupName = customer.group.customName
                ?: resourceProvider.getString(StringResources.NewCustomers_CustomerGroup_NoGroup)

            cellGroup.setValueText(groupName, null)
        }

        /* Private Note */

        notesEditText?.value = customer.notes

        // The overlay is visible, and catches taps on the notes, only when the notes feature is
        // not available.
        notesOverlay?.visibility =
            if (state.isNotesFeatureAvailable) View.GONE else View.VISIBLE

        /* Delete */

        deleteCustomerButton?.let {
            // The delete button and its divider both follow hasEditedChanges, so they are always
            // shown or hidden together.
            ViewUtils.setVisible(it, state.hasEditedChanges)
        }

        deleteCustomerDivider?.let {
            ViewUtils.setVisible(it, state.hasEditedChanges)
        }
    }

    /**
     * Handles one-shot effects from the view model; each branch needs a live activity or context,
     * since requireContext and requireActivity throw after the fragment is detached.
     */
    override fun handleCommand(command: EditorEffect) {
        when (command) {
            EditorEffect.ConfirmDeletingCustomer -> {
                val context = requireContext()
                // The positive button runs the confirmation callback; the negative button has no
                // listener and only closes the dialog, so editing goes on.
                val onConfirmed: () -> Unit = viewModel::onDeletionConfirmed
                AlertDialogFactory.create(context)
                    .setTitle(StringResources.NewCustomers_Common_DeleteCustomer_Header)
                    .setMessage(StringResources.NewCustomers_Common_DeleteCustomer_Description)
                    .setNegativeButton(StringResources.NewCustomers_Common_DiscardChanges_KeepEditing, null)
                    .setPositiveButton(StringResources.NewCustomers_Common_DiscardChanges_Delete) { _, _ ->
                        onConfirmed()
                    }
                    .show()
            }

            EditorEffect.ConfirmDiscardingChanges -> {
                val context = requireContext()
                val onConfirmed: () -> Unit = viewModel::onDiscardingConfirmed
                AlertDialogFactory.create(context)
                    .setTitle(StringResources.NewCustomers_Common_DiscardChanges_Header)
                    .setMessage(StringResources.NewCustomers_Common_DiscardChanges_Description)
                    .setNegativeButton(StringResources.NewCustomers_Common_DiscardChanges_KeepEditing, null)
                    .setPositiveButton(StringResources.NewCustomers_Common_DiscardChanges_Discard) { _, _ ->
                        onConfirmed()
                    }
                    .show()
            }

            EditorEffect.OpenGdrpLink -> {
                // When no localized link can be picked, the effect does nothing.
                val link = LinkResolver.pickLocalizedLink(analyticsDelegate.articles)?.link

                if (link != null) {
                    navigationService.openUrl(requireActivity(), link)
                }
            }

            EditorEffect.ShowSavingError -> {
                UiMessages.showMessage(StringResources.error_order_couldnt_save_changes)
            }

            is EditorEffect.SetEditorResult -> {
                val resultViewModel = expandedViewModel
                val result = command.result
                // The result is emitted in the holder's own viewModelScope, so delivery is not
                // tied to this fragment's lifecycle even if the editor closes right afterward.
                resultViewModel.viewModelScope.launch {
                    resultViewModel.state.emit(result)
                }
            }

            // Each of the three upgrade effects calls a different dialogRouter method with the
            // current activity.
            EditorEffect.ShowCustomerGroupsUpgradeDialog -> {
                dialogRouter.showBillingPrompt(requireActivity())
            }

            EditorEffect.ShowCustomerTaxExemptionUpgradeDialog -> {
                dialogRouter.onBillingResolved(requireActivity())
            }

            EditorEffect.ShowCustomerPrivateNotesUpgradeDialog -> {
                dialogRouter.restoreBillingState(requireActivity())
            }

            is EditorEffect.SetFocusToContact -> {
                // Finds the first blank contact of the requested type in the order email, phone,
                // messenger, social, website. For example, contacts [email "a", phone "", email
                // ""] with an email type become [email "a", email "", phone ""], giving index 1,
                // which is the second email row.
                val section = contactsSection

                if (section != null) {
                    val type = command.type

                    val index = section.contacts
                        .let { c ->
                            c.filter { it.type is ContactType.EmailKind } +
                                c.filter { it.type is ContactType.PhoneKind } +
                                c.filter { it.type is ContactType.ContactTypeGroup } +
                                c.filter { it.type is ContactType.SocialKinds } +
                                c.filter { it.type is ContactType.OtherKinds.UrlKind }
                        }
                        .indexOfFirst { it.type == type && it.value.isBlank() }
                        .takeUnless { it == -1 }

                    // No blank contact of that type means nothing gets focus.
                    if (index != null) {
                        // The index is taken from contacts grouped as email, phone, messenger,
                        // social, website, the same order as this flattened list.
                        val buttonView = section.run {
                            listOf(
                                emailViews, phoneViews, messengerViews,
                                socialViews, websiteViews
                            ).flatten()
                        }

                        // elementAtOrNull returns null instead of throwing when the row lists are
                        // shorter than the contact list, so no row gets focus in that case.
                        val view = buttonView.elementAtOrNull(index)

                        if (view != null) {
                            view.requestFocus()

                            when (view) {
                                is CustomerContactInputView -> {
                                    // For a contact input view, the helper is given the inner edit
                                    // text, which is the view that receives typed input; any other
                                    // row is passed as it is.
                                    section.helper.show(view.editText)
                                }

                                else -> {
                                    section.helper.show(view)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The helpers are released before the base class tears down the view, so they do not keep a
     * destroyed view hierarchy alive.
     */
    override fun onDestroyView() {
        contactsSection = null
        shippingAddressSection = null

        super.onDestroyView()
    }

    override fun onPause() {
        // Hides the soft keyboard before the base onPause runs.
        keyboardHelper.hide(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val editorViewModel = viewModel
        // After the base onResume, the view model state is updated through a resume action built
        // from the same view model.
        editorViewModel.updateState(ResumeAction(editorViewModel))
    }

    override fun onBackPressed() {
        viewModel.onSubmit()
    }

    /**
     * Delegates to onBackPressed, which calls onSubmit.
     */
    override fun setupLayout() = onBackPressed()

    companion object {
        // A null editorId leaves the id at its default of 0, which the view model receives as
        // null. A null analyticsSource leaves that argument unset, and the for-result flag is
        // always written.
        fun newInstance(
            editorId: Long? = null,
            isForResult: Boolean = false,
            analyticsSource: String? = null
        ): CustomerEditorFragment {
            return CustomerEditorFragment().apply {
                if (editorId != null) {
                    argCustomerId = editorId
                }

                if (analyticsSource != null) {
                    argAnalyticsSource = analyticsSource
                }

                argForResult = isForResult
            }
        }
    }
}
