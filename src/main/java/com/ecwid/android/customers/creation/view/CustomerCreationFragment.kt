/*
 * Shows a card form for entering a new customer's name, email and phone. createBinding inflates
 * the layout and looks up the required views, and initViews copies them into lateinit fields.
 * onStateRestored then reads those fields to wire listeners and subscriptions. onStartLegacy gives
 * the presenter this fragment, the mode and the request tag before passing it on, and onStopLegacy
 * detaches it. Each text change in the three fields is combined into a NewCustomerData value for
 * the validation consumer, and onDestroy disposes both subscriptions.
 */
package com.ecwid.android.customers.creation.view

import app.ui.actions.CustomerCreationSubmitAction
import app.ui.actions.FragmentCallAction
import app.ui.actions.FragmentFocusAction
import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.api.AnalyticsTracker
import arguments.ArgumentProperty
import arguments.EnumArgumentDelegate
import arguments.EnumArgument
import bindings.CustomerCreationBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTitleWidget
import com.google.android.material.button.MaterialButton
import customercreation.CreationMode as CustomerCreationMode
import customercreation.CustomerCreationPresenter
import android.view.inputmethod.EditorInfo
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.sentry.hints.o_2
import res.LayoutIds
import res.MenuIds
import app.di10.ViewIds
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.OrdersListView

class CustomerCreationFragment :
    BaseViewBindingFragmentTemplate<CustomerCreationBinding>(), OrdersListView {

    /**
     * These are kept so that onDestroy can dispose them. They stay null if onStateRestored never
     * ran.
     */
    private var validationDisposable: Disposable? = null

    private var actionDisposable: Disposable? = null

    // views
    lateinit var nameWidget: EditTitleWidget
    lateinit var emailWidget: EditTextWidget
    lateinit var phoneWidget: EditTextWidget

    lateinit var addButton: MaterialButton

    lateinit var cardWidget: CardWidget

    /**
     * Defaults to CREATE when no "mode" argument is given. A given value is parsed with the enum's
     * valueOf.
     */
    private val argumentMode by EnumArgument(
        key = "mode",
        default = CustomerCreationMode.CREATE,
        parse = CustomerCreationMode::valueOf
    )

    private val argumentRequestTag by ArgumentProperty<String>(key = "request_tag")
    val sourceScreenArgument by EnumArgumentDelegate("source_analytics_screen", parser = AnalyticsScreen::valueOf)

    @JvmField
    val logger = sn0.c_2.c("CustomerCreationFragment")

    val presenter: CustomerCreationPresenter =
        CustomerCreationPresenter()

    /**
     * The presenter's fields are set before it is passed on, so it already has the fragment, the
     * mode and the tag.
     */
    override fun onStartLegacy() {
        presenter.fragment = this
        presenter.creationMode = argumentMode
        presenter.source = argumentRequestTag

        um0.c_2.b().j(presenter)
    }

    override fun setAddButtonState(event: FeedbackEvent) {
        ButtonBinder.bind(addButton, event)
    }

    override fun onStopLegacy() {
        presenter.onDetach()
    }

    /**
     * This must run before onStateRestored, because reading an unset lateinit field throws
     * UninitializedPropertyAccessException.
     */
    override fun initViews(binding: CustomerCreationBinding) {
        nameWidget = binding.nameWidget
        emailWidget = binding.emailWidget
        phoneWidget = binding.phoneWidget
        addButton = binding.addButton
        cardWidget = binding.cardWidget
    }

    override fun onStateRestored(binding: CustomerCreationBinding) {
        nameWidget.hideKeyboard()

        cardWidget.setOnBackClickListener(FragmentCallAction(this, 0))
        cardWidget.setOnEditorCancelClickListener(FragmentFocusAction(this, 0))
        cardWidget.setOnEditorDoneClickListener(CustomerCreationSubmitAction(this))

        // combineLatest emits only after each of the three text observables has emitted at least
        // once. From then on it emits on every change, carrying the latest values of all three
        // fields.
        validationDisposable = Observable.combineLatest(
            nameWidget.getTextChangeObservable(),
            emailWidget.getTextChangeObservable(),
            phoneWidget.getTextChangeObservable(),
            Function3 { name: String, email: String, phone: String -> NewCustomerData(name, email, phone) }
        ).subscribe(CustomerCreationValidationConsumer<NewCustomerData>(this))

        // Only the Done action of the phone field submits, as the editor's Done does (only while the
        // add button is enabled).
        actionDisposable = phoneWidget
            .getEditorActionsObservable()
            .filter { it == EditorInfo.IME_ACTION_DONE }
            .subscribe { CustomerCreationSubmitAction(this).invoke() }

        // There are three ways to submit: the card's Done, the keyboard's Done on the phone field,
        // and this button. Each one creates a new CustomerCreationSubmitAction.
        addButton.setOnClickListener { CustomerCreationSubmitAction(this).invoke() }
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: CustomerCreationBinding) {
        cardWidget.showEditor()
        cardWidget.setupNavigationMenu(MenuIds.menu_value_saving, ViewIds.menu_progress_bar_loading)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CustomerCreationBinding {

        val view = inflater.inflate(LayoutIds.f_customer_creation, container, false)

        // index always holds the id of the latest lookup. When a lookup yields null, the chain
        // stops and the exception below names that id.
        var index = ViewIds.customer_creation_add_button
        val addButton = o_2.a(index, view) as MaterialButton?
        if (addButton != null) {
            // the root view of the layout is the card itself
            val cardWidget = view as CardWidget
            index = ViewIds.customer_creation_email
            val emailWidget = o_2.a(index, view) as EditTextWidget?
            if (emailWidget != null) {
                index = ViewIds.customer_creation_name
                val nameWidget = o_2.a(index, view) as EditTitleWidget?
                if (nameWidget != null) {
                    index = ViewIds.customer_creation_phone
                    val phoneWidget = o_2.a(index, view) as EditTextWidget?
                    if (phoneWidget != null) {
                        // The root card is passed twice, because the layout's root view is also
                        // the card widget.
                        return CustomerCreationBinding(
                            cardWidget,
                            addButton,
                            cardWidget,
                            emailWidget,
                            nameWidget,
                            phoneWidget
                        )
                    }
                }
            }
        }

        val missingId = view.resources.getResourceName(index)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun setupLayout() {
        AnalyticsTracker.trackScreen()
    }

    /**
     * Subscriptions are disposed before super.onDestroy. The safe calls cover the case where
     * onStateRestored never set them.
     */
    override fun onDestroy() {
        validationDisposable?.dispose()
        actionDisposable?.dispose()

        super.onDestroy()
    }

    companion object {

    }

    /**
     * Holds one combined snapshot of the three fields' latest text for validation.
     */
    data class NewCustomerData(
        val name: String,
        val email: String,
        val phone: String,
    )
}
