/*
 * Proportional report data point: per-id values plus an overall percentage, all nullable.
 */
package com.ecwid.android.impl.common.data

import androidx.annotation.Keep

@Keep
data class ReportDetailsProportionalDatasetResponse(
    val orderBy: Int?,
    val datapointId: String?,
    val data: List<ReportDetailsDataSetResponse>?,
    val percentage: Float?
)
