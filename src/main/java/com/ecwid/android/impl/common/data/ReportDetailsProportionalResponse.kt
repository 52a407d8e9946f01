package com.ecwid.android.impl.common.data

import androidx.annotation.Keep

/**
 * A report that splits a total into shares (new against returning visitors, visitors by device), as the server
 * sends it: one dataset a share. An absent list stays null.
 */
@Keep
data class ReportDetailsProportionalResponse(
    val dataset: List<ReportDetailsProportionalDatasetResponse>?
)
