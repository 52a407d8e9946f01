/*
 * Shows one customer's details and lets the user edit the name, email and phone, with a
 * shipping-address section, a customer-group dropdown and an orders summary. createBinding builds
 * the binding tree from the inflated layout, and bindViews copies the needed widgets into lateinit
 * fields that every later method reads. setupListeners sends user input to small handler classes
 * that get this fragment. render redraws all widgets from each CustomerDetailsViewState,
 * handleCommand runs the one-off delete dialog and snackbar, and the toolbar and menu callbacks
 * log and then call the view model to save, cancel, share or delete.
 */
package com.ecwid.android.customers.details.view

import app.analytics.Analytics2
import app.analytics.Screen2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import bindings.ButtonsBinding
import bindings.ContentBinding
import bindings.FCustomerDetailsBinding
import app.bindings.NestedScrollBinding
import app.actions2.CustomerActionLambda
import app.order.address.CardWidgetLocator
import app.order.address.PositionListener
import app.order.address.RefreshCallbacks
import com.ecwid.android.component.ConfirmationDialogFragment
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.HorizontalSpace
import com.ecwid.android.uikit.widgets.TextViewSectionWidget
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTitleWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.button.MaterialButton
import app.di10.AppResources
import core.FeatureFlags
import core.LayoutIds
import app.di10.ViewIds
import app.format.FormatterRegistry
import app.customerdetails.CustomerTouchListener
import app.customerdetails.DeletionCancelHandler
import app.customerdetails.EditableFocusHandler
import app.customerdetails.EmailClickListener
import app.customerdetails.GroupSelectionHandler
import app.customerdetails.KeyboardDoneHandler
import app.customerdetails.ModalClickListener
import app.customerdetails.PhoneClickListener
import app.customerdetails.TemplateClickListener
import app.customer.ContactInfo
import customerstate.CustomerDetailsCommand
import app.customer.CustomerDetailsViewState
import customerstate.ErrorResultStatus
import customerstate.ShowDeleteConfirmation
import customerstate.ShowMessage
import customerviewmodel.CancelEditingTask
import app.customer2.ClearLoadingLambda
import app.customer2.ClearUpdatingLambda
import app.customer2.CustomerDetailsViewModel
import design.ColorIds
import app.address.format.AddressFormatter
import customers.CustomerGroup
import io.sentry.hints.o_2
import app.ui.window.KeyboardUtils
import kotlinx.coroutines.launch
import message.MessageSnackbar
import app.history.ScreenHistory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.AppPlurals
import resources.StringResources
import app.network2.CustomerSync
import tracking.BackPressTracker
import app.analytics4.NotificationAddressCheck
import app.views.ViewInsetsHelper
import app.views.ViewUtils

/**
 * The view model is resolved lazily with the customer id, and the card widget holder is created
 * lazily, so neither exists before first use. It implements RefreshCallbacks for the editor
 * toolbar's save and cancel, and PositionListener for the menu actions.
 */
