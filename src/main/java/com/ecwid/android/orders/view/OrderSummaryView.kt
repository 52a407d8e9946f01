/*
 * Inflates the order summary layout into this ConstraintLayout, gathers its children into an
 * OrderSummaryBinding, and exposes one setter per summary section: coupon, taxes, total, handling
 * fee, custom surcharges, discount, gift card, shipping and subtotal. Most setters show or hide a
 * Group and write an amount through FormatterRegistry.currencyFormatter. The tax and surcharge
 * setters instead clear their LinearLayout and fill it with rows built by createInfoItemView. The
 * setters share no state with one another beyond the binding filled in init, so they can be called
 * in any order after construction.
 */
package com.ecwid.android.orders.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.cardwidget.LongClickListener
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.google.android.gms.internal.measurement.y6_2
import app.di10.AppResources
import common.LayoutIds
import app.di10.ViewIds
import databinding.OrderSummaryBinding
import app.resources.DimenResources
import app.resources.IntegerRes
import app.format.FormatterRegistry
import io.sentry.hints.o_2
import app.orders.listeners.SummaryLongClickListener
import localization.StringResources
import app.core2.toDoubleOrZero
import app.orders.model.CustomSurcharge
import app.orders.model.HandlingFeeInfo
import app.orders.model.ShippingOption
import app.transition2.AndroidResources
import app.prilera.ItemsTaxes
import views.setVisible

class OrderSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_FLAG
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init after every child lookup succeeds; all setters reach their views
     * through it.
     */
    private val binding: OrderSummaryBinding
    /**
     * Used only by createInfoItemView to read the row padding dimension.
     */
    private val resourceWrapper: AndroidResources
    @JvmField
    val selectItemDelay: Int

    var longClick: LongClickListener? = null

    init {
        // The layout is attached with this view as its root, so the requireChild lookups below
        // search this view.
        LayoutInflater.from(context).inflate(LayoutIds.v_order_summary, this)
        val couponValue = requireChild<TextView>(ViewIds.coupon)
        val couponGroup = requireChild<Group>(ViewIds.coupon_group)
        val couponName = requireChild<TextView>(ViewIds.coupon_name)
        val customSurchargesContainer = requireChild<LinearLayout>(ViewIds.custom_surcharges_container)
        val discountValue = requireChild<TextView>(ViewIds.discount)
        val discountGroup = requireChild<Group>(ViewIds.discount_group)
        // The lookup result is discarded, but it still throws when the label is absent, so a
        // layout missing it fails at construction time.
        requireChild<TextView>(ViewIds.discount_label)
        val giftValue = requireChild<TextView>(ViewIds.gift)
        val giftGroup = requireChild<Group>(ViewIds.gift_group)
        val giftName = requireChild<TextView>(ViewIds.gift_name)
        val handlingFee = requireChild<TextView>(ViewIds.handling_fee)
        val handlingFeeGroup = requireChild<Group>(ViewIds.handling_fee_group)
        val handlingFeeName = requireChild<TextView>(ViewIds.handling_fee_name)
        val pureTotal = requireChild<TextView>(ViewIds.pure_total)
        requireChild<TextView>(ViewIds.pure_total_label)
        val shippingValue = requireChild<TextView>(ViewIds.shipping)
        val shippingGroup = requireChild<Group>(ViewIds.shipping_group)
        requireChild<TextView>(ViewIds.shipping_label)
        val taxGroup = requireChild<Group>(ViewIds.tax_group)
        val taxesContainer = requireChild<LinearLayout>(ViewIds.taxes_container)
        requireChild<TextView>(ViewIds.v_order_summary_total_excl_tax_name)
        val totalExclTaxValue = requireChild<TextView>(ViewIds.v_order_summary_total_excl_tax_value)
        val total = requireChild<TextView>(ViewIds.view_order_summary_total)
        requireChild<TextView>(ViewIds.view_order_summary_total_label)
        // Arguments are positional and must follow the order of the OrderSummaryBinding
        // constructor parameters.
        binding = OrderSummaryBinding(
            this, couponValue, couponGroup, couponName, customSurchargesContainer,
            discountValue, discountGroup, giftValue, giftGroup, giftName,
            handlingFee, handlingFeeGroup, handlingFeeName, pureTotal, shippingValue,
            shippingGroup, taxGroup, taxesContainer, totalExclTaxValue, total
        )
        resourceWrapper = AndroidResources(context)
        // Adds huge_space to the left and small_space to the right of whatever padding the view
        // already has; top and bottom are kept.
        setPadding(
            paddingLeft + AppResources.getDimensionPixelSize(DimenResources.huge_space),
            paddingTop,
            paddingRight + AppResources.getDimensionPixelSize(DimenResources.small_space),
            paddingBottom
        )
        selectItemDelay = resources.getInteger(IntegerRes.select_item_delay)
        // The listener is given this view itself.
        setOnLongClickListener(SummaryLongClickListener(this))
    }

    // Looks up a child of the inflated layout, failing with the resource name when it is missing.
    private inline fun <reified T : View> requireChild(id: Int): T =
        o_2.a(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The row is inflated with no parent and stays unattached until a caller adds it to a
     * container.
     */
    @SuppressLint("InflateParams")
    private fun createInfoItemView(title: String, value: Double): View {
        return View.inflate(context, LayoutIds.v_order_info_item, null).apply {
            findViewById<TextView>(ViewIds.item_title).text = title
            findViewById<TextView>(ViewIds.item_value).text = FormatterRegistry.currencyFormatter.apply(value)
            // Only the top padding is replaced, with xsmall_space; the row's own left, right and
            // bottom padding are kept.
            val padding = resourceWrapper.resources.getDimensionPixelSize(DimenResources.xsmall_space)
            setPadding(paddingLeft, padding, paddingRight, paddingBottom)
        }
    }

    /**
     * The group is visible only for a non-null coupon. When coupon is null, the texts from an
     * earlier call stay in place but are hidden. The value is written as "- " followed by the
     * formatted couponAmount.
     */
    fun setCoupon(coupon: DiscountCoupon?, couponAmount: Double?): Unit = binding.run {
        couponGroup.setVisible(coupon != null)
        coupon?.let {
            couponName.setText(
                String.format(
                    resources.getString(StringResources.order_items_coupon),
                    coupon.uniqueCouponCode
                )
            )
            couponValue.text = "- ${FormatterRegistry.currencyFormatter.apply(couponAmount)}"
        }
    }

    /**
     * When the taxes map is null or empty, a single row with the generic tax label is added,
     * provided taxesTotal is non-null and passes y6_2.e. Otherwise there is one row per map entry,
     * ordered by name, so {"VAT"=2.0, "City"=1.0} yields City first, then VAT.
     */
    fun setTaxDetails(taxesTotal: Double?, taxDetails: ItemsTaxes) {
        val areas = mutableListOf<Pair<String, Double>>()
        if (taxDetails.taxes.isNullOrEmpty()) {
            if (taxesTotal != null && y6_2.e(taxesTotal)) {
                areas.add(AppResources.getString(StringResources.order_tax) to taxesTotal)
            }
        } else {
            areas.addAll(taxDetails.taxes.orEmpty()
                .toSortedMap(compareBy<String> { it })
                .toList()
            )
        }
        // Clearing first makes repeated calls replace the rows instead of appending duplicates.
        binding.taxesContainer.removeAllViews()
        areas.forEach { (name, value) ->
            binding.taxesContainer.addView(createInfoItemView(name, value))
        }
    }

    /**
     * The tax group is shown only when taxesTotal is non-null, passes y6_2.e and priceInclTax is
     * true. In that case the formatted taxesTotal is written into totalExclTaxValue.
     */
    fun setTotal(total: Double?, taxesTotal: Double?, priceInclTax: Boolean): Unit = binding.run {
        val formattedTotal = FormatterRegistry.currencyFormatter.apply(total)
        // The qualifier is needed because the parameter total shadows binding.total.
        this@run.total.text = formattedTotal
        val showTax = taxesTotal != null && y6_2.e(taxesTotal) && priceInclTax
        taxGroup.setVisible(showTax)
        taxesTotal?.takeIf { showTax }?.let {
            FormatterRegistry.currencyFormatter.apply(taxesTotal)?.let { formatted ->
                totalExclTaxValue.text = formatted
            }
        }
    }

    fun setHandlingFee(handlingFeeInfo: HandlingFeeInfo?) {
        // The group is visible only for a non-null value that passes y6_2.e. Name and amount are
        // still written whenever the info object itself is non-null, even while hidden.
        binding.handlingFeeGroup.setVisible(handlingFeeInfo?.value?.let { y6_2.e(it) } == true)
        handlingFeeInfo?.let {
            binding.handlingFeeName.text = it.name ?: AppResources.getString(StringResources.order_handling_fee)
            binding.handlingFee.text = FormatterRegistry.currencyFormatter.apply(handlingFeeInfo.value)
        }
    }

    /**
     * A null list only clears the container. Entries whose isComplete is false are skipped.
     */
    fun setCustomSurcharges(surcharges: List<CustomSurcharge>?): Unit = binding.run {
        customSurchargesContainer.removeAllViews()
        surcharges
            ?.filter { it.isComplete }
            ?.forEach { surcharge ->
                val isTips = surcharge.isComplete && "tips".equals(surcharge.id, ignoreCase = true) &&
                        "PERCENT".equals(surcharge.type, ignoreCase = true)
                val defaultTitle = surcharge.isComplete && !"tips".equals(surcharge.id, ignoreCase = true)
                val title = when {
                    isTips -> AppResources.strings.getStringNamed(
                        StringResources.order_tips_default_title_pattern,
                        "total" to surcharge.value.toDoubleOrZero()
                    )
                    defaultTitle -> listOfNotNull(
                        surcharge.descriptionTranslated,
                        surcharge.description
                    ).firstOrNull(String::isNotBlank).orEmpty()
                    else -> AppResources.getString(StringResources.order_tips_default_title)
                }
                // The row amount comes from total, not from the value used in the tips title.
                val value = surcharge.total.toDoubleOrZero()

                customSurchargesContainer.addView(createInfoItemView(title, value))
            }
    }

    fun setDiscount(discount: Double?): Unit = binding.run {
        // Hidden when discount is null or fails y6_2.e; the text is still written for any non-null
        // amount.
        discountGroup.setVisible(discount != null && y6_2.e(discount))
        discount?.let { discountValue.text = FormatterRegistry.currencyFormatter.apply(discount) }
    }

    fun setGiftCard(giftCardAmount: Double?) = binding.run {
        // Unlike the other sections this checks > 0 directly, so an amount of -5.0 stays hidden.
        // The label is rewritten on every call.
        giftGroup.setVisible(giftCardAmount != null && giftCardAmount > 0)
        giftName.setText(AppResources.getString(StringResources.order_gift_card))
        giftCardAmount?.let { giftValue.text = "- ${FormatterRegistry.currencyFormatter.apply(it)}" }
    }

    fun setShipping(shippingOption: ShippingOption?) = binding.run {
        val shipping = shippingOption?.shippingRate
        // shippingRate may be null either because there is no option or because the option has no
        // rate; both cases hide the group.
        val hasShipping = shipping != null && y6_2.e(shipping)
        shippingGroup.setVisible(hasShipping)
        shipping?.let { shippingValue.text = FormatterRegistry.currencyFormatter.apply(it) }
    }

    fun setSubtotal(subtotalAmount: Double?) = binding.run {
        // No group is toggled here; the subtotal text is always overwritten.
        pureTotal.text = FormatterRegistry.currencyFormatter.apply(subtotalAmount)
    }

    companion object {
        /**
         * Passed as defStyleAttr when the caller gives none.
         */
        const val DEFAULT_FLAG = 0
    }
}
