/*
 * Builds and posts the notification for a new order. run() first waits for up to three item images
 * to load. It then composes a price line and an item list into a NotificationData and passes it to
 * NotificationHelper. The helper supplies the image repository, context, pending intent and sound
 * channel.
 */
package app.notifications2

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat.Action as NotificationAction
import app.core2.NumberUtils
import app.delivery.OrderFormatter
import app.di10.AppResources
import app.di10.FeatureFlags
import app.format.FormatterRegistry
import app.orders.mapping.OrderItem
import app.strings.AppPlurals
import app.strings.StringResources
import app.text.StringFormatter
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import kotlinx.coroutines.coroutineScope

internal class OrderNotificationCoroutine(
    private val data: OrderNotificationData,
    private val publisher: NotificationHelper,
    private val intent: Intent,
    private val orderNumber: String,
    private val orderId: Long,
    private val tag: String
) {

    suspend fun run() {
        val (sum: Double?, items: List<OrderItem>, statusPayment: PaymentStatus?, isPreorder: Boolean) = data

        // Only the first three items that have an image URL are used; mapNotNull merely narrows
        // the type after the filter.
        val urls: List<String> = items
            .filter { it.imageUrl != null }
            .take(3)
            .mapNotNull { it.imageUrl }
        // coroutineScope returns only after loadBitmaps and any coroutines it starts have
        // finished.
        val bitmaps: List<Bitmap> = coroutineScope {
            loadBitmaps(urls, publisher.imageRepository, publisher.context)
        }

        val pendingIntent = publisher.createPendingIntent(intent)
        val message: String = AppResources.getFormattedString(StringResources.notification_new_order_message, orderNumber)

        // The order counts as a subscription only while the flag is on and some item's
        // subscriptionId, converted by NumberUtils.toLongOrZero, is not 0.
        val isSubscriptionOrder: Boolean = FeatureFlags.isFbAndInstagram && items.any {
            NumberUtils.toLongOrZero(it.subscriptionId) != 0L
        }

        val priceInfo = if (isSubscriptionOrder) {
            AppResources.getTemplateString(
                StringResources.subscription_label_template,
                "text" to FormatterRegistry.currencyFormatter.apply(sum),
                "subscription_label" to AppResources.getString(StringResources.notification_subscriptionOrder_title)
            )
        } else {
            val payment = statusPayment?.let { OrderFormatter.getPaymentStatusText(it) }
            // Blank parts are dropped, so a non-preorder without a payment status shows only the
            // formatted sum.
            listOf<CharSequence>(
                if (isPreorder) AppResources.getText(StringResources.orders_preorder) else "",
                FormatterRegistry.currencyFormatter.apply(sum),
                payment ?: ""
            )
                .filter { it.isNotBlank() }
                .joinToString(" ")
        }

        val commonText: CharSequence = items.run {
            // Null quantities count as 0. For example, 2, 1 and null total 3, which adds a plural
            // count line before the items. A total of exactly 1 adds no count line.
            val countFilter = sumOf { it.quantity?.toInt()?: 0 }
            val numeric = if (countFilter == 1) "" else AppResources.getPluralFormattedString(
                AppPlurals.notification_order_items,
                countFilter,
                "count"
            )+"\n"
            StringFormatter.join(
                priceInfo,
                "\n",
                joinToString(prefix = numeric, transform = ItemQuantityFormatter)
            )
        }

        val largeIcon: Bitmap? = bitmaps.firstOrNull()
        val actions: MutableList<NotificationAction> = mutableListOf()
        val channelId = publisher.getChannelForSound()
        val group = NotificationHelper.NotificationGroup.ORDERS
        val notification = NotificationData(
            orderId.toInt() + 1073741824,
            channelId,
            group,
            message,
            commonText.toString(),
            pendingIntent,
            tag,
            largeIcon,
            actions
        )
        publisher.postNotification(notification)
    }
}
