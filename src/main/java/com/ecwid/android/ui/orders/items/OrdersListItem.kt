/*
 * Renders one row of an orders list for either a placed order or an abandoned cart, in a
 * LinearLayout that inflates its own layout in the constructor. Binding goes through bindOrder or
 * bindAbandonedCart, which fill the same text and image views through small setters; status text
 * and colors come from enum-keyed resource tables in the companion. Selection is kept in
 * itemSelected and mirrored to a checkbox, and both the checkbox and the content area report
 * clicks with the currently bound order id. boldLabels reads the text already shown, so it only
 * has an effect after a bind call.
 */
package com.ecwid.android.ui.orders.items

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.i_2
import com.ecwid.android.AppResources
import com.ecwid.android.ViewIds
import com.ecwid.android.api.params.date.DateParam
import com.ecwid.android.data.carts.model.AbandonedCart
import com.ecwid.android.data.orders.model.FulfillmentStatus
import com.ecwid.android.data.orders.model.Order
import com.ecwid.android.data.orders.model.PaymentStatus
import com.ecwid.android.data.orders.model.items.OrderItem
import com.ecwid.android.extensions.views.hide
import com.ecwid.android.extensions.views.show
import com.ecwid.android.ui.common.OrderHelper
import com.ecwid.android.uikit.ImageLoader
import com.ecwid.android.uikit.RoundedCornersTransform
import com.ecwid.android.utils.formatter.PriceFormatter
import com.ecwid.android.utils.orZero
import com.ionos.ecommerce.R

import java.util.Date
import java.util.EnumMap

class OrdersListItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var itemClickListener: ((String) -> Unit)? = null
    /**
     * The setter writes the checkbox so the visible checked state always matches this flag,
     * including when a caller sets it during binding.
     */
    var itemSelected: Boolean = false
        set(value) {
            field = value
            selectCheckBox.isChecked = value
        }

    /**
     * All lateinit views are assigned in the constructor through inflateLayout, so they are ready
     * before any public method runs.
     */
    private lateinit var selectCheckBox: CheckBox
    internal lateinit var contentView: View
    private lateinit var orderNumberView: TextView
    private lateinit var orderTotalView: TextView
    private lateinit var paymentStatusView: TextView
    private lateinit var shipmentStatusView: TextView
    private lateinit var itemCountView: TextView
    private lateinit var customerInfoView: TextView
    private lateinit var imageView1: ImageView
    private lateinit var imageView2: ImageView
    private lateinit var imageView3: ImageView
    private lateinit var badgeImageView: ImageView
    private lateinit var imagesHolder: Array<ImageView>
    private lateinit var abandonedStatus: TextView
    private lateinit var abandonedCreateDate: TextView

    companion object {
        /**
         * Colors and texts are stored as resource ids and resolved at bind time; a status missing
         * from a table falls back to these defaults instead of failing.
         */
        private val paymentStatusDefaultColor = R.color.ecw_black
        private val paymentStatusColors = EnumMap<PaymentStatus, Int>(PaymentStatus::class.java).apply {
            putAll(
                arrayOf(
                    PaymentStatus.PAID to R.color.color_system_green,
                    PaymentStatus.CANCELLED to R.color.bluey_grey,
                    PaymentStatus.AWAITING_PAYMENT to R.color.color_system_orange,
                    PaymentStatus.REFUNDED to R.color.bluey_grey,
                    PaymentStatus.PARTIALLY_REFUNDED to R.color.ecw_black
                )
            )
        }

        private val fulfillmentStatusDefaultColor = R.color.ecw_black
        private val fulfillmentStatusColors = EnumMap<FulfillmentStatus, Int>(FulfillmentStatus::class.java).apply {
            putAll(
                arrayOf(
                    FulfillmentStatus.AWAITING_PROCESSING to R.color.color_system_blue,
                    FulfillmentStatus.PROCESSING to R.color.color_system_orange,
                    FulfillmentStatus.READY_FOR_PICKUP to R.color.color_system_green,
                    FulfillmentStatus.SHIPPED to R.color.color_system_green,
                    FulfillmentStatus.DELIVERED to R.color.bluey_grey,
                    FulfillmentStatus.WILL_NOT_DELIVER to R.color.bluey_grey,
                    FulfillmentStatus.RETURNED to R.color.bluey_grey,
                    FulfillmentStatus.OUT_FOR_DELIVERY to R.color.color_system_green
                )
            )
        }

        private val paymentStatusDefaultText = R.string.empty_string
        private val paymentStatusTexts = EnumMap<PaymentStatus, Int>(PaymentStatus::class.java).apply {
            putAll(
                arrayOf(
                    PaymentStatus.PAID to R.string.payment_status_paid,
                    PaymentStatus.CANCELLED to R.string.payment_status_cancelled,
                    PaymentStatus.AWAITING_PAYMENT to R.string.payment_status_awaiting_payment,
                    PaymentStatus.REFUNDED to R.string.payment_status_refunded,
                    PaymentStatus.PARTIALLY_REFUNDED to R.string.payment_status_partially_refunded
                )
            )
        }

        private val fulfillmentStatusDefaultText = R.string.empty_string
        private val fulfillmentStatusTexts = EnumMap<FulfillmentStatus, Int>(FulfillmentStatus::class.java).apply {
            putAll(
                arrayOf(
                    FulfillmentStatus.AWAITING_PROCESSING to R.string.fulfillment_status_awaiting_processing,
                    FulfillmentStatus.PROCESSING to R.string.fulfillment_status_processing,
                    FulfillmentStatus.READY_FOR_PICKUP to R.string.fulfillment_status_ready_for_pickup,
                    FulfillmentStatus.SHIPPED to R.string.fulfillment_status_shipped,
                    FulfillmentStatus.DELIVERED to R.string.fulfillment_status_delivered,
                    FulfillmentStatus.WILL_NOT_DELIVER to R.string.fulfillment_status_will_not_deliver,
                    FulfillmentStatus.RETURNED to R.string.fulfillment_status_returned,
                    FulfillmentStatus.OUT_FOR_DELIVERY to R.string.fulfillment_status_out_for_delivery
                )
            )
        }

        private val reminderSentColor = R.color.color_system_label_medium_emphasis
        private val recoveredColor = R.color.color_system_green
        private val notSentColor = R.color.color_system_orange
    }

    /**
     * Passed to itemClickListener on clicks; it stays "0" until bindOrder runs, and
     * bindAbandonedCart does not change it.
     */
    private var orderId: String = "0"

    init {
        inflateLayout(context)
    }

    /**
     * The root passed in is this view, because inflating with this as the parent attaches the
     * layout and returns the parent, so the finds inside and outside the with block search the
     * same tree.
     */
    private fun bindViews(root: View) {
        with(root) {
            contentView = findViewById<LinearLayout>(ViewIds.v_order_list_item_linear_layout)!!
            orderNumberView = findViewById(ViewIds.number)
            orderTotalView = findViewById(ViewIds.total)
            paymentStatusView = findViewById(ViewIds.payment_status)
            shipmentStatusView = findViewById(ViewIds.shipping_status)
            itemCountView = findViewById(ViewIds.items_info)
            customerInfoView = findViewById(ViewIds.customer)
            imageView1 = findViewById(ViewIds.image1)
            imageView2 = findViewById(ViewIds.image2)
            imageView3 = findViewById(ViewIds.image3)
            badgeImageView = findViewById(ViewIds.list_item_badge)
            selectCheckBox = findViewById<AppCompatCheckBox>(ViewIds.v_order_list_item_checkbox)
        }
        abandonedCreateDate = findViewById(ViewIds.date)
        abandonedStatus = findViewById(ViewIds.abandoned_status)
    }

    private fun formatOrderDate(orderCreationDate: Date): String =
        PriceFormatter.shortDate().formatDate(orderCreationDate)

    private fun formatReminderDate(reminderSentDate: Date): String =
        PriceFormatter.shortDate().formatDateTime(reminderSentDate)

    private fun getItemsCountText(itemsCount: Int): String =
        resources.getQuantityString(R.plurals.plurals_item, itemsCount, itemsCount)

    /**
     * Applies a medium sans-serif span over the whole title; an empty title gives a zero-length
     * span and an empty result.
     */
    private fun buildBoldTitle(itemTitle: String): Spannable {
        val boldTitle = SpannableStringBuilder(itemTitle)
        boldTitle.setSpan(TypefaceSpan("sans-serif-medium"), 0, itemTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannableStringBuilder(boldTitle)
    }

    /**
     * Produces "#<id>", an en space plus a six-per-em space, then the short date. For id "1042"
     * the result is "#1042" in medium weight, followed by the date in regular weight.
     */
    private fun buildOrderHeader(
        orderId: String,
        orderCreationDate: Date,
        isNewOrder: Boolean = false
    ): Spannable {
        val dateString = SpannableString(formatOrderDate(orderCreationDate))
        val orderHeader = SpannableStringBuilder(orderId)
        // The "#" is inserted before the span is set, so the medium typeface also covers it.
        orderHeader.insert(0, "#")
        val typeCondensedBlack = TypefaceSpan("sans-serif-medium")
        dateString.setSpan(TypefaceSpan("sans-serif-regular"), 0, dateString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        orderHeader.setSpan(typeCondensedBlack, 0, orderHeader.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannableStringBuilder(orderHeader)
            .append("\u2002\u2006")
            .append(dateString)
    }

    private fun formatTotal(orderTotal: Double): String =
        PriceFormatter.orderListCurrency().apply(orderTotal)

    /**
     * Prefers a non-blank billing name, then a non-blank shipping name, and otherwise returns an
     * empty string; a null person or a null name at either step falls through to the next choice.
     */
    private fun getCustomerLabel(abandonedCart: AbandonedCart): String {
        val label = abandonedCart.billingPerson
            ?.name
            ?.takeIf { !it.isNullOrBlank() }
            ?: abandonedCart.shippingPerson
                ?.name
                ?.takeIf { !it.isBlank() }
                ?: ""
        return label
    }

    private fun setupClickListeners() {
        // The checkbox toggles its own checked state on click; flipping itemSelected then writes
        // that same new value back, so the flag and the box stay equal. The listener gets the id
        // before the flag changes.
        selectCheckBox.setOnClickListener {
            itemClickListener?.invoke(orderId)
            itemSelected = !itemSelected
        }
        contentView.setOnClickListener {
            itemClickListener?.invoke(orderId)
            itemSelected = !itemSelected
        }
    }

    private fun inflateLayout(context: Context) {
        val root = inflate(context, R.layout.v_order_item, this)
        bindViews(root)
        collectImageViews()
        setupClickListeners()
    }

    private fun collectImageViews() {
        imagesHolder = arrayOf(imageView1, imageView2, imageView3)
    }

    /**
     * Shows the slot before starting the request, because setImages hides every slot before
     * loading.
     */
    private fun loadImage(imageUrl: String, imageHolder: ImageView) {
        imageHolder.show()

        val requestOptions = ImageLoader.getDefaultRequestOptions().o0(
            i_2(),
            RoundedCornersTransform()
        )

        val requestBuilder = Glide
            .with(context)
            .load(imageUrl)
            .apply(requestOptions)
        ImageLoader.load(requestBuilder, imageHolder, imageUrl)
    }

    /**
     * Takes the status slot for carts and hides the shipment status. A recovered order id takes
     * precedence over any reminder date; with no recovery, a null reminder date means not sent,
     * and any other value means sent.
     */
    private fun setAbandonedStatus(abandonedCart: AbandonedCart) {
        abandonedStatus.show()
        shipmentStatusView.hide()
        if (abandonedCart.recoveredOrderId != null) {
            abandonedStatus.setTextColor(AppResources.getColor(recoveredColor))

            val orderId = abandonedCart.recoveredOrderId
            val status = AppResources.loadString(R.string.abandoned_cart_recovered)
            abandonedStatus.text = "$status #$orderId"
        } else if (abandonedCart.reminderSentDate == null) {
            abandonedStatus.setTextColor(AppResources.getColor(notSentColor))
            abandonedStatus.setText(R.string.abandoned_cart_reminder_not_sent)
        } else {
            // The empty-string fallback is never used here, because this branch is reached only
            // when the date is non-null.
            val dateAsString = abandonedCart.reminderSentDate ?: ""
            val dateAsDate = DateParam.parse(dateAsString)
            // fall back to the raw value when it cannot be parsed
            val date = dateAsDate?.let { formatReminderDate(it) } ?: dateAsString
            abandonedStatus.text = AppResources.loadFormattedString(R.string.abandoned_cart_reminder_sent_on, date)
            abandonedStatus.setTextColor(AppResources.getColor(reminderSentColor))
        }
    }

    /**
     * Takes Any so both row types share one path; any other type clears the customer text.
     */
    private fun setCustomerInfo(order: Any) {
        customerInfoView.text = when (order) {
            is Order -> OrderHelper.getCustomerName(order)
            is AbandonedCart -> getCustomerLabel(order)
            else -> ""
        }
    }

    /**
     * Carts have no order number, so the email is shown in the order-number slot.
     */
    private fun setEmail(email: String) {
        orderNumberView.text = email
    }

    private fun setFulfillmentStatus(fulfillmentStatus: FulfillmentStatus) {
        val stringResource = fulfillmentStatusTexts[fulfillmentStatus]
            ?: fulfillmentStatusDefaultText

        shipmentStatusView.text = context.getString(stringResource)

        val colorResId =
            fulfillmentStatusColors[fulfillmentStatus]
                ?: fulfillmentStatusDefaultColor

        shipmentStatusView.setTextColor(ContextCompat.getColor(context, colorResId))
    }

    private fun setItemsInfo(items: List<OrderItem>) {
        // Sums quantities across items, treating a missing quantity as zero. For quantities 2 and
        // 3 the total is 5 and the plural count text is shown.
        val totalItemCount = items.sumBy { it.quantity.orZero().toInt() }
        val itemsCountLabel = items.firstOrNull().takeIf {
            totalItemCount == 1//if order contains 1 product - display its name
        }

        // When the total is exactly 1, the name of the first item in the list is shown; if that
        // name is null, the count text is used instead.
        itemCountView.text = itemsCountLabel?.name
            ?: getItemsCountText(totalItemCount)
    }

    private fun setOrderCreationDate(createDate: Date) {
        abandonedCreateDate.show()
        abandonedCreateDate.text = formatOrderDate(createDate)
    }

    private fun setOrderTotal(orderTotal: Double) {
        orderTotalView.text = formatTotal(orderTotal)
    }

    /**
     * Uses the same lookup-with-default pattern as setFulfillmentStatus, but with the payment
     * tables.
     */
    private fun setPaymentStatus(paymentStatus: PaymentStatus) {
        val stringResource = paymentStatusTexts[paymentStatus]
            ?: paymentStatusDefaultText

        paymentStatusView.text = context.getString(stringResource)

        val colorResId =
            paymentStatusColors[paymentStatus]
                ?: paymentStatusDefaultColor
        paymentStatusView.setTextColor(ContextCompat.getColor(context, colorResId))
    }

    private fun setOrderNumber(
        orderId: String,
        orderCreationDate: Date
    ) {
        orderNumberView.text = buildOrderHeader(orderId, orderCreationDate)
    }

    /**
     * Every slot is hidden first so images from a previously bound row do not remain. Only items
     * with an image URL fill slots, in list order.
     */
    private fun setImages(items: List<OrderItem>) {
        imagesHolder.forEach {
            it.hide()
        }

        items
            .filter {
                it.imageUrl != null
            }
            .forEachIndexed { index, orderItem ->
                if (index == imagesHolder.size) return
                val imageUrl = orderItem.imageUrl ?: return@forEachIndexed
                loadImage(imageUrl, imagesHolder[index])
            }
    }

    /**
     * Fields that a cart does not set, such as the payment status and the badge, keep whatever a
     * previous bind left in them.
     */
    fun bindAbandonedCart(
        abandonedCart: AbandonedCart,
    ) {
        setEmail(abandonedCart.email ?: "")
        // When the cart total is null, the total view keeps its previous text.
        abandonedCart.total?.let {
            setOrderTotal(it.toDouble())
        }
        setOrderCreationDate(abandonedCart.createDate)
        setAbandonedStatus(abandonedCart)
        setItemsInfo(abandonedCart.cart.items)
        setCustomerInfo(abandonedCart)
        setImages(abandonedCart.cart.items)
    }

    fun bindOrder(
        order: Order
    ) {
        orderId = order.id
        setOrderNumber(order.id, order.createDate)
        setOrderTotal(order.total)
        setPaymentStatus(order.paymentStatus)
        setFulfillmentStatus(order.fulfillmentStatus)
        setItemsInfo(order.items)
        setCustomerInfo(order)
        setImages(order.items)
        // The badge is hidden on every bind, and only boldLabels shows it again.
        badgeImageView.hide()
        // Alpha is reset to full before the inactive check, so a reused row does not stay dimmed
        // from a previous inactive order.
        shipmentStatusView.alpha = 1f
        paymentStatusView.alpha = 1f
        OrderHelper.doIfInactive(order) {
            shipmentStatusView.alpha = 0.5f
            paymentStatusView.alpha = 0.5f
        }
    }

    /**
     * Forwards the selected state to the inner content view rather than applying it to this
     * layout.
     */
    override fun setSelected(selected: Boolean) {
        contentView.setSelected(selected)
    }

    /**
     * Rebuilds the current number and total text as bold spans, so it must be called after a bind;
     * a later bind replaces them with the plain text again.
     */
    fun boldLabels() {
        badgeImageView.show()
        orderNumberView.text = buildBoldTitle(orderNumberView.text.toString())
        orderTotalView.text = buildBoldTitle(orderTotalView.text.toString())
    }

    fun showSelectCheckBox() {
        selectCheckBox.show()
    }
}
