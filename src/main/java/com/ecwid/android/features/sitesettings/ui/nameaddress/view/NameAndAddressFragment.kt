/*
 * Shows and edits a store's name and web address. It sends each user input to a shared
 * ProfileComponent as a ProfileAction and redraws the whole form from each NameAddressState it
 * receives. createBinding builds a ProductFormBinding from the inflated layout, and bindViews
 * copies its views into lateinit fields. setupListeners wires the inputs and card buttons to
 * actions, and setupViews prepares the articles list; all of these must run before render, which
 * reads those fields. The state and message listeners are registered in onStartLegacy and removed
 * in onStopLegacy, so render and emit are only called between those two points. Text that comes
 * from state goes through setTextPreservingCursor, which clears isUpdatingText so the text
 * watchers do not send it back as a new action.
 */
package com.ecwid.android.features.sitesettings.ui.nameaddress.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.ChoiceWidget
import com.ecwid.android.uikit.widgets.SuffixedEditText
import com.google.android.material.button.MaterialButton
import app.di4.DrawableRes
import app.di4.IdRes
import app.di4.LayoutRes
import app.di4.StringRes
import app.search.FeedbackEvent
import app.search.AlertDialogFactory
import app.search.performHaptic as giveFeedback
import app.ui.window.NetworkUtils
import app.resources.ColorResources
import keyboard.hideKeyboard
import bindings.ProductFormBinding
import hg.StringResources
import app.learnmore.LearnMoreArticleAdapter
import io.sentry.hints.o_2
import app.profile.ComponentHolder
import app.profile.NameAddressState
import app.profile.NameAddressState.NameAddressStateKind
import app.profile.ProfileAction
import app.profile.ProfileComponent
import app.profile.RequestResult
import app.ui.listeners.NameAddressSelectionHandler
import app.di10.AppResources
import mvi.FragmentCallbacks
import mvi.ScreenLifecycle
import app.cms.ActivityProvider
import app.cms.NetworkConnectivityWatcher
import app.views.hide
import views.isDisplayed
import app.views.setVisible
import app.views.ViewUtils
import arguments.BooleanArgument

