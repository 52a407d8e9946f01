/*
 * Two actions chosen by index. Index 0 turns a date into a date state that spans that whole day,
 * from start to end. Any other index handles a menu click on the order direction screen, and only
 * the sharing item does anything there.
 */
package app.orders.filter

import android.content.Intent
import android.net.Uri
import app.taldalin.OrderSummaryFormatter
import app.analytics.Analytics2
import app.analytics.Screen2
import app.di10.AppResources
import app.core2.DateUtils2
import com.ionos.ecommerce.R
import com.ecwid.android.feature.order.direction.ui.OrderDirectionFragment
import java.util.Date

class OrderDirectionAction(
    val input: Any,
    val index: Int,
) : (Any?) -> Any {
    override fun invoke(old: Any?): Any {
        return when (index) {
            0 -> {
                val it = input as Date
                FilterOrdersDateState(
                    DateUtils2.startOfDay(it),
                    DateUtils2.endOfDay(it)
                )
            }

            else -> {
                val id = (old as Number).toInt()
                // Any other menu id does nothing and still returns Unit.
                if (id == R.id.menu_direction_sharing) {
                    val viewModel =
                        (input as OrderDirectionFragment).viewModel
                    Analytics2.trackGlobalEvent(
                        "share_button_tapped",
                        "screen_name" to Screen2.ORDER_DETAILS_MAP.screenName
                    )
                    val address =
                        OrderSummaryFormatter.AddressText.format(viewModel.state.shippingPersonInfo)
                    // The share tap is tracked before this check, so it is recorded even when no
                    // address text can be built.
                    if (address != null) {
                        // The address is URI-encoded into a geo: query with 0,0 coordinates, so
                        // the receiving app searches by address text. NEW_TASK is required when
                        // the starting context is not an activity.
                        AppResources.context.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("geo:0,0?q=${Uri.encode(address.toString())}"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
                Unit
            }
        }
    }
}
