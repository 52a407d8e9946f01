/*
 * Parcelable payload for a bulk action on a list of order IDs, carrying its source, optional title
 * and status names; withRetry copies it for a retry run.
 */
package com.ecwid.android.ui.orders.selectorders.progress.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.orders5.OrderBulkAction

@Parcelize
data class SelectOrdersListProgressData(
    val ordersId: List<String>,
    val bulkAction: OrderBulkAction,
    val source: String,
    val title: String?,
    val statusName: String? = null,
    val statusTypeName: String? = null,
    val isRetry: Boolean = false
) : Parcelable {

    companion object {
        @JvmStatic
        fun withRetry(
            data: SelectOrdersListProgressData,
            listIdsToRetry: List<String>
        ): SelectOrdersListProgressData {
            // Keeps every field but the ID list and marks the copy as a retry, so a retry reuses
            // the same action and labels on only the given IDs.
            return SelectOrdersListProgressData(
                listIdsToRetry,
                data.bulkAction,
                data.source,
                data.title,
                data.statusName,
                data.statusTypeName,
                true
            )
        }
    }
}
