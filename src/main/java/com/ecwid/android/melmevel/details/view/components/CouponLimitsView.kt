/*
 * Builds the coupon limits panel. It inflates a layout, finds its four child widgets by id and
 * wraps them in a binding. It then fills the uses-limit and customer-type dropdowns with one title
 * per enum constant. Selection uses each constant's position in declaration order, which matches
 * the order of the menu titles, so the setters and dropdowns agree. The minimum-subtotal field
 * shows the currency symbol and, like both dropdowns, reports through callback objects that
 * receive this view. The two init blocks run in order, and the second needs the binding made by
 * the first.
 */
package com.ecwid.android.melmevel.details.view.components

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import bindings.DiscountCouponLimitsBinding
import app.coupons.callbacks.CouponLimitTypeCallback
import app.coupons.callbacks.CouponLimitsClickHandler
import app.coupons.callbacks.MinSubtotalChangeCallback
import app.coupons.callbacks.MinSubtotalDoneCallback
import app.coupons.callbacks.ReportsOrCouponCallback
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import app.format.FormatterRegistry
import io.sentry.hints.ViewFinder
import layouts.LayoutIds
import app.di10.ViewIds
import strings.StringResources
import java.math.BigDecimal
import kotlin.jvm.JvmOverloads

class CouponLimitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = Resources.ID_NULL,
) : LinearLayout(
    context,
    attrs,
    defStyle
) {

    /**
     * Constants missing from this map fall back to defaultUsesLimitTextRes instead of failing the
     * lookup.
     */
    private val usesLimitTexts: Map<DiscountCoupon.UsesLimit, Int> = mapOf(
        DiscountCoupon.UsesLimit.UNLIMITED to StringResources.coupon_uses_unlimited,
        DiscountCoupon.UsesLimit.ONCE_PER_CUSTOMER to StringResources.coupon_uses_once_per_customer,
        DiscountCoupon.UsesLimit.SINGLE to StringResources.coupon_uses_single,
    )
    private val defaultUsesLimitTextRes: Int = StringResources.empty_string
    private val customerTypeTexts: Map<DiscountCoupon.CustomerType, Int> = mapOf(
        DiscountCoupon.CustomerType.ALL_CUSTOMERS to StringResources.coupon_customers_all,
        DiscountCoupon.CustomerType.REPEATED_CUSTOMERS to StringResources.coupon_customers_repeated,
        DiscountCoupon.CustomerType.NEW_CUSTOMER_ONLY to StringResources.coupon_customers_new,
    )
    private val defaultCustomerTypeTextRes: Int = StringResources.empty_string

    private val binding: DiscountCouponLimitsBinding

    init {
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.discount_coupon_details_limits,
            this,
            false
        )

        addView(view)

        // A missing child ends construction with NullPointerException naming the id's resource. A
        // child of another type fails the cast instead.
        val catalogLimits = ViewFinder.findChildViewById(ViewIds.catalog_limits, view) as CatalogLimitsView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    + view.resources.getResourceName(ViewIds.catalog_limits)
            )

        val customersTypes = ViewFinder.findChildViewById(ViewIds.limits_customers, view) as DropdownWidget?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    + view.resources.getResourceName(ViewIds.limits_customers)
            )

        val minimumSubtotal = ViewFinder.findChildViewById(ViewIds.limits_min_subtotal, view) as DecimalEditTextWidget?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    + view.resources.getResourceName(ViewIds.limits_min_subtotal)
            )

        val usesLimits = ViewFinder.findChildViewById(ViewIds.limits_number_of_uses, view) as DropdownWidget?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    + view.resources.getResourceName(ViewIds.limits_number_of_uses)
            )

        // The inflated root is cast to LinearLayout, so any other root type fails here.
        binding = DiscountCouponLimitsBinding(view as LinearLayout, catalogLimits, customersTypes, minimumSubtotal, usesLimits)
    }

    private val usesLimitDropdown: DropdownWidget
        get() = binding.usesLimits

    private val customerTypeDropdown: DropdownWidget
        get() = binding.customersTypes

    private val minSubtotalWidget: DecimalEditTextWidget
        get() = binding.minimumSubtotal

    // Section clicks are not supported: nothing is kept and null is always returned
    var minSubtotalSectionClickListener: MinSubtotalSectionClickListener?
        get() = null
        set(value) {}

    /**
     * Declares no methods, like the other two listener interfaces here.
     */
    interface MinSubtotalSectionClickListener

    var customerTypeSelectionListener: CustomerTypeSelectionListener? = null

    interface CustomerTypeSelectionListener

    /**
     * Enum position and menu index line up because the titles are built from entries in the same
     * order, so the first declared constant selects index 0. A non-null enum value is always in
     * values(), so indexOf cannot give -1 here.
     */
    fun setCustomerType(customersType: DiscountCoupon.CustomerType) {
        with(customerTypeDropdown) {
            setSelected(DiscountCoupon.CustomerType.values().indexOf(customersType))
        }
    }

    var usesLimitSelectionListener: UsesLimitSelectionListener? = null

    interface UsesLimitSelectionListener

    /**
     * Both are only stored; nothing in this class reads them.
     */
    var minSubtotalDoneClickListener: ((BigDecimal) -> Unit)? = null
    var minSubtotalChangeListener: ((BigDecimal) -> Unit)? = null

    val catalogLimitsView: CatalogLimitsView
        get() = binding.catalogLimits

    /**
     * Null, negative and values below 0.01 all read as zero, so 0.004 gives ZERO. Other values
     * keep the double's shortest decimal form: 12.5 stays 12.5 and 19.99 stays 19.99.
     */
    var minSubtotal: BigDecimal
        get() = (minSubtotalWidget.value?.takeIf { it >= 0.01 }?.let { BigDecimal.valueOf(it) })
            ?: BigDecimal.ZERO
        set(value) {
            // The value passes through a double, so reading it back goes through
            // BigDecimal.valueOf. For example, 12.50 comes back as 12.5, and anything under 0.01
            // comes back as ZERO.
            minSubtotalWidget.setValue(value.toDouble())
        }

    fun setMinSubtotalFocusGainListener(onFocusGain: () -> Unit) {
        minSubtotalWidget.setFocusGainListener(onFocusGain)
    }

    /**
     * Must stay after the first init block, because initializers run top to bottom and the
     * dropdown and widget getters read binding.
     */
    init {
        // Titles follow entries order, which is the same order values().indexOf uses in
        // setUsesLimit and setCustomerType.
        usesLimitDropdown.setMenuTitles(DiscountCoupon.UsesLimit.entries.map {
            val resId = usesLimitTexts[it] ?: defaultUsesLimitTextRes
            context.getString(resId)
        })
        customerTypeDropdown.setMenuTitles(DiscountCoupon.CustomerType.entries.map {
            val resId = customerTypeTexts[it] ?: defaultCustomerTypeTextRes
            context.getString(resId)
        })

        // The suffix is read once here, so the symbol shown is whatever the formatter gives at
        // construction time.
        minSubtotalWidget.setSuffix(FormatterRegistry.currencyFormatter.currencySymbol())
        minSubtotalWidget.setOnClickListener(CouponLimitsClickHandler(this))
        minSubtotalWidget.setOnEditorActionListener(MinSubtotalDoneCallback(this))
        minSubtotalWidget.setValueChangedListener(MinSubtotalChangeCallback(this))
        binding.usesLimits.selectionListener = ReportsOrCouponCallback(this, 0)
        binding.customersTypes.selectionListener = CouponLimitTypeCallback(this)
    }

    /**
     * Selects by declaration position, the same scheme as setCustomerType.
     */
    fun setUsesLimit(usesLimit: DiscountCoupon.UsesLimit) {
        with(usesLimitDropdown) {
            setSelected(DiscountCoupon.UsesLimit.values().indexOf(usesLimit))
        }
    }

    companion object {

        const val ZERO = 0
    }
}
