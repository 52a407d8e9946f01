/*
 * Fetches order statuses through Retrofit and maps each response item into an OrderStatus, filling
 * defaults where fields are missing.
 */
package app.orderstatus2

import app.core2.CallExecutor
import app.core2.RetrofitHolder
import app.core2.TranslationMapper
import app.core2.MapUtils
import app.orderstatus.OrderStatus
import app.orderstatus.OrderStatusType
import com.ecwid.android.data.orderstatus.objects.OrderStatusResponse
import java.io.IOException

class OrderStatusRepository {

    /**
     * An IOException from executing the call reaches the caller.
     */
    @Throws(IOException::class)
    fun fetchOrderStatuses(): List<OrderStatus> {

        val response = CallExecutor.executeLazily {
            RetrofitHolder.retrofit.create(OrderStatusApi::class.java).fetchOrderStatuses()
        }

        // A null items list gives an empty list, and null entries are skipped.
        return response.items?.mapNotNull { it?.mapToOrderStatus() } ?: emptyList()
    }

    private fun OrderStatusResponse.mapToOrderStatus(): OrderStatus? {
        // A missing id becomes an empty string and missing default or enabled flags become false.
        // The name passes through as is, and its translations go through TranslationMapper.
        return OrderStatus(
            statusId = this.statusId?.run {
            return@run this
        } ?: "",
            // unknown type names fall back to OTHER
            statusType = MapUtils.findKeyByValue(OrderStatusType.jsonNames, this.orderStatusType, OrderStatusType.OTHER),
            default = this.defaultStatus ?: false,
            enabled = this.enabled ?: false,
            name = this.name,
            nameTranslated = TranslationMapper.toTranslations(this.nameTranslations)
        )
    }
}
