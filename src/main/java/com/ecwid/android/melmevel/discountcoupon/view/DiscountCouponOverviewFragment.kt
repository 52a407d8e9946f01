/*
 * Shows one discount coupon's details: its code, discount, status, private note, use limits,
 * catalog limits and order usage. On start, the fragment attaches itself as the view of a
 * CouponDetailsPresenter, registers that presenter with the event dispatcher and launches a
 * refresh task and a detail-loading task in the interactor's scope. The CouponDetailsView
 * overrides below are the callbacks that fill the bound views. The coupon id is read from the
 * fragment arguments, which newInstance supplies. Menu positions, the card action, the listeners
 * and the confirmation dialog send user actions either to the presenter's interactor or to
 * navigation.
 */
package com.ecwid.android.melmevel.discountcoupon.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import di.KoinScopeResolver

import actions.CouponsViewModel
import actions.LoadCouponDetailsTask
import actions.RefreshCouponTask

import app.analytics.Analytics2
import app.api.AnalyticsTracker
import app.bindings.SettingsBinding
import app.coupon4.DiscountCouponCatalogLimits
import app.history.ScreenHistory
import app.di10.AppResources
import app.di10.R
import app.melmevel.details2.CouponDetailsPresenter
import app.format.FormatterRegistry
import app.modal2.NavigatorType
import app.order.address.CardActionListener
import app.order.address.CardWidgetLocator
import app.order.address.PositionListener
import app.resources.ColorResources
import app.screens.DiscountCouponDetailsScreenFactory
import app.ui.window.UiMessages
import app.views.ViewUtils

import coupons2.CouponDetailsView
import coupons2.CouponStatusChangeHandler
import coupons2.OpenOrdersClickListener
import coupons2.PrivateNoteButtonClickListener
import coupons2.PrivateNoteContainerClickListener

import com.ecwid.android.component.ConfirmationDialogFragment
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.TextViewSectionWidget
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.google.android.material.button.MaterialButton

import delegates.BindingViewDelegate

import events.EventDispatcher

import io.sentry.hints.ViewLookup

import app.melmevel.form.CouponStatusList

import strings.AppPlurals
import strings.StringResources

import kotlinx.coroutines.launch

import java.math.BigDecimal

/**
 * Every view property below is read through BindingViewDelegate from the current SettingsBinding
 * and is nullable, so each use goes through ?. or let. Presenter calls that arrive when a view is
 * unavailable update nothing.
 */
