/*
 * A screen that shows one discount coupon and lets the user edit it, acting as the view that
 * DiscountCouponDetailsPresenter drives. onCreate builds the presenter from the "coupon_id"
 * argument. initViews looks up the widgets, and setupContent fills the status and type menus.
 * onStateRestored hooks user input to small action objects and presenter listeners. onStartLegacy
 * attaches the presenter, registers it and its mediators on EventBus, and launches loadCoupon; the
 * presenter then calls back showCoupon, setStatus and the date setters. Widget fields are
 * lateinit, so initViews must run before any method that touches them.
 */
package com.ecwid.android.melmevel.details.view

import adapters.DateListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.bootstrap.SdkBootstrap
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.melmevel.details.view.components.CouponLimitsView
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment
import com.ecwid.android.ui.skeleton.fragment.BaseFragmentTemplate
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTitleWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.snackbar.Snackbar
import app.di10.AppResources
import core.FeatureFlags
import core.LayoutIds
import app.di10.ViewIds
import app.coupon.details.CouponAmountChangeAction
import app.coupon.details.CouponAmountResetAction
import app.coupon.details.CouponCodeTextWatcher
import app.coupon.details.CouponCustomersClickListener
import app.coupon.details.CouponDetailsView
import app.coupon.details.CouponFragmentClickListener
import app.coupon.details.CouponKeyResetAction
import app.coupon.details.CouponLimitsFirstListener
import app.coupon.details.CouponLimitsSecondListener
import app.coupon.details.CouponPriceVisibilityAction
import app.coupon.details.CouponRefreshAction
import app.coupon.details.CouponRefreshAltAction
import app.coupon.details.CouponResetAction
import app.coupon.details.CouponStatusAction
import app.coupon.details.CouponTypeAction
import app.coupon.details.CouponValueTypeAction
import app.coupon.details.CurrentDateReporter
import app.melmevel.form.CouponStatusList
import app.melmevel.details.DiscountCouponDetailsPresenter
import app.melmevel.details.ViewRefreshLambda
import app.coupons.callbacks.PromotionsSettingsState
import org.greenrobot.eventbus.EventBus
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.format.FormatterRegistry
import app.transition2.FragmentUtils
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import app.productoptions.view.OptionActionClickListener
import source.ArgsSource
import app.reports6.ReportsArgs
import app.reports6.ReportsViewModelProvider
import strings.StringResources
import app.views.ViewUtils
import app.cardwidget.LongClickListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * Implements CouponDetailsView by filling widgets from a DiscountCoupon and opening the date
 * pickers. The inner FormReader turns the edited widgets back into a PromotionsSettingsState.
 */
class DiscountCouponDetailsFragment : BaseFragmentTemplate(), CouponDetailsView {

    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: DiscountCouponDetailsPresenter

    /**
     * All widget fields are set together in initViews and stay unset if the view is null at that
     * point.
     */
    lateinit var couponView: ViewGroup
    lateinit var couponCodeWidget: EditTitleWidget
    lateinit var discountTypeDropdown: DropdownWidget
    lateinit var discountValueWidget: DecimalEditTextWidget
    lateinit var discountModifierDropdown: DropdownWidget
    lateinit var discountValueContainer: LinearLayout
    lateinit var privateNoteContainer: View
    lateinit var privateNoteWidget: TextWidget
    lateinit var statusDropdown: DropdownWidget
    lateinit var startDateSection: DropdownWidget
    lateinit var endDateSection: DropdownWidget
    lateinit var limitsView: CouponLimitsView
    lateinit var cardWidget: CardWidget

    @JvmField
    val formReader: FormReader = FormReader()
    /**
     * These three inner classes declare no members, so the getters below only hand out fixed
     * instances tied to this fragment.
     */
    val fieldBinder: FieldBinder = FieldBinder()
    val limitsHandler: LimitsHandler = LimitsHandler()
    val sectionHandler: SectionHandler = SectionHandler()

    /**
     * Each state getter returns the same field instance on every call, never a new object.
     */
    override fun getTypeState(): FieldBinder = fieldBinder

    override fun getValueTypeState(): FormReader = formReader