class CustomerDetailsFragment :
    BaseMvvmFragment<CustomerDetailsViewState, CustomerDetailsCommand, CustomerDetailsViewModel, NestedScrollBinding>(),
    RefreshCallbacks, PositionListener {

    /**
     * All lateinit widget fields below are assigned only in bindViews; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var scrollView: NestedScrollView

    lateinit var nameWidget: EditTitleWidget

    lateinit var emailWidget: EditTextWidget

    lateinit var phoneWidget: EditTextWidget

    lateinit var shippingInfoWidget: TextViewSectionWidget

    lateinit var groupDropdown: DropdownWidget

    lateinit var ordersSumWidget: TextWidget

    lateinit var contentView: View

    /**
     * Each contact action has an active and an inactive container. setPhone and setEmail show
     * exactly one of each pair.
     */
    lateinit var activePhoneLayout: LinearLayout

    lateinit var inactivePhoneLayout: LinearLayout

    lateinit var activeEmailLayout: LinearLayout

    lateinit var inactiveEmailLayout: LinearLayout

    lateinit var activeSmsLayout: LinearLayout

    lateinit var inactiveSmsLayout: LinearLayout

    lateinit var ordersButton: MaterialButton

    // Views that are only shown when the customer has orders
    lateinit var ordersViews: Array<View>

    /**
     * Replaced with state.groups on each render that has a customer, so it matches the titles and
     * selected index last given to groupDropdown.
     */
    var groupOptions: List<CustomerGroup> = emptyList()

    val presenterLazy = lazy { CardWidgetLocator(this) }

    /**
     * requireArguments() throws when the fragment has no arguments. Bundle.getLong returns 0 when
     * "customer_id" is absent.
     */
    val customerIdLazy = lazy { requireArguments().getLong("customer_id") }

    /**
     * The customer id is passed to the Koin view model factory as a parameter, so reading
     * viewModel also forces customerIdLazy and needs the arguments to be set.
     */
    val viewModelLazy: Lazy<CustomerDetailsViewModel> = viewModel { parametersOf(customerIdLazy.value) }

    val navigatorLazy: Lazy<ScreenHistory> = inject()

    /**
     * Only copies references out of the binding made by createBinding. ordersSum and the orders
     * button are also collected into ordersViews so render can show or hide them together.
     */
    override fun bindViews(binding: NestedScrollBinding) {
        scrollView = binding.scrollViewNesetedContainerResend
        val content = binding.body.customerDetailsNavigationInclude
        nameWidget = content.detailsCustomerName
        emailWidget = content.detailsCustomerEmail
        phoneWidget = content.detailsCustomerPhone
        shippingInfoWidget = content.detailsShippingInfo
        groupDropdown = content.detailsCustomerGroup
        contentView = content.customerDetailsFocusHolder
        val ordersSum = content.customerDetailsOrdersSum
        ordersSumWidget = ordersSum
        val buttons = content.detailsCustomerButtonsInclude
        activeSmsLayout = buttons.layoutCustomerDetailsButtonsLayoutActiveMessageContainer
        inactiveSmsLayout = buttons.layoutCustomerDetailsButtonsLayoutInactiveMessageContainer
        activeEmailLayout = buttons.layoutCustomerDetailsButtonsLayoutActiveMailContainer
        inactiveEmailLayout = buttons.layoutCustomerDetailsButtonsLayoutInactiveMailContainer
        activePhoneLayout = buttons.layoutCustomerDetailsButtonsLayoutActivePhoneContainer
        inactivePhoneLayout = buttons.layoutCustomerDetailsButtonsLayoutInactivePhoneContainer
        val button = content.ordersButton
        ordersButton = button
        ordersViews = arrayOf<View>(button, content.ordersButtonSpace, ordersSum)
    }

    /**
     * The layout is inflated without attaching it to parent. Each required view is then looked up
     * under its expected parent: include, then navigation include, then the buttons include. A
     * null result at any step throws NullPointerException naming the missing resource.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): NestedScrollBinding {
        val view = inflater.inflate(LayoutIds.f_customer_details, parent, false)
        val includeId = ViewIds.f_customer_details_include
        val includeView = o_2.a<View>(includeId, view)
        if (includeView == null) {
            val resourceName = view.resources.getResourceName(includeId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val navigationId = ViewIds.customer_details_navigation_include
        val navigationView = o_2.a<View>(navigationId, includeView)
        if (navigationView == null) {
            val resourceName = includeView.resources.getResourceName(navigationId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // missingId always holds the id being looked up under navigationView, so the throw after
        // the run block names the view that came back null.
        var missingId = ViewIds.customer_details_focus_holder
        val focusHolder = o_2.a<View>(missingId, navigationView)
        // The labelled run block lets a failure inside the buttons branch leave the nesting and
        // reach the shared navigation-level throw below.
        run lookup@{
            if (focusHolder != null) {
                missingId = ViewIds.customer_details_orders_sum
                val ordersSum = o_2.a(missingId, navigationView) as TextWidget?
                if (ordersSum != null) {
                    missingId = ViewIds.details_customer_buttons_include
                    val buttonsView = o_2.a<View>(missingId, navigationView)
                    if (buttonsView != null) {
                        // buttonId tracks the buttons-include lookups separately, because those
                        // failures are reported through buttonsView's resources rather than
                        // navigationView's.
                        var buttonId = ViewIds.layout_customer_details_buttons_layout_active_mail_container
                        val activeMail = o_2.a(buttonId, buttonsView) as LinearLayout?
                        if (activeMail != null) {
                            buttonId = ViewIds.layout_customer_details_buttons_layout_active_message_container
                            val activeMessage = o_2.a(buttonId, buttonsView) as LinearLayout?
                            if (activeMessage != null) {
                                buttonId = ViewIds.layout_customer_details_buttons_layout_active_phone_container
                                val activePhone = o_2.a(buttonId, buttonsView) as LinearLayout?
                                if (activePhone != null) {
                                    buttonId = ViewIds.layout_customer_details_buttons_layout_inactive_mail_container
                                    val inactiveMail = o_2.a(buttonId, buttonsView) as LinearLayout?
                                    if (inactiveMail != null) {
                                        buttonId = ViewIds.layout_customer_details_buttons_layout_inactive_message_container
                                        val inactiveMessage = o_2.a(buttonId, buttonsView) as LinearLayout?
                                        if (inactiveMessage != null) {
                                            buttonId = ViewIds.layout_customer_details_buttons_layout_inactive_phone_container
                                            val inactivePhone = o_2.a(buttonId, buttonsView) as LinearLayout?
                                            if (inactivePhone != null) {
                                                // Casting buttonsView to LinearLayout throws
                                                // ClassCastException if the include's root is any
                                                // other view type; the same holds for the
                                                // navigation, include and root casts below.
                                                val buttons = ButtonsBinding(
                                                    buttonsView as LinearLayout, activeMail, activeMessage,
                                                    activePhone, inactiveMail, inactiveMessage, inactivePhone
                                                )
                                                missingId = ViewIds.details_customer_email
                                                val email = o_2.a(missingId, navigationView) as EditTextWidget?
                                                if (email != null) {
                                                    missingId = ViewIds.details_customer_group
                                                    val group = o_2.a(missingId, navigationView) as DropdownWidget?
                                                    if (group != null) {
                                                        missingId = ViewIds.details_customer_name
                                                        val name = o_2.a(missingId, navigationView) as EditTitleWidget?
                                                        if (name != null) {
                                                            missingId = ViewIds.details_customer_phone
                                                            val phone = o_2.a(missingId, navigationView) as EditTextWidget?
                                                            if (phone != null) {
                                                                missingId = ViewIds.details_shipping_info
                                                                val shippingInfo =
                                                                    o_2.a(missingId, navigationView) as TextViewSectionWidget?
                                                                if (shippingInfo != null) {
                                                                    missingId = ViewIds.orders_button
                                                                    val button = o_2.a(missingId, navigationView) as MaterialButton?
                                                                    if (button != null) {
                                                                        missingId = ViewIds.orders_button_space
                                                                        val space = o_2.a(missingId, navigationView) as HorizontalSpace?
                                                                        if (space != null) {
                                                                            val details = FCustomerDetailsBinding(
                                                                                navigationView as LinearLayout,
                                                                                focusHolder, ordersSum, buttons, email, group,
                                                                                name, phone, shippingInfo, button, space
                                                                            )
                                                                            val content = ContentBinding(includeView as LinearLayout, details)
                                                                            // The root NestedScrollView is passed twice, once as
                                                                            // the binding root and once as the scroll container
                                                                            // that bindViews reads.
                                                                            val rootView = view as NestedScrollView
                                                                            return NestedScrollBinding(rootView, content, rootView)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when a navigation-level view after the
                                                // buttons include is missing. For example, a missing
                                                // orders_button leaves missingId at orders_button,
                                                // and the throw below reports that id.
                                                return@lookup
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the six button containers is missing. For
                        // example, a missing inactive phone container reports
                        // layout_customer_details_buttons_layout_inactive_phone_container.
                        val resourceName = buttonsView.resources.getResourceName(buttonId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            }
        }
        val resourceName = navigationView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * One handler instance is made for each listener slot, and each is handed this fragment. The
     * three edit widgets share the same kind of focus and editor-action handlers.
     */
    override fun setupListeners(binding: NestedScrollBinding) {
        activePhoneLayout.setOnClickListener(PhoneClickListener(this))
        activeEmailLayout.setOnClickListener(EmailClickListener(this))
        activeSmsLayout.setOnClickListener(TemplateClickListener(this, 0))
        groupDropdown.setOnTouchListener(CustomerTouchListener(this))
        groupDropdown.selectionListener = GroupSelectionHandler(this)
        val editWidgets = arrayOf<EditWidget>(nameWidget, emailWidget, phoneWidget)
        for (editWidget in editWidgets) {
            editWidget.setFocusGainListener(EditableFocusHandler(this))
            editWidget.setOnEditorActionListener(KeyboardDoneHandler(this))
        }
        ordersButton.setOnClickListener(ModalClickListener(this))
    }

    /**
     * The group dropdown is hidden whenever the customer-groups feature flag is off, whatever
     * render later puts in it.
     */
    override fun setupViews(savedInstanceState: Bundle?, binding: NestedScrollBinding) {
        ViewUtils.setVisible(groupDropdown, FeatureFlags.customerGroupsEnabled.get())
        ViewInsetsHelper.applyBottomPadding(scrollView)
    }

    /**
     * Commands are one-off events, unlike render state. Any other command type is ignored.
     */
    override fun handleCommand(command: CustomerDetailsCommand) {
        if (command == ShowDeleteConfirmation) {
            // With no fragment manager the delete confirmation is skipped without any message.
            val manager = fragmentManager
            if (manager != null) {
                val dialog = ConfirmationDialogFragment.newInstance(
                    StringResources.customer_dialog_delete_confirmation, null, null,
                    StringResources.menu_delete, StringResources.menu_cancel, ColorIds.u2_red, null
                )
                // Deletion only proceeds from the dialog's confirm button. Dismissing it goes to
                // DeletionCancelHandler instead.
                dialog.confirmAction = { CustomerActionLambda(2, this).invoke() }
                dialog.dismissAction = DeletionCancelHandler(this)
                dialog.show(manager, "confirmation_dialog_fragment")
            }
        } else if (command is ShowMessage) {
            // view is null when the fragment has no view, and then the message is dropped.
            val rootView = view
            if (rootView != null) {
                MessageSnackbar.show(rootView, command.message)
            }
        }
    }

    /**
     * Customer fields are written only when the state carries a customer, while loading, edit
     * mode, email error and orders are redrawn on every call. The card title is first set to the
     * raw name and then again through setName with the trimmed or empty value.
     */
    override fun render(state: CustomerDetailsViewState) {
        val customer = state.customer
        if (customer != null) {
            val cardWidget = getCardHolder().getCardWidget()
            var name: String? = customer.name
            cardWidget?.setTitle(name)
            // A blank name becomes null and then "", so for example "   " shows an empty name
            // field.
            if (name == null || name.isBlank()) {
                name = null
            }
            setName((name ?: "").trim())
            var email: String? = customer.email
            // An email that fails NotificationAddressCheck is shown as an empty field, and
            // setEmail then shows the inactive email container.
            if (!NotificationAddressCheck.isNotificationAddress(email)) {
                email = null
            }
            setEmail((email ?: "").trim())
            var phone: String? = customer.primaryEmail()
            if (phone == null || phone.isBlank()) {
                phone = null
            }
            setPhone((phone ?: "").trim())
            // Only the last shipping address is shown. With an empty list the section is hidden
            // and its text is left as it was.
            val shippingInfo = customer.shippingAddresses.lastOrNull()
            ViewUtils.setVisible(shippingInfoWidget, shippingInfo != null)
            if (shippingInfo != null) {
                shippingInfoWidget.setText(
                    AddressFormatter.formatPersonInfo(shippingInfo, AddressFormatter.LineStyle.MULTILINE)
                )
            }
            // indexOfFirst gives -1 when no group has the customer's group id, and that -1 is
            // passed to setSelected unchanged.
            val customerGroupId = customer.group.id
            val groups = state.groups
            groupOptions = groups
            val groupTitles = groups.map { it.displayName }
            val selectedGroupIndex = groups.indexOfFirst { it.id == customerGroupId }
            groupDropdown.setMenuTitles(groupTitles)
            groupDropdown.setSelected(selectedGroupIndex)
        }
        if (state.isLoading) {
            getCardHolder().getCardWidget()?.showHorizontalProgressBar()
        } else {
            getCardHolder().getCardWidget()?.hideHorizontalProgressBar()
        }
        // When edit mode is off, the current field text is passed back through the setters. This
        // trims it and brings the action-button visibility in line with it. The keyboard is then
        // hidden.
        if (state.isEditMode) {
            getCardHolder().getCardWidget()?.showEditor()
        } else {
            getCardHolder().getCardWidget()?.hideEditor()
            setName(nameWidget.getText().trim().toString())
            setEmail(emailWidget.getText().trim().toString())
            setPhone(phoneWidget.getText().trim().toString())
            KeyboardUtils.hideKeyboard(requireActivity())
            z0_2.a(requireActivity())
        }
        // The when covers the three ErrorResultStatus values. OK passes null, which clears any
        // shown error.
        val errorMessage = when (state.emailState) {
            ErrorResultStatus.INVALID_FORMAT -> getString(StringResources.customer_details_invalid_email)
            ErrorResultStatus.ALREADY_IN_USE -> getString(StringResources.customer_details_email_already_used)
            ErrorResultStatus.OK -> null
        }
        emailWidget.setError(errorMessage)
        val resourceProvider = AppResources.resourceProvider
        val ordersCount = state.ordersCount
        // Format arguments in order: the pluralised count, the currency-formatted sum, and an
        // empty string. For example, with 3 orders the plural form for 3 is chosen.
        val ordersInfo = resourceProvider.context.getString(
            StringResources.customer_details_orders_info,
            resourceProvider.getQuantityString(AppPlurals.customer_details_orders_plurals, ordersCount),
            FormatterRegistry.currencyFormatter.apply(state.ordersSum),
            ""
        )
        ordersSumWidget.setText(ordersInfo)
        // The orders button, its spacer and the summary are shown only when the count is above
        // zero. At zero all three are hidden, even though the summary text was just set.
        if (ordersCount > 0) {
            for (view in ordersViews) {
                ViewUtils.setVisibility(0, view)
            }
        } else {
            for (view in ordersViews) {
                ViewUtils.hide(view)
            }
        }
    }

    /**
     * Only the share and delete menu ids are handled. Any other action id does nothing.
     */
    override fun handlePositionChanged(actionId: Int) {
        if (actionId == ViewIds.menu_customer_details_item_sharing) {
            val viewModel = this.viewModel
            viewModel.logger.log("onShareClick")
            Analytics2.trackEvent("share_button_tapped", "screen_name" to Screen2.CUSTOMER_DETAILS.screenName)
            // Sharing needs a loaded customer. When getCustomer() returns null, only the log line
            // and the analytics event happen.
            val customer = viewModel.getCustomer()
            if (customer != null) {
                CustomerSync.shareCustomerVcard(customer)
            }
        } else if (actionId == ViewIds.menu_customer_details_item_delete) {
            val viewModel = this.viewModel
            viewModel.logger.log("onDeleteClick")
            // Edit mode closes, then the deletion waits for the user's confirmation (handleCommand).
            viewModel.updateState(ClearLoadingLambda)
            viewModel.postCommand(ShowDeleteConfirmation)
        }
    }

    /**
     * Values are trimmed and passed in name, email, phone order. This is the data sent on save.
     */
    fun readFormData(): ContactInfo {
        return ContactInfo(
            nameWidget.getText().trim().toString(),
            emailWidget.getText().trim().toString(),
            phoneWidget.getText().trim().toString()
        )
    }

    /**
     * The CardWidgetLocator is created on first call and reused. Its card widget may be null, so
     * callers use ?. on it.
     */
    fun getCardHolder(): CardWidgetLocator {
        return presenterLazy.value
    }

    override val viewModel: CustomerDetailsViewModel
        get() = viewModelLazy.value

    /**
     * setText is skipped when the field already holds the same text. The email action container is
     * active only for an address that passes NotificationAddressCheck; an empty string is passed
     * through the same check.
     */
    fun setEmail(email: String) {
        if (emailWidget.getText() != email) {
            emailWidget.setText(email)
        }
        val isNotificationAddress = NotificationAddressCheck.isNotificationAddress(email)
        ViewUtils.setVisible(activeEmailLayout, isNotificationAddress)
        ViewUtils.setVisible(inactiveEmailLayout, !isNotificationAddress)
    }

    /**
     * Keeps the card title in step with the name field. This runs on every call, even when the
     * field text is unchanged.
     */
    fun setName(name: String) {
        if (nameWidget.getText() != name) {
            nameWidget.setText(name)
        }
        getCardHolder().getCardWidget()?.setTitle(name)
    }

    /**
     * A blank phone turns both the call and the SMS containers to their inactive versions, and any
     * non-blank phone turns both to active.
     */
    fun setPhone(phone: String) {
        if (phoneWidget.getText() != phone) {
            phoneWidget.setText(phone)
        }
        val cut = phone.isBlank()
        ViewUtils.setVisible(activePhoneLayout, !cut)
        ViewUtils.setVisible(inactivePhoneLayout, cut)
        ViewUtils.setVisible(activeSmsLayout, !cut)
        ViewUtils.setVisible(inactiveSmsLayout, cut)
    }

    /**
     * Despite its name, this saves: the form is read before state changes, ClearUpdatingLambda is
     * applied, and then the trimmed fields are sent to saveCustomerChanges2.
     */
    override fun handleRefreshStarted() {
        val viewModel = this.viewModel
        val formData = readFormData()
        viewModel.logger.log("editorToolbarSaveButtonClicked")
        viewModel.updateState(ClearUpdatingLambda)
        viewModel.saveCustomerChanges2(formData)
    }

    /**
     * Despite its name, this cancels editing: clearEditing runs first, and then CancelEditingTask
     * runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    override fun handleRefreshCompleted() {
        val viewModel = this.viewModel
        viewModel.logger.log("editorToolbarCancelButtonClicked")
        viewModel.clearEditing()
        viewModel.viewModelScope.launch(block = CancelEditingTask(viewModel, null))
    }

    /**
     * Despite its name, this handles back navigation: the screen is popped from ScreenHistory
     * first, then the click is logged and the back press is reported to BackPressTracker.
     */
    override fun setupLayout() {
        navigatorLazy.value.pop()
        val viewModel = this.viewModel
        viewModel.logger.log("onNavigationBackClick")
        BackPressTracker.onBackPressed()
    }
}
