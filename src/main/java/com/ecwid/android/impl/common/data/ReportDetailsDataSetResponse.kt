/*
 * One report value: a nullable Float keyed by its data id.
 */
package com.ecwid.android.impl.common.data

import androidx.annotation.Keep

@Keep
data class ReportDetailsDataSetResponse(
    val dataId: String?,
    val dataValue: Float?
)
