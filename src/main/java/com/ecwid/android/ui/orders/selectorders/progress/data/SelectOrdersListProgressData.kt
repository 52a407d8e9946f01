package com.ecwid.android.ui.orders.selectorders.progress.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.orders5.OrderBulkAction

@Parcelize
data class SelectOrdersListProgressData(
    val selectedIds: List<String>,
    val type: OrderBulkAction,
    val source: String,
    val title: String?,
    val isRetry: Boolean = false,
    val statusName: String? = null,
    val statusTypeName: String? = null
) : Parcelable {

    companion object {
        /**
         * Builds a retry request from an earlier one. The ids are replaced by listIdsToRetry and
         * isRetry is forced to true. Type, source, title and both status names are carried over
         * unchanged.
         */
        @JvmStatic
        fun withRetry(
            data: SelectOrdersListProgressData,
            listIdsToRetry: List<String>
        ): SelectOrdersListProgressData {
            return SelectOrdersListProgressData(
                listIdsToRetry,
                data.type,
                data.source,
                data.title,
                true,
                data.statusName,
                data.statusTypeName
            )
        }
    }
}
