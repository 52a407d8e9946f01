/*
 * Error code and message both default to null, so either may be absent.
 */
package com.ecwid.android.data.common.network

import androidx.annotation.Keep
import app.lookup.ErrorCode

@Keep
data class ErrorResponse(
    val errorCode: ErrorCode? = null,
    val errorMessage: String? = null
)
