/*
 * Builds the plural subtitle for preordered items. Items whose isPreorder is true are counted by
 * the fragment's order formatter, and that count fills the "count" placeholder.
 */
package app.order.details

import app.di10.AppResources
import app.resources.AppPlurals
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

class PreorderedCountLambda(private val fragment: OrderDetailsFragment, private val order: Order) : () -> String {
    override fun invoke(): String {
        // Comparing with true treats a null isPreorder as not preordered.
        return AppResources.resources.getPluralFormattedString(AppPlurals.order_details_total_preordered_subtitle_plurals, fragment.orderFormatter.countItems(order.items.filter { it.isPreorder == true }), "count")
    }
}
