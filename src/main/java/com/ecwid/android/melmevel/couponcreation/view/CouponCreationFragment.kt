/*
 * Drives the coupon creation screen. createBinding inflates a CardWidget root and assembles a
 * CouponCreationBinding from a details-form sub-binding and a type-picker sub-binding, and throws
 * at once if a required view is absent. The view properties then read their views lazily out of
 * that binding. setupListeners turns clicks, amount edits and discount-type selections into calls
 * on CouponCreationPresenter, which is attached in onStartLegacy and detached in onStopLegacy. The
 * public methods showCouponType, showProgress, hideProgress and setCreateButtonState switch
 * between the type picker and the details form and toggle the busy state.
 */
package com.ecwid.android.melmevel.couponcreation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import app.format.FormatterRegistry
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.NumberEditTextWidget
import app.search.ButtonBinder
import ui.SearchButtonStates
import ui.setButtonState
import app.coupon3.CouponType
import presenter.CouponCreationPresenter
import app.melmevel.form.CouponStatusList
import strings.StringResources
import app.api.AnalyticsTracker
import res.LayoutIds
import app.di10.ViewIds
import app.views.ViewUtils
import app.bindings.CouponCreationBinding
import app.bindings.CouponFormBinding
import app.bindings.CouponTypeBinding
import delegates.LazyViewProperty
import io.sentry.hints.o_2

internal class CouponCreationFragment : BaseViewBindingFragmentTemplate<CouponCreationBinding>() {

    /**
     * Each view property is nullable and is resolved from the binding by LazyViewProperty. Every
     * use in this class goes through ?. or ?.let, so a call is skipped while its view is null.
     */
    private val couponTypeLayout: FrameLayout? by LazyViewProperty { binding: CouponCreationBinding -> binding.newCouponType.typeLayout }
    private val couponDetailsLayout: LinearLayout? by LazyViewProperty { binding: CouponCreationBinding -> binding.newCouponDetails.detailsLayout }
    private val onlyDiscountView: ConstraintLayout? by LazyViewProperty { binding: CouponCreationBinding -> binding.newCouponType.onlyDiscount }
    private val onlyFreeShippingView: ConstraintLayout? by LazyViewProperty { binding: CouponCreationBinding -> binding.newCouponType.onlyFreeShipping }
    private val discountFreeShippingView: ConstraintLayout? by LazyViewProperty { binding: CouponCreationBinding -> binding.newCouponType.discountAndFreeShipping }
    private val freeShippingLabel: LinearLayout? by LazyViewProperty { binding: CouponCreationBinding -> binding.newCouponDetails.freeShippingLabel }
    val discountSizeView: DecimalEditTextWidget? by LazyViewProperty { binding: CouponCreationBinding -> binding.newCouponDetails.discountSize }
    private val discountSizeTypeView: DropdownWidget? by LazyViewProperty { binding: CouponCreationBinding -> binding.newCouponDetails.discountSizeType }
    val submitButton: MaterialButton? by LazyViewProperty { binding: CouponCreationBinding -> binding.newCouponDetails.createCouponFragmentCreateCouponButton }
    private val cardWidget: CardWidget? by LazyViewProperty { binding: CouponCreationBinding -> binding.cardWidget }
    /**
     * Stored so setupViews can reapply the last shown type; it starts at TYPE_SELECT, which shows
     * the picker.
     */
    private var couponType = CouponType.TYPE_SELECT
    /**
     * Created with this fragment when the fragment is constructed, before any view exists;
     * attachView links the view again on each start.
     */
    internal val presenter = CouponCreationPresenter(this)

    /**
     * Does nothing when the button is null; otherwise ButtonBinder applies the given state.
     */
    fun setCreateButtonState(state: SearchButtonStates) {
        submitButton?.let { ButtonBinder.setButtonState(it, state) }
    }

    override fun onStartLegacy() {
        presenter.attachView(this)
    }

    /**
     * Paired with onStartLegacy, so the presenter holds the view only between start and stop.
     */
    override fun onStopLegacy() {
        presenter.detachView()
    }