class NameAndAddressFragment : BaseViewBindingFragmentTemplate<ViewBinding>(), ScreenLifecycle<NameAddressState>,
    FragmentCallbacks<RequestResult> {

    companion object {
        /**
         * Key under which argIsFromWizard reads its flag from the fragment arguments; the flag is
         * false when the key is absent.
         */
        private const val ARG_IS_FROM_WIZARD_KEY = "is_from_wizard"
    }

    /**
     * Taken from ComponentHolder once, when the fragment is constructed, so every action and
     * listener registration in this class goes to that one component.
     */
    @JvmField internal val presenter: ProfileComponent = ComponentHolder.component

    /**
     * Determines whether this flow was launched from the wizard or not.
     */
    @JvmField
    val argIsFromWizard = BooleanArgument(ARG_IS_FROM_WIZARD_KEY, false)
    /**
     * Read on every start and sent with ProfileAction.Visibility, so the presenter learns each
     * time whether the flow came from the wizard.
     */
    private val isFromWizard: Boolean by argIsFromWizard

    private lateinit var card: CardWidget

    private lateinit var storeNameSection: SectionWithLinearContentView
    private lateinit var storeNameEditText: EditText
    private lateinit var storeNameErrorText: TextView

    private lateinit var instantSiteUrlSection: SectionWithLinearContentView
    private lateinit var freeDomainChoice: ChoiceWidget
    private lateinit var customDomainChoice: ChoiceWidget
    /**
     * Holds the free choice and then the custom choice; render marks the matching widget selected
     * and clears every other widget in this list.
     */
    internal lateinit var domainChoices: List<ChoiceWidget>

    private lateinit var addressSection: SectionWithLinearContentView
    private lateinit var subdomainEditText: SuffixedEditText
    internal lateinit var customDomainEditText: EditText
    private lateinit var storeUrlEditText: EditText
    private lateinit var footnoteContainer: FrameLayout
    private lateinit var connectStatusText: TextView
    private lateinit var websiteAddressErrorText: TextView
    /**
     * Replaces the custom domain input while inputAvailability is NEED_UPGRADE; a click on it
     * sends Opened.
     */
    internal lateinit var customDomainButton: MaterialButton

    private lateinit var learnMoreSection: SectionWithLinearContentView
    private lateinit var articlesRecyclerView: RecyclerView
    private val adapter = LearnMoreArticleAdapter()

    /**
     * render makes exactly one of these four visible and hides the rest, and the focus handler
     * highlights only a member of this list.
     */
    private lateinit var inputViews: List<View>
    /**
     * The footnote container is shown while any of these is displayed.
     */
    private lateinit var textViews: List<TextView>

    /**
     * The last state passed to render, stored before anything else in render uses it.
     */
    internal lateinit var state: NameAddressState

    /**
     * Sends the wizard flag first and then subscribes to state and messages; onStopLegacy removes
     * both subscriptions, so no render or emit reaches a stopped fragment.
     */
    override fun onStartLegacy() {
        presenter.onAction(ProfileAction.Visibility(isFromWizard))
        presenter.addStateListener(this)
        presenter.addMessageListener(this)
    }

    override fun onStopLegacy() {
        presenter.removeStateListener(this)
        presenter.removeMessageListener(this)
    }

    /**
     * Each required view is looked up in turn, and its id is stored first. The first lookup that
     * yields null leaves the run block through return@run, so control falls through to the throw,
     * which names that id. The root view itself is cast to CardWidget and is not looked up.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(LayoutRes.fragment_name_and_address, container, false)
        // Id of the view being looked up; reported when that view is missing
        var id = IdRes.fragment_name_and_address_address_footnote_container_frame_layout
        run {
            val footnoteFrameLayout = o_2.a(id, view) as FrameLayout? ?: return@run
            id = IdRes.fragment_name_and_address_articles_recycler_view
            val recyclerView = o_2.a(id, view) as RecyclerView? ?: return@run
            val rootCard = view as CardWidget
            id = IdRes.fragment_name_and_address_custom_domain_button
            val domainButton = o_2.a(id, view) as MaterialButton? ?: return@run
            id = IdRes.fragment_name_and_address_custom_domain_choice_widget
            val customChoiceWidget = o_2.a(id, view) as ChoiceWidget? ?: return@run
            id = IdRes.fragment_name_and_address_custom_domain_edit_text
            val customDomainEdit = o_2.a(id, view) as EditText? ?: return@run
            id = IdRes.fragment_name_and_address_domain_check_text_view
            val domainCheckText = o_2.a(id, view) as TextView? ?: return@run
            id = IdRes.fragment_name_and_address_free_domain_choice_widget
            val freeChoiceWidget = o_2.a(id, view) as ChoiceWidget? ?: return@run
            id = IdRes.fragment_name_and_address_instant_site_url_section
            val instantSiteSection = o_2.a(id, view) as SectionWithLinearContentView? ?: return@run
            id = IdRes.fragment_name_and_address_learn_more_section
            val learnMoreSectionView = o_2.a(id, view) as SectionWithLinearContentView? ?: return@run
            id = IdRes.fragment_name_and_address_store_name_edit_text
            val storeNameEdit = o_2.a(id, view) as EditText? ?: return@run
            id = IdRes.fragment_name_and_address_store_name_error_text_view
            val storeNameErrorView = o_2.a(id, view) as TextView? ?: return@run
            id = IdRes.fragment_name_and_address_store_name_section
            val storeNameSectionView = o_2.a(id, view) as SectionWithLinearContentView? ?: return@run
            id = IdRes.fragment_name_and_address_store_url_edit_text
            val storeUrlEdit = o_2.a(id, view) as EditText? ?: return@run
            id = IdRes.fragment_name_and_address_subdomain_edit_text
            val subdomainEdit = o_2.a(id, view) as SuffixedEditText? ?: return@run
            id = IdRes.fragment_name_and_address_website_address_error_text_view
            val addressErrorView = o_2.a(id, view) as TextView? ?: return@run
            id = IdRes.fragment_name_and_address_website_address_section
            val addressSectionView = o_2.a(id, view) as SectionWithLinearContentView? ?: return@run
            // Only reached when every lookup succeeded. The root card is passed in two argument
            // positions.
            return ProductFormBinding(
                rootCard, footnoteFrameLayout, recyclerView, rootCard,
                domainButton, customChoiceWidget, customDomainEdit, domainCheckText, freeChoiceWidget,
                instantSiteSection, learnMoreSectionView, storeNameEdit, storeNameErrorView, storeNameSectionView,
                storeUrlEdit, subdomainEdit, addressErrorView, addressSectionView
            )
        }
        // Reached only through one of the early return@run exits, with id still holding the view
        // that was missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The binding's property names do not match the fields here (for example, thirdSection feeds
     * storeNameSection). This pairing alone decides which view each field refers to, so changing a
     * line changes which widget render updates.
     */
    override fun bindViews(binding: ViewBinding) {
        val formBinding = binding as ProductFormBinding
        card = formBinding.headerCard
        storeNameSection = formBinding.thirdSection
        storeNameEditText = formBinding.secondInput
        storeNameErrorText = formBinding.secondLabel
        instantSiteUrlSection = formBinding.firstSection
        freeDomainChoice = formBinding.secondChoice
        customDomainChoice = formBinding.firstChoice
        // Free choice first and custom second; the positions passed to onChoiceSelected come from
        // the widgets themselves, not from this order.
        domainChoices = listOf(
            freeDomainChoice,
            customDomainChoice
        )
        addressSection = formBinding.fourthSection
        subdomainEditText = formBinding.suffixedInput
        customDomainEditText = formBinding.firstInput
        storeUrlEditText = formBinding.thirdInput
        footnoteContainer = formBinding.contentFrame
        connectStatusText = formBinding.firstLabel
        websiteAddressErrorText = formBinding.thirdLabel
        customDomainButton = formBinding.actionButton
        learnMoreSection = formBinding.secondSection

        articlesRecyclerView = formBinding.itemsList

        // The store name input is not in this list, so focusing it clears the highlight from all
        // four views and never highlights itself.
        inputViews = listOf(
            subdomainEditText,
            customDomainEditText,
            customDomainButton,
            storeUrlEditText
        )
        // Only these two labels decide whether the footnote container is visible.
        textViews = listOf(
            websiteAddressErrorText,
            connectStatusText
        )
    }

    override fun setupListeners(binding: ViewBinding) {
        // While the editor is showing, back sends Idle to leave editing; otherwise it sends
        // Dismissed. onBackPressed applies the same rule.
        card.setOnBackClickListener {
            if (card.isEditorVisible) {
                presenter.onAction(ProfileAction.Idle.INSTANCE)
            } else {
                presenter.onAction(ProfileAction.Dismissed.INSTANCE)
            }
        }
        // Each choice widget reports its clicked position to onChoiceSelected.
        domainChoices.forEach { choiceWidget ->
            choiceWidget.onItemClicked = ::onChoiceSelected
        }

        // Done sends the same Opened action as customDomainButton; Cancel sends the same Idle
        // action as back while editing.
        card.setOnEditorDoneClickListener {
            presenter.onAction(ProfileAction.Opened.INSTANCE)
        }

        card.setOnEditorCancelClickListener {
            presenter.onAction(ProfileAction.Idle.INSTANCE)
        }

        // Maps each text input to the action constructor its new text is wrapped in. For example,
        // typing in the store name sends ProfileAction.Failed with the full current text, and
        // typing in the store URL sends ProfileAction.Navigated.
        mapOf(
            storeNameEditText to ProfileAction::Failed,
            subdomainEditText.editText to ProfileAction::Retried,
            customDomainEditText to ProfileAction::Succeeded,
            storeUrlEditText to ProfileAction::Navigated
        ).let { viewActionMap ->
            // The subdomain input listens for focus on its wrapper instead of its inner edit text
            (viewActionMap.keys - subdomainEditText.editText + subdomainEditText).forEach {
                // The view gaining or losing focus takes the given state, and every other input
                // view is reset to unfocused, so at most one input is highlighted at a time.
                it.setOnFocusChangeListener { currentEditText, state ->
                    inputViews.forEach { inputView ->
                        if (inputView === currentEditText) {
                            inputView.setFocusWithColor(state)
                        } else {
                            inputView.setFocusWithColor(false)
                        }
                    }
                }
            }

            // The subdomain watcher is attached to its inner edit text, while its focus listener
            // is on the wrapper.
            viewActionMap.forEach { (view, inputAction) ->
                view.addTextChangedListener {
                    // Skipped while setTextPreservingCursor writes state text, so only user edits
                    // are dispatched.
                    if (isUpdatingText) {
                        presenter.onAction(inputAction(it.toString()))
                    }
                }
            }
        }

        customDomainButton.setOnClickListener {
            presenter.onAction(ProfileAction.Opened.INSTANCE)
        }

        // Tied to the view lifecycle; the card is disabled while the callback reports no
        // connection and enabled again when it reports one.
        NetworkConnectivityWatcher(context?.let { NetworkUtils.getConnectivityManager(it) }).let {
            viewLifecycleOwner.lifecycle.addObserver(it)
            it.stateCallback = { isConnected ->
                card.isEnabled = isConnected
            }
        }

        // Every call replaces the holder's previous provider with one bound to this fragment and
        // to the current view lifecycle.
        ComponentHolder.activityProvider = ActivityProvider().apply {
            fragment = this@NameAndAddressFragment
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    /** Highlights a focused input with the overlay colour; an unfocused one gets the background back. */
    private fun View.setFocusWithColor(focused: Boolean) {
        setBackgroundResource(if (focused) ColorResources.u2_overlay_on_surface else ColorResources.u2_background)
    }

    /**
     * A new handler is built for each click, with 0 and this fragment, and invoked with the
     * clicked position.
     */
    private fun onChoiceSelected(position: Int) {
        NameAddressSelectionHandler(0, this)(position)
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: ViewBinding) = with(binding) {
        articlesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        articlesRecyclerView.adapter = adapter
        // A tapped article is sent to the presenter as ProfileAction.Selected.
        adapter.onItemClick = { learnMoreArticle ->
            presenter.onAction(ProfileAction.Selected(learnMoreArticle))
        }
        // Limits the subdomain to 63 characters; longer typed or pasted text is cut by
        // LengthFilter. This assignment replaces any filters already set on that input.
        subdomainEditText.editText.filters = listOf(InputFilter.LengthFilter(63)).toTypedArray()
    }

    override fun render(state: NameAddressState) {
        this.state = state
        val groupState = state.viewState
        // The Done and Cancel editor is shown only when there are unsaved changes and no load is
        // running. In every other case the editor is hidden, focus is cleared and the keyboard is
        // closed, so starting a save also closes editing.
        if (groupState.hasChanges && !groupState.isLoading) {
            card.showEditor()
        } else {
            card.apply {
                hideEditor()
                clearFocus()
            }
            hideKeyboard()
        }

        if (groupState.isLoading) {
            card.showHorizontalProgressBar()
        } else {
            card.hideHorizontalProgressBar()
        }

        // The error text is visible only for ERROR_BLANK. The section's bottom divider is hidden
        // while the error shows, so the two never appear together.
        setTextPreservingCursor(storeNameEditText, state.storeName)
        val inputError = when (groupState.nameError) {
            NameAddressState.NameError.NO_ERROR ->
                null
            NameAddressState.NameError.ERROR_BLANK ->
                StringResources.Settings_Websites_NameAddress_Name_Empty_InputError
        }
        storeNameErrorText.apply {
            setVisible(inputError != null)
            inputError?.let { text = AppResources.getString(it) }
        }

        storeNameSection.setVisibilityBottomDivider(inputError == null)

        val availableChoice = groupState.isInstantSiteSectionVisible
        instantSiteUrlSection.setVisible(availableChoice)
        val currentDomain = state.domainSuffix
        val currentDomainType = state.choiceType
        if (availableChoice) {
            // PLATFORM_CUSTOM matches neither widget, so selectedChoice is null and both widgets
            // are deselected.
            val selectedChoice = when (currentDomainType) {
                NameAddressState.ChoiceType.INSTANT_SITE_FREE -> freeDomainChoice
                NameAddressState.ChoiceType.INSTANT_SITE_CUSTOM -> customDomainChoice
                else -> null
            }
            selectedChoice?.isSelected = true
            (domainChoices - setOfNotNull(selectedChoice)).forEach {
                it.isSelected = false
            }
            // A single leading dot is dropped, so a suffix ".abc" appears as "abc" in the title.
            val domainName = if (currentDomain.startsWith('.')) currentDomain.substring(1) else currentDomain
            val freeDomainTitle = AppResources.strings.getString(
                StringResources.Settings_Websites_NameAddress_Domain_IS,
                "domainName" to domainName
            )
            // Italicize the domain name inside the title
            val domainStart = freeDomainTitle.indexOf(domainName)
            // Example: the title "Free: abc" with domainName "abc" gives start 6 and end 9. Only
            // the first occurrence is italicized, and no span is set when indexOf returns -1.
            val domainEnd = domainName.length + domainStart
            val freeDomainChoiceTitle = SpannableStringBuilder(freeDomainTitle)
            if (domainStart != -1) {
                freeDomainChoiceTitle.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    domainStart,
                    domainEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            freeDomainChoice.title = freeDomainChoiceTitle
        }

        val inputAvailabilityType = groupState.inputAvailability
        val connectState = groupState.isStoreUrlEditable
        val connectLog = state.inputs

        // Fills only the input that belongs to the current choice type and yields it as the one
        // view that stays visible below.
        val view = when (currentDomainType) {
            NameAddressState.ChoiceType.INSTANT_SITE_FREE -> {
                setTextPreservingCursor(subdomainEditText.editText, connectLog.subdomain)
                subdomainEditText.suffix = currentDomain
                subdomainEditText
            }
            NameAddressState.ChoiceType.INSTANT_SITE_CUSTOM -> {
                // NEED_UPGRADE shows the upgrade button in place of the input. Any other kind
                // shows the input, which accepts edits only when the kind is FULLY_AVAILABLE; for
                // READ_ONLY it is disabled.
                if (inputAvailabilityType != NameAddressStateKind.NEED_UPGRADE) {
                    setTextPreservingCursor(customDomainEditText, connectLog.customDomain)
                    customDomainEditText.isEnabled = inputAvailabilityType == NameAddressStateKind.FULLY_AVAILABLE
                    customDomainEditText
                } else {
                    customDomainButton
                }
            }
            NameAddressState.ChoiceType.PLATFORM_CUSTOM -> {
                setTextPreservingCursor(storeUrlEditText, connectLog.storeUrl)
                // The store URL input is editable only when isStoreUrlEditable is true.
                storeUrlEditText.isEnabled = connectState
                storeUrlEditText
            }
        }

        // Hide not needed views
        (inputViews - setOf(view)).let { invisibleViews ->
            ViewUtils.setVisibility(View.VISIBLE, view)

            invisibleViews.forEach(View::hide)
        }

        // Maps each address error to its message; None gives null, which hides the error label
        // below.
        val addressError = groupState.addressError
        val addressErrors = when (addressError) {
            NameAddressState.AddressError.AddressEmpty.Empty -> AppResources.getString(StringResources.Settings_Websites_NameAddress_Address_Empty_InputError)
            NameAddressState.AddressError.AddressEmpty.IncorrectSymbols -> AppResources.getString(StringResources.Settings_Websites_NameAddress_Address_IncorrectSymbols_InputError)
            NameAddressState.AddressError.Address.TooShort -> AppResources.getString(StringResources.Settings_Websites_NameAddress_Address_IS_TooShort_InputError)
            NameAddressState.AddressError.Address.IncorrectSymbols -> AppResources.getString(StringResources.Settings_Websites_NameAddress_Address_IS_IncorrectSymbols_InputError)
            NameAddressState.AddressError.CustomDomain.TooShort -> AppResources.getString(StringResources.Settings_Websites_NameAddress_Domain_Custom_TooShort_InputError)
            NameAddressState.AddressError.CustomDomain.IncorrectSymbols -> AppResources.getString(StringResources.Settings_Websites_NameAddress_Domain_Custom_IncorrectSymbols_InputError)
            is NameAddressState.AddressError.CustomDomain.WrongDomain -> AppResources.strings.getString(
                StringRes.site_address_footer_error_wrong_domain,
                "domain" to addressError.domain
            )
            is NameAddressState.AddressError.AlreadyTaken -> AppResources.resources.resources.getString(
                StringResources.account_settings_domain_already_taken,
                addressError.domain
            )
            NameAddressState.AddressError.None -> null
        }
        websiteAddressErrorText.setVisible(addressErrors != null)
        websiteAddressErrorText.text = addressErrors

        val connectStatus = state.connectStatus

        // NOTE: Only show connect status text if there is no address error.
        if (addressErrors == null) {
            // The status label is shown only for INSTANT_SITE_CUSTOM with a CONNECTED or PENDING
            // status. CONNECTED also gets a green check icon, while PENDING shows text only.
            val isConnectableDomain = currentDomainType == NameAddressState.ChoiceType.INSTANT_SITE_CUSTOM
            val connectDomainStatusHintRes = when (connectStatus) {
                NameAddressState.ConnectStatus.CONNECTED -> StringResources.Settings_Websites_NameAddress_Address_ConnectDomain_Status_Connected
                NameAddressState.ConnectStatus.PENDING -> StringResources.Settings_Websites_NameAddress_Address_ConnectDomain_Status_NotConfigured
                NameAddressState.ConnectStatus.NONE -> null
            }
            val connectDomainStatusIndicatorRes = when (connectStatus) {
                NameAddressState.ConnectStatus.CONNECTED -> DrawableRes.vec_check_small_green
                else -> null
            }
            val isVisible = connectDomainStatusHintRes != null && isConnectableDomain
            connectStatusText.setVisible(isVisible)

            if (isVisible) {
                connectStatusText.text = connectDomainStatusHintRes?.let { AppResources.getString(it) }
                // The icon goes in the end slot. Passing null there removes an icon left over from
                // an earlier render.
                connectStatusText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    connectDomainStatusIndicatorRes?.let {
                        ContextCompat.getDrawable(
                            requireContext(),
                            it
                        )
                    },
                    null
                )
            }
        } else {
            // Any address error hides the connect status, even for a connected custom domain.
            connectStatusText.hide()
        }

        // Show the footnote only while the address error or the connect status is shown
        val isFooterVisible = textViews.any { it.isDisplayed() }
        // isDisplayed runs after both labels were updated above, so it reflects this render. The
        // section's bottom divider is hidden while the footnote shows.
        footnoteContainer.setVisible(isFooterVisible)
        addressSection.setVisibilityBottomDivider(!isFooterVisible)

        // The free site gets three paragraphs separated by blank lines. The custom domain text
        // depends on availability and connect status, with no text when connected or read-only. A
        // platform URL gets text only while it is editable.
        addressSection.setHelperText(
            when (currentDomainType) {
                NameAddressState.ChoiceType.INSTANT_SITE_FREE ->
                    AppResources.strings.getString(
                        StringResources.Settings_Websites_NameAddress_Address_IS_SectionFooter,
                        "domainName" to if (currentDomain.startsWith('.')) currentDomain.substring(1) else currentDomain
                    ) + "\n\n" +
                        AppResources.getString(StringResources.Settings_Websites_NameAddress_Address_AcceptableCharacters_SectionFooter) + "\n\n" +
                        AppResources.getString(StringResources.Settings_Websites_NameAddress_Address_IS_TooShort_InputError)
                NameAddressState.ChoiceType.INSTANT_SITE_CUSTOM ->
                    when (inputAvailabilityType) {
                        NameAddressStateKind.FULLY_AVAILABLE ->
                            when (connectStatus) {
                                NameAddressState.ConnectStatus.NONE ->
                                    StringResources.Settings_Websites_NameAddress_Address_ConnectDomain_Available_SectionFooter
                                NameAddressState.ConnectStatus.PENDING ->
                                    StringRes.site_domain_check_hint
                                NameAddressState.ConnectStatus.CONNECTED -> null
                            }
                        NameAddressStateKind.NEED_UPGRADE ->
                            StringResources.Settings_Websites_NameAddress_Address_ConnectDomain_SectionFooter
                        NameAddressStateKind.READ_ONLY -> null
                    }?.let { AppResources.getString(it) }
                NameAddressState.ChoiceType.PLATFORM_CUSTOM ->
                    when (connectState) {
                        true -> StringResources.Settings_Websites_NameAddress_Address_KnownPlatform_SectionFooter
                        else -> null
                    }?.let { AppResources.getString(it) }
            }
        )

        // Items are replaced only when the list is non-empty; an empty list hides the section and
        // leaves the adapter's previous items in place.
        val learnMoreArticles = state.learnMoreArticles
        val isVisibleLearnMore = learnMoreArticles.isNotEmpty()

        learnMoreSection.setVisible(isVisibleLearnMore)

        if (isVisibleLearnMore) {
            adapter.setItems(learnMoreArticles)
        }
    }

    // False while the text is set from the state, so the text watchers don't dispatch it back
    @JvmField internal var isUpdatingText: Boolean = true

    /**
     * Does nothing when the text already matches, so neither the watchers nor the cursor are
     * touched.
     */
    private fun setTextPreservingCursor(editText: EditText, text: String) {
        val currentText = editText.text.toString()
        if (currentText != text) {
            // Cleared before setText because the text watchers fire during that call; without
            // this, state text would be sent back as a user edit.
            isUpdatingText = false
            val distFromSelectionEnd = currentText.length - editText.selectionEnd
            editText.setText(
                text
            )
            // Example: "my shop" with the cursor after "my" is 5 from the end; new text "my big
            // shop" (11) puts it at 6. The cursor is only moved when the result lies within the
            // text, so a result of 0..length is applied, including the end, and a result outside
            // is not.
            val newSelection = text.length - distFromSelectionEnd
            if (newSelection in 0..text.length) {
                editText.setSelection(newSelection)
            }
            // Set back only after both setText and setSelection, so later user typing is
            // dispatched again.
            isUpdatingText = true
        }
    }

    override fun onDestroyView() {
        // Sends Closed before the base class tears down the view.
        presenter.onAction(ProfileAction.Closed.INSTANCE)
        super.onDestroyView()
    }

    /**
     * A CompletedResult only gives confirm feedback. Any other result gives reject feedback,
     * closes the keyboard and shows a dialog. ApiError shows its own message, ErrorResult shows
     * the incomplete-action text, and every other result shows the network-absent text.
     */
    override fun emit(effect: RequestResult) {
        val isCompletedResult = effect is RequestResult.CompletedResult
        card.giveFeedback(
            if (isCompletedResult) {
                FeedbackEvent.CONFIRM
            } else {
                FeedbackEvent.REJECT
            }
        )
        if (!isCompletedResult) {
            val plainErrorRes = when (effect) {
                is RequestResult.ApiError -> effect.message
                is RequestResult.ErrorResult -> AppResources.getString(StringResources.incompleteAction_title)
                else -> AppResources.getString(StringResources.error_network_absent)
            }
            hideKeyboard()
            AlertDialogFactory.create(requireContext())
                .setMessage(plainErrorRes)
                .show()
        }
    }

    /**
     * Same rule as the card's back button: Idle while editing, otherwise Dismissed.
     */
    override fun onBackPressed() {
        if (card.isEditorVisible) {
            presenter.onAction(ProfileAction.Idle.INSTANCE)
        } else {
            presenter.onAction(ProfileAction.Dismissed.INSTANCE)
        }
    }

    /**
     * Calling setupLayout sends the same Idle or Dismissed action as a back press, and it reads
     * card, so bindViews must already have run.
     */
    override fun setupLayout() = onBackPressed()
}