    override fun getLimitsState(): LimitsHandler = limitsHandler

    override fun getAmountState(): SectionHandler = sectionHandler

    override fun getLayoutResId() = LayoutIds.f_discount_coupon_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws NullPointerException when the fragment has no arguments bundle; a
        // bundle without "coupon_id" yields -1L, which goes to the presenter unchanged.
        val couponId = arguments!!.getLong("coupon_id", -1L)
        presenter = DiscountCouponDetailsPresenter(couponId)
    }

    override fun setSortOrder(event: FeedbackEvent) {
        // Passes the feedback event to ButtonBinder together with the coupon root view;
        // clearSelection and dismiss send FeedbackEvent.REJECT through here before their snackbar.
        ButtonBinder.perform(couponView, event)
    }

    override fun initViews() {
        // Returns early without assigning anything when the view is null, so later widget access
        // would throw.
        val view: View = getView() ?: return
        couponView = view.findViewById(ViewIds.coupon_view)
        couponCodeWidget = view.findViewById(ViewIds.coupon_code)
        discountTypeDropdown = view.findViewById(
            ViewIds.fragment_discount_coupon_dropdown_widget_discount_type
        )
        discountValueWidget = view.findViewById(
            ViewIds.fragment_discount_coupon_decimal_edit_text_widget_discount_value
        )
        discountModifierDropdown = view.findViewById(
            ViewIds.fragment_discount_coupon_dropdown_widget_discount_modifier
        )
        discountValueContainer = view.findViewById(
            ViewIds.fragment_discount_coupon_linear_layout_discount_value_container
        )
        privateNoteContainer = view.findViewById(ViewIds.discount_coupon_private_note_container)
        privateNoteWidget = view.findViewById(ViewIds.coupon_private_note)
        statusDropdown = view.findViewById(ViewIds.coupon_status)
        startDateSection = view.findViewById(ViewIds.coupon_start_date_section)
        endDateSection = view.findViewById(ViewIds.coupon_end_date_section)
        limitsView = view.findViewById(ViewIds.limits_settings_section)

        cardWidget = view.findViewById(ViewIds.card_widget)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Starts with the progress indicator hidden; showLoading turns it back on.
        cardWidget.setProgressVisibility(false)
        // setStatus selects by position in CouponStatusList.statuses, so that list's order has to
        // line up with the items built here.
        statusDropdown.setMenuItemsWithColors(
            CouponStatusList.getStatusItems(),
            CouponStatusList.statusColors
        )
        // Each entry of discountTypeLabels is a pair of a type group and a string resource id.
        // Only the ids become titles here, while showCoupon and readFormValues use the same
        // positions to match groups, so menu index and list index must agree.
        discountTypeDropdown.setMenuTitles(
            CouponStatusList.discountTypeLabels.map { AppResources.context.getString(it.second) }
        )
    }

    override fun showLoading() = cardWidget.setProgressVisibility(true)

    override fun showError() = cardWidget.hideEditor()

    override fun refresh() = cardWidget.showEditor()

    override fun showCoupon(coupon: DiscountCoupon) {
        // The status is applied first, which may disable the status dropdown for expired coupons.
        setStatus(coupon.status)
        couponCodeWidget.editTextField.setText(coupon.uniqueCouponCode)
        privateNoteWidget.setText(coupon.name.orEmpty())

        val discountType = coupon.discountType
        val isAbsolute = discountType.isAbsolute
        // The modifier titles are set before setAbsolute so that its index 0 (absolute) or 1
        // (percent) refers to these titles.
        this.discountModifierDropdown.setMenuTitles(CouponStatusList.discountModifierTitles)
        formReader.setAbsolute(isAbsolute)

        // indexOfFirst gives -1 when no label group contains the coupon's type; that -1 is passed
        // to setSelected unchanged.
        val typeIndex = CouponStatusList.discountTypeLabels.indexOfFirst { (types, _) ->
            types.contains(discountType)
        }
        this.discountTypeDropdown.setSelected(typeIndex)

        // The widget holds a Double; readFormValues turns it back into a BigDecimal rounded
        // HALF_UP to two places, so 12.345 comes back as 12.35.
        this.discountValueWidget.setValue(coupon.discount.toDouble())
        // The value row is shown only for types whose withDiscount is true.
        ViewUtils.setVisible(discountValueContainer, discountType.withDiscount)

        setStartDate(coupon.launchDate)
        setEndDate(coupon.expirationDate)

        // Catalog limits are turned off for SHIPPING coupons and on for every other type.
        limitsView.catalogLimitsView.isEnabled = discountType != DiscountCoupon.DiscountType.SHIPPING

        with(coupon.limitations) {
            // Only the sizes of the product and category id lists are shown, e.g. three product
            // ids give a count of 3.
            limitsView.catalogLimitsView.productsCount = productIds.size
            limitsView.catalogLimitsView.categoriesCount = categoryIds.size
        }

        limitsView.setUsesLimit(coupon.usesLimit)
        limitsView.setCustomerType(coupon.customerType)
        limitsView.minSubtotal = coupon.minSubtotal
    }

    /**
     * The date goes straight to the formatter, even when null; setEndDate instead shows the
     * "coupon deactivated" text for a null date.
     */
    override fun setStartDate(date: Date?) =
        startDateSection.setText(FormatterRegistry.orderDateFormatter.formatDate(date))

    override fun setEndDate(date: Date?) {
        endDateSection.setText(
            date?.let { FormatterRegistry.orderDateFormatter.formatDate(it) }
                ?: AppResources.context.getString(StringResources.coupon_deactivated)
        )
    }

    override fun setStatus(status: DiscountCoupon.CouponStatus) {
        val statuses = CouponStatusList.statuses
        // An EXPIRED coupon gets a disabled dropdown showing fixed text rather than a selected
        // item. Any other status selects its index in statuses, which is -1 if the status is not
        // in that list.
        val disabled = status == DiscountCoupon.CouponStatus.EXPIRED

        statusDropdown.isEnabled = !disabled
        when {
            disabled -> statusDropdown.setText(StringResources.coupon_status_expired)
            else -> statusDropdown.setSelected(statuses.indexOf(status))
        }
    }

    override fun clearSelection() {
        // Reports a duplicate coupon code: REJECT feedback on the root view, then a long snackbar.
        setSortOrder(FeedbackEvent.REJECT)
        Snackbar.make(
            couponView,
            couponView.resources.getText(StringResources.coupon_code_already_exists_error),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun dismiss() {
        // Same pattern as clearSelection, with the no-network message.
        setSortOrder(FeedbackEvent.REJECT)
        Snackbar.make(
            couponView,
            couponView.resources.getText(StringResources.error_network_absent),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun dispose() {
        // Hides the editor and the keyboard of the focused view, then passes the activity to
        // z0_2.a; requireActivity throws IllegalStateException if the fragment is detached.
        showError()
        KeyboardUtils.hideKeyboard(requireActivity().currentFocus)
        z0_2.a(requireActivity())
    }

    override fun showDateRange(date: Date?, maxDate: Date?) {
        ReportsViewModelProvider.getReportsViewModel(
            requireActivity(),
            ReportsArgs(ArgsSource())
        )
        // The neutral button reads "today" here. The id is put in the bundle only when it is not
        // -1, and each date is stored as epoch milliseconds only when non-null, so a null date
        // leaves its key absent.
        val neutralTextId = StringResources.dashboard_period_today
        ReportsDatePickerDialogFragment().apply {
            arguments = Bundle().apply {
                if (neutralTextId != -1) {
                    putInt("neutral_text_id", neutralTextId)
                }
                date?.let(Date::getTime)?.let {
                    putLong("date", it)
                }
                maxDate?.let(Date::getTime)?.let {
                    putLong("max_date", it)
                }
            }
            // Picked dates go to presenter.startDateListener, and the neutral action reports
            // through CurrentDateReporter bound to this fragment.
            dateListener = presenter.startDateListener
            dateSource = CurrentDateReporter(this@DiscountCouponDetailsFragment)
        }.show(childFragmentManager, "start_date_picker_dialog")
    }

    override fun setDateRange(date: Date?, minDate: Date?) {
        ReportsViewModelProvider.getReportsViewModel(
            requireActivity(),
            ReportsArgs(ArgsSource())
        )
        // For the end date the neutral button reads "clear", and min_date rather than max_date
        // bounds the choice.
        val neutralTextId = StringResources.menu_clear
        ReportsDatePickerDialogFragment().apply {
            arguments = Bundle().apply {
                if (neutralTextId != -1) {
                    putInt("neutral_text_id", neutralTextId)
                }
                date?.let(Date::getTime)?.let {
                    putLong("date", it)
                }
                minDate?.let(Date::getTime)?.let {
                    putLong("min_date", it)
                }
            }
            // Shares bindEndDatePicker with the restore path so that new and restored end pickers
            // get the same callbacks.
            bindEndDatePicker(this)
        }.show(childFragmentManager, "end_date_picker_dialog")
    }

    // Wires the end date picker's callbacks to the presenter.
    fun bindEndDatePicker(fragment: ReportsDatePickerDialogFragment?) {
        fragment?.apply {
            // A null fragment skips binding. Picks go to presenter.dateListener through a
            // DateListenerAdapter.
            dateListener = DateListenerAdapter(presenter.dateListener)
            // The picker's neutral button clears the end date.
            dateSource = object : LongClickListener {
                override fun reportCurrentDate() = presenter.dateListener.onDateCleared()
            }
        }
    }

    override fun onStateRestored() {
        // Each listener builds a new action object with this fragment on every event, so no action
        // state lasts between events.
        couponCodeWidget.setOnEditorActionListener { actionId, event -> CouponKeyResetAction(this).invoke(actionId, event) }
        couponCodeWidget.editTextField.addTextChangedListener(CouponCodeTextWatcher(this))
        privateNoteContainer.setOnClickListener(CouponFragmentClickListener(this, 0))
        statusDropdown.selectionListener = { CouponStatusAction(this).invoke(it) }
        cardWidget.setOnBackClickListener { CouponRefreshAction(this).invoke() }
        cardWidget.setOnEditorCancelClickListener { CouponRefreshAltAction(this).invoke() }
        cardWidget.setOnEditorDoneClickListener { CouponResetAction(this).invoke() }
        // The start date picker may not go past the end date, nor the end date picker before the start date.
        startDateSection.setOnClickListener {
            // Does nothing until the presenter holds a coupon, since a null coupon skips the let
            // block.
            presenter.couponState.coupon?.let { showDateRange(it.launchDate, it.expirationDate) }
        }
        endDateSection.setOnClickListener {
            presenter.couponState.coupon?.let { setDateRange(it.expirationDate, it.launchDate) }
        }
        // Uses limit and customer type selections both feed the same presenter.limitsListener,
        // through different wrappers.
        limitsView.usesLimitSelectionListener = CouponLimitsFirstListener(presenter.limitsListener)
        limitsView.customerTypeSelectionListener = CouponLimitsSecondListener(presenter.limitsListener)
        limitsView.minSubtotalDoneClickListener = { CouponAmountResetAction(this).invoke(it) }
        // The type and modifier actions receive formReader rather than the fragment, so they work
        // through its widgets.
        discountTypeDropdown.selectionListener = { CouponTypeAction(formReader).invoke(it) }
        discountModifierDropdown.selectionListener = { CouponValueTypeAction(formReader).invoke(it) }
        limitsView.minSubtotalChangeListener = { CouponAmountChangeAction(this).invoke(it) }
        // Products and categories clicks use separate listener classes, the first with the
        // fragment and the number 1.
        limitsView.catalogLimitsView.productsClickListener = OptionActionClickListener(this, 1)
        limitsView.catalogLimitsView.categoriesClickListener = CouponCustomersClickListener(this)
        discountValueWidget.setValueChangedListener { CouponPriceVisibilityAction(this).invoke(it) }

        // Date pickers restored by the fragment manager need their callbacks again.
        (FragmentUtils.findFragment(childFragmentManager, "start_date_picker_dialog") as ReportsDatePickerDialogFragment?)?.apply {
            dateListener = presenter.startDateListener
            dateSource = CurrentDateReporter(this@DiscountCouponDetailsFragment)
        }
        bindEndDatePicker(
            FragmentUtils.findFragment(childFragmentManager, "end_date_picker_dialog") as ReportsDatePickerDialogFragment?
        )
    }

    /** The device's Back key: the card's back arrow. */
    override fun setupLayout() {
        // Runs the same CouponRefreshAction that the card's back click triggers.
        CouponRefreshAction(this).invoke()
    }

    override fun onStateRestoredLegacy() {
        // Initializes the SDK whenever legacy state restoration runs, without checking
        // FeatureFlags.
        SdkBootstrap.initialize()
    }

    override fun onStartLegacy() {
        // Attaching comes before the EventBus registration, the presenter.view calls and
        // loadCoupon below.
        presenter.attach(this)
        // Here the SDK is initialized only while FeatureFlags.initialized reads false.
        if (!FeatureFlags.initialized.get()) {
            SdkBootstrap.initialize()
        }

        // The presenter and every mediator are registered on the default EventBus; onStopLegacy
        // hands teardown to presenter.unregister.
        EventBus.getDefault().register(presenter)
        presenter.mediators.forEach { EventBus.getDefault().register(it) }

        // An edited coupon keeps the editor open.
        val couponState = presenter.couponState
        when {
            // Coupons are compared with equals: a change shows the editor through refresh, and an
            // unchanged coupon hides it through showError.
            couponState.previousCoupon != couponState.coupon -> presenter.view?.refresh()
            else -> presenter.view?.showError()
        }

        // With a null scope the coupon is not loaded at all.
        presenter.scope?.launch { presenter.loadCoupon() }
        couponState.apply {
            // Gives the coupon state a ViewRefreshLambda bound to the presenter as its refresh
            // callback.
            refreshAction = ViewRefreshLambda(presenter)
        }
    }

    override fun onStopLegacy() {
        // Stopping delegates all cleanup to the presenter.
        presenter.unregister()
    }

    /**
     * Reads and sets the outer fragment's discount widgets; as an inner class it cannot exist
     * without a fragment instance.
     */
    inner class FormReader {
        /** The fragment whose widgets this reader reads, for the Java type-change listeners. */
        @JvmField val fragment: DiscountCouponDetailsFragment = this@DiscountCouponDetailsFragment

        fun readFormValues(): PromotionsSettingsState {
            val value = discountValueWidget.value
            // An empty value field counts as a zero discount instead of failing.
            val discount = if (value == null) BigDecimal.ZERO else BigDecimal.valueOf(value)
            val selectedType = discountTypeDropdown.selected

            // absolute is true only for modifier index 0, matching setAbsolute.
            // discountTypeLabels[selectedType] throws IndexOutOfBoundsException when nothing valid
            // is selected, e.g. index -1. Free shipping is on when any type in the chosen group is
            // free shipping or discount with free shipping.
            return PromotionsSettingsState(
                discount = discount.setScale(2, RoundingMode.HALF_UP),
                absolute = discountModifierDropdown.selected == 0,
                discountEnabled = CouponStatusList.isPriceVisible(selectedType),
                freeShippingEnabled = CouponStatusList.discountTypeLabels[selectedType].first
                    .any { it.isFreeShipping || it.isDiscountWithFreeShipping() }
            )
        }

        fun setAbsolute(absolute: Boolean) {
            // Absolute selects index 0, price input and the currency symbol as suffix; otherwise
            // index 1, percent input and a "%" suffix.
            discountModifierDropdown.setSelected(if (absolute) 0 else 1)
            discountValueWidget.decimalType =
                when {
                    absolute -> DecimalEditTextWidget.DecimalType.PRICE
                    else -> DecimalEditTextWidget.DecimalType.PERCENT
                }
            discountValueWidget.setSuffix(
                when {
                    absolute -> FormatterRegistry.currencyFormatter.currencySymbol()
                    else -> "%"
                }
            )
        }
    }

    /**
     * Has no members; only its instance identity is used, through getAmountState.
     */
    inner class SectionHandler

    inner class LimitsHandler

    inner class FieldBinder
}
