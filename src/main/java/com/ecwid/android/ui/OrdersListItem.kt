/*
 * Renders one row of an orders list as a LinearLayout that inflates its row layout once, looks up
 * every child view, and then fills them from either an Order (bindOrder) or an AbandonedCart
 * (bindAbandonedCart). Both bind paths share helpers for the total, the item summary and up to
 * three thumbnails. Order rows put the number and the date into one line, while cart rows use
 * separate email, date and reminder-status views. Status text colors come from fixed maps with
 * defaults and are resolved against the view's context at bind time. A tap on the inner container
 * reports the bound order id to itemClickListener before toggling itemSelected, and applyBoldSpans
 * restyles text that is already set, so it belongs after a bind.
 */
package com.ecwid.android.ui

import app.prilera.AbandonedCart
import app.prilera.AbandonedCartConfig
import app.prilera.AbandonedCartStatus
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.google.android.material.card.MaterialCardView
import common.FeatureFlags
import compat.ContextColors
import dates.DateValue
import app.resources.ColorResources
import design.DrawableIds
import app.di10.AppResources
import app.di10.DomainFeature
import app.di10.RepositoryGroup
import di.StoreFeatureFlags
import app.format.FormatterRegistry
import app.search.ImageLoader
import injection.KoinInjection
import io.sentry.hints.o_2
import localization.AppPlurals
import localization.StringResources
import app.delivery.DeliveryTimeHelper
import app.delivery.OrderFormatter
import app.orders.mapping.OrderItem
import orderlist.IdResourceIds
import orderlist.LayoutResourceIds
import app.profile3.AccountSettingsManager
import strings.StringFormatter
import app.core2.DateUtils2
import app.core2.TextUtils2
import app.core2.toLongOrZero
import viewutils.hide
import viewutils.show
import viewutils.showIf
import java.util.Date
import java.util.concurrent.TimeUnit

class OrdersListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Resolves to the FeatureFlags object, read for the favorite icon, the preorder label and,
     * through a cast, the subscription label.
     */
    private val featureFlags: FeatureFlags by lazy { FeatureFlags }

    /**
     * The setter copies the value into the checkbox.
     */
    var itemSelected = false
        set(value) {
            field = value
            itemCheckBox.isChecked = value
        }

    /**
     * The inner row layout that receives taps, background color and selected state in place of
     * this outer view.
     */
    lateinit var container: LinearLayout
    /**
     * Bound to the layout's number id: order rows show "#id" plus the date here, cart rows show
     * the email.
     */
    private lateinit var emailView: TextView
    private lateinit var totalView: TextView
    private lateinit var paymentStatusView: TextView
    private lateinit var fulfillmentStatusView: TextView
    private lateinit var itemsInfoView: TextView
    private lateinit var orderTypeInfoView: TextView
    private lateinit var customerView: TextView
    private lateinit var imageCardView1: MaterialCardView
    private lateinit var imageCardView2: MaterialCardView
    private lateinit var imageCardView3: MaterialCardView
    private lateinit var imageView1: ImageView
    private lateinit var imageView2: ImageView
    private lateinit var imageView3: ImageView
    /**
     * Gets the heart drawable in init when the flag is on; bindOrder hides it and applyBoldSpans
     * shows it.
     */
    private lateinit var badgeImageView: ImageView
    private lateinit var itemCheckBox: AppCompatCheckBox
    /**
     * Only cart rows use this view; order rows append the date to emailView instead.
     */
    private lateinit var dateView: TextView
    /**
     * Shown only by setAbandonedStatus, which hides the fulfillment status in its place.
     */
    private lateinit var abandonedStatusView: TextView

    // Card and image slots for the item thumbnails, in display order.
    private lateinit var imagePairs: Array<Pair<CardView, ImageView>>

    /**
     * Used for any payment status missing from the map below.
     */
    private val defaultPaymentColor = ColorResources.u2_label_primary
    /**
     * Values are color resource ids, turned into actual colors only in setPaymentStatus.
     */
    private val paymentStatusColors: Map<PaymentStatus, Int> = mapOf(
        PaymentStatus.Paid to ColorResources.u2_green,
        PaymentStatus.Cancelled to ColorResources.u2_label_secondary,
        PaymentStatus.AwaitingPayment to ColorResources.u2_orange,
        PaymentStatus.Refunded to ColorResources.u2_label_secondary,
        PaymentStatus.PartiallyRefunded to ColorResources.u2_label_primary
    )

    /**
     * Used for any fulfillment status missing from the map below.
     */
    private val defaultFulfillmentColor = ColorResources.u2_label_primary
    private val fulfillmentStatusColors: Map<FulfillmentStatus, Int> = mapOf(
        FulfillmentStatus.AwaitingProcessing to ColorResources.u2_blue,
        FulfillmentStatus.Processing to ColorResources.u2_orange,
        FulfillmentStatus.ReadyForPickup to ColorResources.u2_green,
        FulfillmentStatus.Shipped to ColorResources.u2_green,
        FulfillmentStatus.Delivered to ColorResources.u2_label_secondary,
        FulfillmentStatus.WillNotDeliver to ColorResources.u2_label_secondary,
        FulfillmentStatus.Returned to ColorResources.u2_label_secondary,
        FulfillmentStatus.OutForDelivery to ColorResources.u2_green
    )

    /**
     * Only bindOrder assigns this, so it stays "0" until the first order is bound.
     */
    private var orderNumber: String = "0"
    /**
     * Receives the bound order id on every tap on the container.
     */
    var itemClickListener: ((String) -> Unit)? = null

    init {
        // Inflated without attaching, then added by hand, so the row layout becomes a child of
        // this view.
        val orderItem = LayoutInflater.from(context).inflate(LayoutResourceIds.v_order_item, this, false)
        this.addView(orderItem)

        // Every view of the layout is required; a missing one fails with its resource name.
        fun requireView(id: Int): View = o_2.a(id, orderItem)
            ?: throw NullPointerException(
                "Missing required view with ID: " + orderItem.resources.getResourceName(id)
            )

        // Each cast throws ClassCastException if the view found under that id has another type.
        abandonedStatusView = requireView(IdResourceIds.abandoned_status) as TextView
        imageCardView1 = requireView(IdResourceIds.card_image1) as MaterialCardView
        imageCardView2 = requireView(IdResourceIds.card_image2) as MaterialCardView
        imageCardView3 = requireView(IdResourceIds.card_image3) as MaterialCardView
        customerView = requireView(IdResourceIds.customer) as TextView
        dateView = requireView(IdResourceIds.date) as TextView
        imageView1 = requireView(IdResourceIds.image1) as ImageView
        imageView2 = requireView(IdResourceIds.image2) as ImageView
        imageView3 = requireView(IdResourceIds.image3) as ImageView
        itemsInfoView = requireView(IdResourceIds.items_info) as TextView
        badgeImageView = requireView(IdResourceIds.list_item_badge) as ImageView
        emailView = requireView(IdResourceIds.number) as TextView
        orderTypeInfoView = requireView(IdResourceIds.order_type_info) as TextView
        paymentStatusView = requireView(IdResourceIds.payment_status) as TextView
        fulfillmentStatusView = requireView(IdResourceIds.shipping_status) as TextView
        totalView = requireView(IdResourceIds.total) as TextView
        itemCheckBox = requireView(IdResourceIds.v_order_list_item_checkbox) as AppCompatCheckBox
        container = requireView(IdResourceIds.v_order_list_item_linear_layout) as LinearLayout

        imagePairs = arrayOf<Pair<CardView, ImageView>>(
            imageCardView1 to imageView1,
            imageCardView2 to imageView2,
            imageCardView3 to imageView3
        )

        // Only the image is set here; bindOrder and applyBoldSpans control whether the badge is
        // visible.
        if (featureFlags.showFavoriteIcon) {
            badgeImageView.setImageResource(DrawableIds.vec_heart_accent)
        }

        // A tap hands orderNumber to the listener, then flips the selection, so the listener sees
        // the old itemSelected.
        container.setOnClickListener {
            itemClickListener?.invoke(orderNumber)
            itemSelected = !itemSelected
        }
    }

    /**
     * Fills every order field from one Order: the number and date line, the total, both statuses,
     * the item and type summaries, the customer line, the thumbnails and the dimming. compact only
     * decides whether a pickup on another day also shows the weekday. The badge ends up hidden, so
     * call applyBoldSpans afterwards to show it.
     */
    fun bindOrder(order: Order, compact: Boolean) {
        orderNumber = order.orderId

        // The source is fixed to the creation date, so effectiveDate is createDate; the elvis
        // below also falls back to createDate if the pickup branch yields null.
        val dateSource = DateSource.ORDER_CREATION_DATE
        val createDate = order.createDate
        val pickupTime = order.pickUpTime
        val effectiveDate = when (dateSource) {
            DateSource.ORDER_CREATION_DATE -> createDate
            DateSource.PICKUP_TIME -> pickupTime
        } ?: createDate

        // Today gives just the time, another day gives the formatter's relative text, and a null
        // from either gives the full date.
        val dateLabel = when (dateSource) {
            DateSource.ORDER_CREATION_DATE -> {
                val dateFormatter = FormatterRegistry.orderDateFormatter
                val relativeFormatter = dateFormatter.formatter
                val relativeDay = relativeFormatter.describeDaysAgo(effectiveDate)
                val relativeLabel = if (relativeDay.days == 0) {
                    relativeFormatter.formatTime(effectiveDate)
                } else {
                    relativeDay.text
                }
                relativeLabel ?: dateFormatter.formatDate(effectiveDate)
            }
            DateSource.PICKUP_TIME -> FormatterRegistry.orderDateFormatter.formatTime(effectiveDate)
        }

        // The date keeps the regular typeface and the id the medium one, so only the number reads
        // as bold.
        val dateSpannable = SpannableString(dateLabel)
        // Prefixes the id with "#", so an orderId of "1042" becomes "#1042".
        val emailSpannable = SpannableStringBuilder(order.orderId).insert(0, "#")
        val boldSpan = TypefaceSpan("sans-serif-medium")

        dateSpannable.setSpan(
            TypefaceSpan("sans-serif-regular"),
            0,
            dateSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        emailSpannable.setSpan(boldSpan, 0, emailSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Copying into a new builder keeps both spans; the two narrow spaces separate the number
        // from the date.
        emailView.text = SpannableStringBuilder(emailSpannable)
            .append("${'\u2002'}${'\u2006'}")
            .append(dateSpannable)

        setOrderTotal(order.total)
        setPaymentStatus(order.paymentStatus)
        val fulfillmentStatus = order.fulfillmentStatus
        setFulfillmentStatus(fulfillmentStatus)

        val items = order.items

        setItemsInfo(items)
        setOrderTypeInfo(order)

        // A ready-for-pickup order shows no shipping address in the customer line.
        val isRfp = fulfillmentStatus == FulfillmentStatus.ReadyForPickup
        val extraFields = order.orderExtraFields
        // A delivery window is formatted only when its start field exists; the end and the display
        // format may be null.
        val deliveryTime = DeliveryTimeHelper.findIntervalStart(extraFields)?.value?.let { start ->
            DeliveryTimeHelper.formatDeliveryTime(
                start,
                DeliveryTimeHelper.findIntervalEnd(extraFields)?.value,
                DeliveryTimeHelper.findDisplayFormat(extraFields)
            )
        }
        // Prefixes the window with the trimmed localized label and one space; no window means no
        // delivery text.
        val deliveryText = deliveryTime?.let {
            StringFormatter.concat(
                AppResources.getString(StringResources.OrdersList_OrderDeliveryTime).trim(),
                " ",
                it
            )
        }

        // No pickup time means no pickup text; otherwise the day difference from now chooses the
        // format.
        val pickupText = if (pickupTime == null) {
            null
        } else {
            val dayDifference = DateUtils2.daysBetween(Date().time, pickupTime.time)
            val dateFormatter = FormatterRegistry.orderDateFormatter
            // A pickup on another day in full mode shows the time and the weekday, for example the
            // time then the weekday for tomorrow. Today, or any day in compact mode, shows only
            // the time.
            val pickupDate = if (dayDifference != 0 && !compact) {
                StringFormatter.concat(
                    dateFormatter.formatTime(pickupTime),
                    " ",
                    dateFormatter.formatter.formatWeekday(pickupTime)
                )
            } else {
                dateFormatter.formatTime(pickupTime)
            }
            // The formatted pickup date fills the "time" placeholder of the localized string.
            AppResources.getStringNamed(StringResources.order_pickup_time, "time" to pickupDate)
        }

        val orderDetails = OrderFormatter.formatLineDetails(order.shippingOption, null)
        val customerText = OrderFormatter.getCustomerName(order, null)
        val person = order.shippingPerson
        val city = person?.location?.city.orEmpty()
        // Without a city the address part is dropped entirely, even if a region or country is
        // known.
        val addressParts: MutableList<String>? = if (city.isEmpty()) {
            null
        } else {
            val parts = mutableListOf(city)
            // Both codes pass through the same normalization before comparing; if both are null
            // they count as equal.
            val personCountryCode = person?.location?.countryCode?.let { TextUtils2.normalizeCountryCode(it) }
            val storeCountryCode =
                AccountSettingsManager.currentSettings.location.countryCode
            // Same country as the store: add the region; otherwise add the country.
            if (personCountryCode == storeCountryCode?.let { TextUtils2.normalizeCountryCode(it) }) {
                // The region name is preferred over the region code, and a region equal to the
                // city is skipped.
                val region = listOfNotNull(
                    person?.location?.regionName,
                    person?.location?.regionCode
                ).firstOrNull()
                if (region != city && region != null) {
                    parts.add(region)
                }
            } else {
                // For a foreign buyer the country name is added only when one is available.
                val country = person?.location?.getCountryName()
                if (country != null) {
                    parts.add(country)
                }
            }
            parts
        }
        // An empty list when the order is ready for pickup or no city is known.
        val address = addressParts.takeIf { !isRfp }.orEmpty()

        // Nulls are dropped and the rest is joined with ", ", for example delivery null, pickup
        // null, details D, customer C and address [city, region] give "D, C, city, region".
        customerView.text = arrayOf(deliveryText, pickupText, orderDetails, customerText)
            .plus(address)
            .filterNotNull()
            .joinToString()

        loadItemImages(items)
        badgeImageView.hide()

        val dimUnavailableViews = {
            fulfillmentStatusView.alpha = 0.5f
            paymentStatusView.alpha = 0.5f
        }
        // Alpha is reset before the check, so a row dimmed by an earlier bind returns to full
        // opacity.
        fulfillmentStatusView.alpha = 1f
        paymentStatusView.alpha = 1f
        // Only an explicit true dims the statuses; null counts as available.
        if (order.isUnavailable == true) dimUnavailableViews()
    }

    /**
     * Fills a cart row: email, total, creation date, reminder status, item summary, customer name
     * and thumbnails. Unlike bindOrder it leaves orderNumber, the badge and the status alpha as
     * they were.
     */
    fun bindAbandonedCart(abandonedCart: AbandonedCart) {
        setEmail(abandonedCart.email.orEmpty())
        // The total is cleared when the cart has none.
        abandonedCart.total?.let { setOrderTotal(it.toDouble()) } ?: run { totalView.text = "" }
        setOrderCreationDate(abandonedCart.createdAt)
        setAbandonedStatus(abandonedCart)
        val abandonedItems = abandonedCart.items
        setItemsInfo(abandonedItems.items)
        setCustomerInfo(abandonedCart)
        loadItemImages(abandonedItems.items)
    }

    // Shows the badge and renders the order number and the total in the medium typeface.
    fun applyBoldSpans() {
        badgeImageView.show()
        // toString drops every existing span, including the date's regular typeface, so the whole
        // line becomes medium.
        val emailSpannableBuilder = SpannableStringBuilder(emailView.text.toString())
        val orderDetailsNumberSpan = TypefaceSpan("sans-serif-medium")
        emailSpannableBuilder.setSpan(
            orderDetailsNumberSpan,
            0,
            emailView.text.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        emailView.text = SpannableStringBuilder(emailSpannableBuilder)

        val totalSpannableBuilder = SpannableStringBuilder(totalView.text.toString())
        val orderDetailsTotalSpan = TypefaceSpan("sans-serif-medium")
        totalSpannableBuilder.setSpan(
            orderDetailsTotalSpan,
            0,
            totalView.text.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        totalView.text = SpannableStringBuilder(totalSpannableBuilder)
    }

    /**
     * Hides all three cards, then shows one card for each of the first three items that have an
     * image URL, in item order. For example, with five items where the second has no URL, items 1,
     * 3 and 4 fill slots 0, 1 and 2, and unused slots stay hidden.
     */
    fun loadItemImages(orderItems: List<OrderItem>) {
        imagePairs.forEach { (cardView, _) ->
            cardView.hide()
        }

        orderItems.filter { it.imageUrl != null }.take(imagePairs.size).forEachIndexed { index, orderItem ->
            val imageUrl = orderItem.imageUrl
            if (imageUrl != null) {
                val (cardView, imageView) = imagePairs[index]
                val imageLoader = ImageLoader(0)
                // A blank URL shows the loader's error image directly instead of attempting a
                // load.
                if (imageUrl.isBlank()) {
                    imageView.setImageResource(imageLoader.errorImageRes)
                } else {
                    imageLoader.loadOrFallback(imageUrl, context, imageView, emptyList())
                }
                cardView.show()
            }
        }
    }

    /**
     * Colors the inner container, so the outer view keeps its own background.
     */
    override fun setBackgroundColor(color: Int) {
        container.setBackgroundColor(color)
    }

    /**
     * Forwards the state to the container; the outer view's own selected state is not changed.
     */
    override fun setSelected(selected: Boolean) {
        container.isSelected = selected
    }

    /**
     * Picks one status in priority order: recovered when the cart has a recovered order id or
     * public uid, then reminder sent when a sent timestamp is present. Without store settings it
     * falls to not sent. With settings, missing consent in a consent-required country comes first,
     * then scheduled when both reminder switches are on and the cart is recent, and otherwise not
     * sent.
     */
    private fun setAbandonedStatus(abandonedCart: AbandonedCart) {
        abandonedStatusView.show()
        fulfillmentStatusView.hide()

        // A missing or unparsable id reads as 0, which counts as not recovered.
        val recoveredOrderId = abandonedCart.recoveredOrderId.toLongOrZero()
        val reminderSentOn = abandonedCart.recoveryEmailSentTimestamp
        val recoveredOrderNumber = abandonedCart.recoveredPublicUid
        var status: AbandonedCartStatus? =
            if (recoveredOrderId == 0L && recoveredOrderNumber.isNullOrBlank()) {
                if (!reminderSentOn.isNullOrBlank()) AbandonedCartStatus.EMAIL_SENT else null
            } else {
                AbandonedCartStatus.RECOVERED
            }
        if (status == null) {
            // With no store settings the checks below are skipped and the status becomes not sent.
            val storeProfile = AbandonedCartConfig.accountSettingsManager.value.getSettings()
            if (storeProfile != null) {
                val countryCode = storeProfile.location.countryCode
                // Countries where reminders depend on accepted marketing.
                val consentRequired = countryCode in Location.euCountryCodes || countryCode == "GB"
                val remindersEnabled = storeProfile.autoAbandonedSalesRecovery
                val remindersFeatureEnabled = AbandonedCartConfig.featureFlags.value.isAbandonedOn
                // The timestamp is in seconds, so 60 becomes 60000 ms; a missing value becomes 0
                // and the cart is then not recent.
                val createdMillis = TimeUnit.SECONDS.toMillis(abandonedCart.createTimestamp.toLongOrZero())
                val isRecent =
                    System.currentTimeMillis() - createdMillis < AbandonedCartConfig.recentWindowMillis
                // Missing consent is checked first, so such a cart never shows as scheduled even
                // when reminders are on.
                status = if (!abandonedCart.acceptMarketing && consentRequired) {
                    AbandonedCartStatus.MARKETING_NOT_ACCEPTED
                } else if (remindersFeatureEnabled && remindersEnabled && isRecent) {
                    AbandonedCartStatus.EMAIL_SCHEDULED
                } else {
                    null
                }
            }
        }
        // Every undecided path ends as not sent.
        val abandonedStatus = status ?: AbandonedCartStatus.EMAIL_NOT_SENT

        val colorRes = when (abandonedStatus) {
            AbandonedCartStatus.RECOVERED -> ColorResources.u2_green
            AbandonedCartStatus.EMAIL_SCHEDULED -> ColorResources.u2_orange
            AbandonedCartStatus.EMAIL_SENT,
            AbandonedCartStatus.MARKETING_NOT_ACCEPTED,
            AbandonedCartStatus.EMAIL_NOT_SENT -> ColorResources.u2_label_secondary
        }
        abandonedStatusView.setTextColor(AppResources.getColor(colorRes))

        abandonedStatusView.text = when (abandonedStatus) {
            AbandonedCartStatus.RECOVERED -> StringFormatter.concat(
                AppResources.getString(StringResources.abandoned_cart_recovered),
                " #",
                recoveredOrderNumber
            )
            AbandonedCartStatus.EMAIL_SCHEDULED ->
                AppResources.getString(StringResources.RalreLio_Reminder_Scheduled)
            AbandonedCartStatus.EMAIL_SENT -> {
                // A sent timestamp that does not parse is shown as its raw string inside the same
                // localized text.
                val sentDate = reminderSentOn?.let { DateValue.parse(it) }
                val formatted = if (sentDate != null) {
                    FormatterRegistry.orderDateFormatter.formatOrderDate(sentDate)
                } else {
                    reminderSentOn
                }
                formatted?.let {
                    AppResources.resources.resources.getString(
                        StringResources.abandoned_cart_reminder_sent_on,
                        it
                    )
                }
            }
            AbandonedCartStatus.MARKETING_NOT_ACCEPTED ->
                AppResources.getString(StringResources.abandoned_cart_reminder_not_sent_no_consent)
            AbandonedCartStatus.EMAIL_NOT_SENT ->
                AppResources.getString(StringResources.abandoned_cart_reminder_not_sent)
        }
    }

    private fun setCustomerInfo(abandonedCart: AbandonedCart) {
        // Uses the billing name first, then the shipping name; blank names count as
        // missing. Empty text if neither is set.
        customerView.text = abandonedCart.billingPerson?.name?.takeIf { it.isNotBlank() }
            ?: abandonedCart.shippingPerson?.name?.takeIf { it.isNotBlank() }
            ?: ""
    }

    private fun setEmail(email: String) {
        emailView.text = email
    }

    /**
     * Shows the localized status text, or empty text for null, in the mapped color or the default.
     */
    private fun setFulfillmentStatus(fulfillmentStatus: FulfillmentStatus) {
        val fulfillmentStatusText = OrderFormatter.getFulfillmentStatusText(fulfillmentStatus)

        fulfillmentStatusView.run {
            text = fulfillmentStatusText.orEmpty()

            val color = fulfillmentStatusColors[fulfillmentStatus] ?: defaultFulfillmentColor
            // this@OrdersListItem selects the outer view's context, because inside run the
            // receiver is the TextView.
            val resolvedColor = ContextColors.ColorResolver.resolve(this@OrdersListItem.context, color)
            setTextColor(resolvedColor)
        }
    }

    /**
     * A count of exactly one shows that item's name; any other count shows the plural string. If
     * the count is one but the list is empty, the plural string is shown too.
     */
    private fun setItemsInfo(orderItems: List<OrderItem>) {
        val itemsCount = OrderFormatter.countItems(orderItems)
        val onlyItem = orderItems.firstOrNull().takeIf { itemsCount == 1 }
        itemsInfoView.text = if (onlyItem == null) {
            AppResources.getQuantityString(AppPlurals.plurals_item, itemsCount)
        } else {
            onlyItem.name.orEmpty()
        }
    }

    /**
     * Same today/relative/full-date rule as the order date line, written to dateView, which is
     * made visible first.
     */
    private fun setOrderCreationDate(createDate: Date) {
        dateView.show()
        val dateFormatter = FormatterRegistry.orderDateFormatter
        val relativeFormatter = dateFormatter.formatter
        val relativeDay = relativeFormatter.describeDaysAgo(createDate)
        val relativeLabel = if (relativeDay.days == 0) {
            relativeFormatter.formatTime(createDate)
        } else {
            relativeDay.text
        }
        dateView.text = relativeLabel ?: dateFormatter.formatDate(createDate)
    }

    /**
     * The currency formatter applies the store's money format to the raw double.
     */
    private fun setOrderTotal(orderTotal: Double) {
        totalView.text = FormatterRegistry.currencyFormatter.apply(orderTotal)
    }

    /**
     * Builds the preorder and subscription labels that apply, joins them, and hides the view when
     * the result is blank. With neither label the list is empty, the text is "" and the view is
     * hidden.
     */
    private fun setOrderTypeInfo(order: Order) {

        val items = order.items

        // Requires both the preorders flag and the order's own preorder mark.
        val showPreorder = featureFlags.preorders.get() && order.isPreorder

        // Needs the store flag and at least one item with a non-zero subscription id; a missing
        // id counts as zero.
        val showSubscription = (featureFlags as StoreFeatureFlags).isFbAndInstagram &&
            items.any { it.subscriptionId.toLongOrZero() != 0L }

        // The providers run only when their label is shown, so the string lookup is skipped
        // otherwise.
        val preorderLabel = PreorderLabelProvider.takeIf { showPreorder }?.invoke()
        val subscriptionLabel = SubscriptionLabelProvider.takeIf { showSubscription }?.invoke()
        val separator = AppResources.getString(StringResources.items_separator)
        // joinToString puts the localized separator between labels. The transform only passes each
        // label through the joiner.
        val orderTypeText =
            listOfNotNull(
                preorderLabel,
                subscriptionLabel
            ).joinToString(
                separator = separator,
                transform = OrderItemSeparatorJoiner(separator)
            )
        orderTypeInfoView.text = orderTypeText

        orderTypeInfoView.showIf(orderTypeText.isNotBlank())
    }

    /**
     * Shows the localized status text, or empty text for null, in the mapped color or the default,
     * resolved against the outer view's context.
     */
    private fun setPaymentStatus(paymentStatus: PaymentStatus) {
        val paymentStatusText = OrderFormatter.getPaymentStatusText(paymentStatus)

        paymentStatusView.run {
            text = paymentStatusText.orEmpty()
            val color = paymentStatusColors[paymentStatus] ?: defaultPaymentColor
            val resolvedColor = ContextColors.ColorResolver.resolve(this@OrdersListItem.context, color)
            setTextColor(resolvedColor)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Selects which date drives the order's date label; bindOrder fixes it to ORDER_CREATION_DATE.
     */
    enum class DateSource {
        ORDER_CREATION_DATE,
        PICKUP_TIME
    }
}