    /**
     * Every required view is looked up by ID. A null result throws a NullPointerException naming
     * the missing resource, and a view of the wrong type fails its cast. The root must itself be a
     * CardWidget.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): CouponCreationBinding {
        val view = inflater.inflate(LayoutIds.fragment_coupon_creation, parent, false)
        val rootWidget = view as CardWidget
        val detailsView = o_2.a<View>(ViewIds.new_coupon_details, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.new_coupon_details)}")
        // The form views are searched under detailsView, so they must sit inside the
        // new_coupon_details subtree rather than anywhere in the layout.
        val createButton = o_2.a(ViewIds.create_coupon_fragment_create_coupon_button, detailsView) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${detailsView.resources.getResourceName(ViewIds.create_coupon_fragment_create_coupon_button)}")
        val detailsLayout = detailsView as LinearLayout
        val discountSizeWidget = o_2.a(ViewIds.discount_size, detailsView) as DecimalEditTextWidget? ?: throw NullPointerException("Missing required view with ID: ${detailsView.resources.getResourceName(ViewIds.discount_size)}")
        val discountSizeTypeWidget = o_2.a(ViewIds.discount_size_type, detailsView) as DropdownWidget? ?: throw NullPointerException("Missing required view with ID: ${detailsView.resources.getResourceName(ViewIds.discount_size_type)}")
        val freeShippingLabelLayout = o_2.a(ViewIds.free_shipping_label, detailsView) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${detailsView.resources.getResourceName(ViewIds.free_shipping_label)}")
        // detailsLayout fills both the first and the third argument; typeLayout and rootWidget are
        // each passed twice in the same way below.
        val formBinding = CouponFormBinding(detailsLayout, createButton, detailsLayout, discountSizeWidget, discountSizeTypeWidget, freeShippingLabelLayout)
        val typeView = o_2.a<View>(ViewIds.new_coupon_type, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.new_coupon_type)}")
        // The type-picker views are searched under typeView, so they must sit inside the
        // new_coupon_type subtree.
        val discountAndFreeShippingLayout = o_2.a(ViewIds.discount_and_free_shipping, typeView) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${typeView.resources.getResourceName(ViewIds.discount_and_free_shipping)}")
        // The caption views are only required to be present
        o_2.a(ViewIds.discount_and_free_shipping_caption, typeView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${typeView.resources.getResourceName(ViewIds.discount_and_free_shipping_caption)}")
        o_2.a(ViewIds.discount_caption, typeView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${typeView.resources.getResourceName(ViewIds.discount_caption)}")
        val typeLayout = typeView as FrameLayout
        o_2.a(ViewIds.free_shipping_caption, typeView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${typeView.resources.getResourceName(ViewIds.free_shipping_caption)}")
        val onlyDiscountLayout = o_2.a(ViewIds.only_discount, typeView) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${typeView.resources.getResourceName(ViewIds.only_discount)}")
        val onlyFreeShippingLayout = o_2.a(ViewIds.only_free_shipping, typeView) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${typeView.resources.getResourceName(ViewIds.only_free_shipping)}")
        val typeBinding = CouponTypeBinding(typeLayout, discountAndFreeShippingLayout, typeLayout, onlyDiscountLayout, onlyFreeShippingLayout)
        return CouponCreationBinding(rootWidget, rootWidget, formBinding, typeBinding)
    }

    override fun setupListeners(binding: CouponCreationBinding) {
        // Back pops the fragment back stack; nothing happens if fragmentManager is null.
        cardWidget?.setOnBackClickListener { fragmentManager?.popBackStack() }
        onlyDiscountView?.setOnClickListener { view -> presenter.onOnlyDiscountClicked() }
        onlyFreeShippingView?.setOnClickListener { view -> presenter.onOnlyFreeShippingClicked() }
        discountFreeShippingView?.setOnClickListener { view -> presenter.onDiscountFreeShippingClicked() }
        submitButton?.setOnClickListener { view -> presenter.onSubmitButtonClicked() }
        discountSizeView?.setValueChangedListener { amount -> presenter.onDiscountAmountChanged(amount) }
        // The Int that the dropdown reports for a selection goes to the presenter unchanged.
        discountSizeTypeView?.selectionListener = { discountType: Int -> presenter.onDiscountTypeChanged(discountType) }
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: CouponCreationBinding) {
        // Reapplies the stored type, so a rebuilt view shows the same step as before.
        showCouponType(couponType)
        discountSizeTypeView?.setMenuTitles(CouponStatusList.STATUS_LIST)
        cardWidget?.setTitle(StringResources.coupon_creation_type)
        // The discount amount starts at 0.0, shows zero in black and uses the currency symbol from
        // FormatterRegistry as its suffix.
        discountSizeView?.apply {
            setZeroColor(NumberEditTextWidget.ZeroColor.BLACK)
            setValue(0.0)
            setSuffix(FormatterRegistry.currencyFormatter.currencySymbol())
        }
    }

    /**
     * Only the free-shipping-only option is disabled, and the submit button is removed from layout
     * with GONE; hideProgress reverses exactly these three changes.
     */
    fun showProgress() {
        cardWidget?.setProgressVisibility(true)
        onlyFreeShippingView?.setEnabled(false)
        submitButton?.let { ViewUtils.setVisibility(View.GONE, it) }
    }

    fun hideProgress() {
        cardWidget?.setProgressVisibility(false)
        onlyFreeShippingView?.setEnabled(true)
        submitButton?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
    }

    /** The choice of type, or the discount form once a type with a discount is picked. */
    fun showCouponType(type: CouponType) {
        // The picker shows only for TYPE_SELECT, the form follows withDiscount and the
        // free-shipping label follows freeShipping. For example, a type with withDiscount true and
        // freeShipping false hides the picker, shows the form and hides the label. A non-select
        // type with both flags false hides the picker and the form alike.
        couponType = type
        couponTypeLayout?.visibility = if (type == CouponType.TYPE_SELECT) View.VISIBLE else View.GONE
        couponDetailsLayout?.visibility = if (type.withDiscount) View.VISIBLE else View.GONE
        freeShippingLabel?.visibility = if (type.freeShipping) View.VISIBLE else View.GONE
    }

    override fun setupLayout() {
        // Sends an analytics event through AnalyticsTracker.track each time setupLayout is called.
        presenter.tracker
        AnalyticsTracker.track()
    }

    companion object
}
