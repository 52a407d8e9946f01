/*
 * A filter chip for one fulfillment type, with its title read from a string resource.
 */
package orders.filter

import androidx.annotation.StringRes
import com.ecwid.android.AppResources
import com.ecwid.android.ui.order.items.OrderFulfillmentType

data class FulfillmentTypeFilterChipItem(
        val fulfillmentType: OrderFulfillmentType,
        @StringRes val titleRes: Int
) : FilterChipItem {

    override fun getTitle(): String = AppResources.getString(titleRes)

    /**
     * Also serves as the chip's id through FilterChipItem.
     */
    override fun getRealmName(): String = fulfillmentType.type
}