class DiscountCouponOverviewFragment : BaseViewBindingFragmentTemplate<SettingsBinding>(), CouponDetailsView, PositionListener, CardActionListener {
    /**
     * This is false when there are no arguments or the key is absent, which is the case for
     * instances made by newInstance. It only affects the status bar colour.
     */
    protected val isOutstanding: Boolean by lazy { arguments != null && requireArguments().getBoolean("is_outstanding") }
    val contentView: LinearLayout? by BindingViewDelegate { binding: SettingsBinding -> binding.bodyLayout }
    val discountTextWidget: TextWidget? by BindingViewDelegate { binding: SettingsBinding -> binding.discountText }
    val dateLimitsTextWidget: TextView? by BindingViewDelegate { binding: SettingsBinding -> binding.rvOrderShipmentAddressOption }
    val statusDropdown: DropdownWidget? by BindingViewDelegate { binding: SettingsBinding -> binding.statusDropdown }
    val privateNoteContainer: LinearLayout? by BindingViewDelegate { binding: SettingsBinding -> binding.contentLayout }
    val privateNoteTextWidget: TextWidget? by BindingViewDelegate { binding: SettingsBinding -> binding.sitesdkOrdersOrderitemTax }
    val privateNoteButton: MaterialButton? by BindingViewDelegate { binding: SettingsBinding -> binding.buttonSave }
    val usesLimitsContainer: LinearLayout? by BindingViewDelegate { binding: SettingsBinding -> binding.footerLayout }
    val minSubtotalTextWidget: TextViewSectionWidget? by BindingViewDelegate { binding: SettingsBinding -> binding.contactSection }
    val numberOfUsesTextWidget: TextViewSectionWidget? by BindingViewDelegate { binding: SettingsBinding -> binding.paymentSection }
    val appliedToContainer: LinearLayout? by BindingViewDelegate { binding: SettingsBinding -> binding.headerLayout }
    val categoriesTextWidget: TextViewSectionWidget? by BindingViewDelegate { binding: SettingsBinding -> binding.addressSection }
    val productsTextWidget: TextViewSectionWidget? by BindingViewDelegate { binding: SettingsBinding -> binding.shippingSection }
    val openOrdersButton: MaterialButton? by BindingViewDelegate { binding: SettingsBinding -> binding.buttonCancel }
    val useDetailsTextWidget: TextWidget? by BindingViewDelegate { binding: SettingsBinding -> binding.sitesdkOrdersSubtotal }
    /**
     * This is built when the fragment object is constructed, with the CouponsViewModel taken from
     * the Koin scope resolved for this fragment. It is not built later in the lifecycle.
     */
    val presenter: CouponDetailsPresenter = CouponDetailsPresenter(KoinScopeResolver.resolve(this).get<CouponsViewModel>(CouponsViewModel::class, null, null))
    /**
     * This is resolved lazily on its first use in setupLayout, so the Koin lookup does not run
     * during construction.
     */
    protected val sharingHelper: ScreenHistory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.resolve(this).get<ScreenHistory>(ScreenHistory::class, null, null)
    }
    protected val cardHolder: CardWidgetLocator = CardWidgetLocator(this)

    /**
     * requireArguments throws if the fragment has no arguments, so the fragment must be created
     * through newInstance or given a "coupon_id" entry.
     */
    override val couponId: Long
        get() = requireArguments().getLong("coupon_id")

    /**
     * attach must come first, because presenter.view is read right after it. If view is still
     * null, neither task is launched.
     */
    override fun onStartLegacy() {
        presenter.attach(this)
        EventDispatcher.getInstance().register(presenter)
        val view = presenter.view
        if (view != null) {
            val id = view.couponId
            val interactor = presenter.interactor
            // The two tasks are launched as separate coroutines, so neither waits for the other to
            // finish.
            interactor.scope.launch { RefreshCouponTask(interactor, id).run() }
            interactor.scope.launch { LoadCouponDetailsTask(interactor, id).run() }
        }
    }

    override fun onStopLegacy() {
        presenter.detach()
    }

    /**
     * Each required view is looked up in turn, and id is reassigned before every lookup. When a
     * lookup returns null, control falls through the nested ifs with id still holding that view's
     * id.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SettingsBinding {
        val rootView: View = inflater.inflate(R.layout.fragment_discount_coupon, parent, false)
        var id = R.id.fragment_discount_coupon_content_linear_layout
        val linearlayout = ViewLookup.findView(id, rootView) as LinearLayout?
        if (linearlayout != null) {
            id = R.id.fragment_discount_coupon_linear_layout_private_note_container
            val linearlayout1 = ViewLookup.findView(id, rootView) as LinearLayout?
            if (linearlayout1 != null) {
                id = R.id.fragment_discount_coupon_overview_button_widget_orders
                val button = ViewLookup.findView(id, rootView) as MaterialButton?
                if (button != null) {
                    id = R.id.fragment_discount_coupon_overview_button_widget_private_note
                    val button1 = ViewLookup.findView(id, rootView) as MaterialButton?
                    if (button1 != null) {
                        id = R.id.fragment_discount_coupon_overview_dropdown_widget_status
                        val dropdownwidget = ViewLookup.findView(id, rootView) as DropdownWidget?
                        if (dropdownwidget != null) {
                            id = R.id.fragment_discount_coupon_overview_orders_container_linear_layout
                            // The orders container must be present, but it is not passed into the
                            // binding.
                            if ((ViewLookup.findView(id, rootView) as LinearLayout?) != null) {
                                id = R.id.fragment_discount_coupon_overview_status_linear_layout_applied_to_container
                                val linearlayout3 = ViewLookup.findView(id, rootView) as LinearLayout?
                                if (linearlayout3 != null) {
                                    id = R.id.fragment_discount_coupon_overview_status_linear_layout_limits_container
                                    val linearlayout4 = ViewLookup.findView(id, rootView) as LinearLayout?
                                    if (linearlayout4 != null) {
                                        id = R.id.fragment_discount_coupon_overview_status_text_view_section_widget_categories
                                        val textviewsectionwidget = ViewLookup.findView(id, rootView) as TextViewSectionWidget?
                                        if (textviewsectionwidget != null) {
                                            id = R.id.fragment_discount_coupon_overview_status_text_view_section_widget_min_subtotal
                                            val textviewsectionwidget1 = ViewLookup.findView(id, rootView) as TextViewSectionWidget?
                                            if (textviewsectionwidget1 != null) {
                                                id = R.id.fragment_discount_coupon_overview_status_text_view_section_widget_number_of_uses
                                                val textviewsectionwidget2 = ViewLookup.findView(id, rootView) as TextViewSectionWidget?
                                                if (textviewsectionwidget2 != null) {
                                                    id = R.id.fragment_discount_coupon_overview_status_text_view_section_widget_products
                                                    val textviewsectionwidget3 = ViewLookup.findView(id, rootView) as TextViewSectionWidget?
                                                    if (textviewsectionwidget3 != null) {
                                                        id = R.id.fragment_discount_coupon_overview_text_widget_date_limits
                                                        val textview = ViewLookup.findView(id, rootView) as TextView?
                                                        if (textview != null) {
                                                            id = R.id.fragment_discount_coupon_overview_text_widget_discount
                                                            val textwidget = ViewLookup.findView(id, rootView) as TextWidget?
                                                            if (textwidget != null) {
                                                                id = R.id.fragment_discount_coupon_overview_text_widget_private_note
                                                                val textwidget1 = ViewLookup.findView(id, rootView) as TextWidget?
                                                                if (textwidget1 != null) {
                                                                    id = R.id.fragment_discount_coupon_overview_use_details_text_widget_orders
                                                                    val textwidget2 = ViewLookup.findView(id, rootView) as TextWidget?
                                                                    if (textwidget2 != null) {
                                                                        // The cast assumes the inflated layout's root is a
                                                                        // NestedScrollView. Any other root type throws
                                                                        // ClassCastException here.
                                                                        val nestedscrollview = rootView as NestedScrollView
                                                                        return SettingsBinding(nestedscrollview, linearlayout, linearlayout1, button, button1, dropdownwidget, linearlayout3, linearlayout4, textviewsectionwidget, textviewsectionwidget1, textviewsectionwidget2, textviewsectionwidget3, textview, textwidget, textwidget1, textwidget2)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached when a lookup failed. getResourceName turns the id of the missing view into
        // its resource name for the exception message.
        val missingId: String = rootView.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * The listeners are set again each time state is restored. Each one receives this fragment, so
     * the clicks come back to the CouponDetailsView methods here.
     */
    override fun onStateRestored(binding: SettingsBinding) {
        privateNoteContainer?.setOnClickListener(PrivateNoteContainerClickListener(this))
        privateNoteButton?.setOnClickListener(PrivateNoteButtonClickListener(this))
        openOrdersButton?.setOnClickListener(OpenOrdersClickListener(this))
        statusDropdown?.selectionListener = CouponStatusChangeHandler(this)
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: SettingsBinding) {
        // showCoupon selects an item by its index in CouponStatusList.statuses. That index is read
        // against the labels set here, so the two lists are treated as sharing one order.
        statusDropdown?.setMenuItemsWithColors(CouponStatusList.labels(), CouponStatusList.colors)
    }

    /**
     * The position is compared against menu item ids, not list indexes. Any other value is
     * ignored.
     */
    override fun handlePositionChanged(position: Int) {
        // Sharing does nothing when no coupon is loaded yet. Only an ACTIVE coupon is shared; any
        // other status routes to showSharingDisabled through presenter.view.
        if (position == R.id.menu_discount_coupon_item_sharing) {
            val coupon: DiscountCoupon? = presenter.coupon
            if (coupon != null) {
                if (coupon.status == DiscountCoupon.CouponStatus.ACTIVE) {
                    Analytics2.trackGlobalEvent("share_button_tapped", Pair("screen_name", "coupon_details"))
                    val storage = presenter.interactor.storage
                    val shareTitle: String = storage.application.getString(StringResources.share_coupon_title)
                    // The coupon's unique code is the shared text, and the localized share title
                    // goes with it.
                    storage.store.sendPlainText(coupon.uniqueCouponCode, shareTitle)
                } else {
                    presenter.view?.showSharingDisabled()
                }
            }
        } else if (position == R.id.menu_discount_coupon_item_delete) {
            presenter.view?.confirmDelete()
        }
    }

    override fun showSharingDisabled() {
        UiMessages.showMessage(StringResources.discount_coupon_sharing_disabled)
    }

    /**
     * For example, categories [Shoes, Bags] with no products make the applied-to container and the
     * categories widget visible with the text "Shoes\nBags", and hide the products widget. With
     * both lists empty, the container is hidden as well.
     */
    override fun showCategoriesAndProducts(catalogLimitation: DiscountCouponCatalogLimits) {
        val hasCategories: Boolean = !catalogLimitation.categories.isEmpty()
        val hasProducts: Boolean = !catalogLimitation.products.isEmpty()
        // showCoupon also sets this container's visibility, from the coupon's id lists, so
        // whichever of the two calls runs last decides it.
        appliedToContainer?.let { ViewUtils.setVisible(it, hasProducts || hasCategories) }
        categoriesTextWidget?.let { ViewUtils.setVisible(it, hasCategories) }
        categoriesTextWidget?.setText(catalogLimitation.categories.joinToString("\n", transform = Category::name))
        productsTextWidget?.let { ViewUtils.setVisible(it, hasProducts) }
        productsTextWidget?.setText(catalogLimitation.products.joinToString("\n", transform = Product::name))
    }

    /**
     * Returns quietly when CardWidgetLocator finds no card widget. Otherwise it hides that
     * widget's horizontal progress bar.
     */
    override fun showCardLoader() {
        val widget: BaseCardWidget? = cardHolder.getCardWidget()
        val widget1: BaseCardWidget = widget ?: return
        widget1.hideHorizontalProgressBar()
    }

    /**
     * A null string hides the widget. It is still passed to setText.
     */
    override fun setDateLimits(dateLimitsString: String?) {
        dateLimitsTextWidget?.let { ViewUtils.setVisible(it, dateLimitsString != null) }
        dateLimitsTextWidget?.setText(dateLimitsString)
    }

    override fun setUsesInfo(coupon: DiscountCoupon, ordersTotal: BigDecimal) {
        val ordersCount: Long = coupon.orderCount
        // For example, orderCount 3 with a total of 45 picks the plural form for 3 and formats the
        // text with the count and the currency-formatted total. With zero orders, the "never used"
        // string is shown instead. toInt is used only to choose the plural form; the Long count
        // itself is passed as a format argument.
        val usesText: String = if (ordersCount > 0) getResources().getQuantityString(AppPlurals.coupon_details_use, ordersCount.toInt(), ordersCount, FormatterRegistry.currencyFormatter.apply(ordersTotal)) else getString(StringResources.coupon_details_never_used)
        useDetailsTextWidget?.setText(usesText)

        // The button that opens the orders is shown only when the coupon has been used at least
        // once.
        openOrdersButton?.let { ViewUtils.setVisible(it, ordersCount > 0) }
    }

    override fun confirmDelete() {
        // The positive action is the delete label, drawn in red. The negative action is cancel.
        val dialogFragment: ConfirmationDialogFragment = ConfirmationDialogFragment.Factory.newInstance(StringResources.coupon_dialog_delete_confirmation, positiveResId = StringResources.menu_delete, negativeResId = StringResources.menu_cancel, positiveColorResId = ColorResources.u2_red)
        // presenter.coupon is read when the user confirms, not when the dialog is created. If no
        // coupon is loaded at that point, nothing is deleted, but the action is still tracked.
        dialogFragment.confirmAction = {
            val coupon: DiscountCoupon? = presenter.coupon
            if (coupon != null) {
                val interactor = presenter.interactor
                interactor.scope.launch { interactor.deleteCoupon(coupon.couponId) }
            }
            AnalyticsTracker.trackAction()
        }
        // The dialog is shown on the child fragment manager, so it belongs to this fragment.
        dialogFragment.show(childFragmentManager, "confirmation_dialog_fragment")
    }

    override fun showCoupon(coupon: DiscountCoupon) {
        cardHolder.getCardWidget()?.setTitle(coupon.uniqueCouponCode)
        discountTextWidget?.setText(FormatterRegistry.discountCouponFormatter.formatDiscount(coupon.discount, coupon.discountType))

        // An expired coupon's status cannot be changed here. The dropdown is disabled and shows
        // the expired text instead of a selected item.
        val isExpired: Boolean = coupon.status === DiscountCoupon.CouponStatus.EXPIRED
        statusDropdown?.setEnabled(!isExpired)

        if (isExpired) {
            statusDropdown?.setText(StringResources.coupon_status_expired)
        } else {
            // indexOf returns -1 for a status that is not in CouponStatusList.statuses.
            statusDropdown?.setSelected(CouponStatusList.statuses.indexOf(coupon.status))
        }

        // Show private note
        showPrivateNote(coupon)
        val usesLimit: DiscountCoupon.UsesLimit = coupon.usesLimit
        val minSubtotal: BigDecimal = coupon.minSubtotal
        // compareTo is used, so a zero with any scale (0 or 0.00) counts as no minimum. For
        // example, minSubtotal 0.00 with SINGLE shows this container, hides the min-subtotal
        // widget and sets the uses text for single use.
        usesLimitsContainer?.let {
            ViewUtils.setVisible(it, minSubtotal.compareTo(BigDecimal.ZERO) > 0 || usesLimit !== DiscountCoupon.UsesLimit.UNLIMITED)
        }
        minSubtotalTextWidget?.let { ViewUtils.setVisible(it, minSubtotal.compareTo(BigDecimal.ZERO) > 0) }
        minSubtotalTextWidget?.setText(FormatterRegistry.currencyFormatter.apply(minSubtotal))
        numberOfUsesTextWidget?.let { ViewUtils.setVisible(it, usesLimit != DiscountCoupon.UsesLimit.UNLIMITED) }
        numberOfUsesTextWidget?.let {
            // The when covers all three UsesLimit values, so the text is set even for UNLIMITED,
            // while that widget is hidden.
            val usesLimitTextId: Int = when (usesLimit) {
                DiscountCoupon.UsesLimit.UNLIMITED -> StringResources.coupon_uses_unlimited
                DiscountCoupon.UsesLimit.ONCE_PER_CUSTOMER -> StringResources.coupon_uses_once_per_customer
                DiscountCoupon.UsesLimit.SINGLE -> StringResources.coupon_uses_single
            }
            it.setText(usesLimitTextId)
        }
        val limitations: DiscountCoupon.Limitations = coupon.limitations
        // The applied-to container is shown when either the product id list or the category id
        // list is non-empty.
        val hasLimitations: Boolean = !(limitations.productIds.isEmpty() && limitations.categoryIds.isEmpty())
        appliedToContainer?.let { ViewUtils.setVisible(it, hasLimitations) }
        // 0 is the value of View.VISIBLE. The content layout is revealed only after every field
        // above has been filled.
        contentView?.let { ViewUtils.setVisibility(0, it) }
    }

    /**
     * Returns quietly when there is no card widget. Otherwise it shows that widget's horizontal
     * progress bar.
     */
    override fun hideCardContent() {
        val widget: BaseCardWidget? = cardHolder.getCardWidget()
        val widget1: BaseCardWidget = widget ?: return
        widget1.showHorizontalProgressBar()
    }

    /**
     * The coupon's name field holds the private note. The note counts as set only when it differs
     * from the code, ignoring case.
     */
    override fun showPrivateNote(coupon: DiscountCoupon) {
        val uniqueCoupon: String? = coupon.uniqueCouponCode
        val privateNote: String? = coupon.name // Private note is here

        // For example, code "SUMMER10" with name "summer10" gives false. The note container is
        // then hidden and the add-note button is shown. If both are null, equals returns true, so
        // the note is also hidden.
        val showPrivateNote: Boolean = !uniqueCoupon.equals(privateNote, ignoreCase = true)

        privateNoteContainer?.let { ViewUtils.setVisible(it, showPrivateNote) }

        privateNoteButton?.let { ViewUtils.setVisible(it, !showPrivateNote) }

        // orEmpty keeps a null name from reaching setText. The text is set even while the
        // container is hidden.
        privateNoteTextWidget?.setText(privateNote.orEmpty())
    }

    /**
     * Does nothing until a coupon is loaded. Otherwise it opens the coupon's details screen in a
     * modal navigator, keyed by the coupon id.
     */
    override fun handleCardAction() {
        val coupon: DiscountCoupon? = presenter.coupon
        if (coupon != null) {
            val onVisible = AnalyticsTracker.openNavigator(
                NavigatorType.MODAL
            )
            onVisible.navigate(DiscountCouponDetailsScreenFactory(coupon.couponId))
        }
    }

    override fun getDefaultStatusBarColor(): Int {
        // 0 is returned when the fragment is not marked outstanding. Only outstanding instances
        // use the background colour resource.
        return if (isOutstanding) AppResources.getColor(ColorResources.u2_background) else 0
    }

    override fun setupLayout() {
        // Accessing sharingHelper here is what triggers its lazy Koin lookup.
        sharingHelper.pop()
        AnalyticsTracker.trackAction()
    }

    companion object {
        /**
         * Only "coupon_id" is put into the arguments, so instances built here read isOutstanding
         * as false.
         */
        fun newInstance(couponId: Long) = DiscountCouponOverviewFragment().apply {
            arguments = android.os.Bundle().apply { putLong("coupon_id", couponId) }
        }
    }
}
