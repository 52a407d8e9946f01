/*
 * Aggregated report data point: values per data id between two timestamps, every field nullable.
 */
package com.ecwid.android.impl.common.data

import androidx.annotation.Keep

@Keep
data class ReportDetailsAggregatedDataResponse(
    val orderBy: Int?,
    val datapointId: String?,
    val data: List<ReportDetailsDataSetResponse>?,
    val startTimeStamp: Long?,
    val endTimeStamp: Long?
)
