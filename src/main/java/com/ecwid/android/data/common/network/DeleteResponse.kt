/*
 * Holds a single required updateCount as a Long, with no default.
 */
package com.ecwid.android.data.common.network

import androidx.annotation.Keep

@Keep
data class DeleteResponse(
    val updateCount: Long,
)
