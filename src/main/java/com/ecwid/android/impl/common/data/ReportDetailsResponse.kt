package com.ecwid.android.impl.common.data

import androidx.annotation.Keep

/**
 * One report as the server sends it: the report's type and time span, its totals and its points, and the same for
 * the period it is compared with. Absent lists stay null.
 */
@Keep
data class ReportDetailsResponse(
    val reportType: String?,
    val startedFrom: Long?,
    val endedAt: Long?,
    val timeScaleValue: String?,
    val comparePeriod: String?,
    val aggregatedData: List<ReportDetailsDataSetResponse>?,
    val dataset: List<ReportDetailsAggregatedDataResponse>?,
    val comparePeriodAggregatedData: List<ReportDetailsDataSetResponse>?,
    val comparePeriodDataset: List<ReportDetailsAggregatedDataResponse>?
)
