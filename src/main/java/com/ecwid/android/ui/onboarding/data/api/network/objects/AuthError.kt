/*
 * Holds an optional error code and message for a failed authentication, and both default to null.
 */
package com.ecwid.android.ui.onboarding.data.api.network.objects

import androidx.annotation.Keep

import app.lookup.ErrorCode

@Keep
internal data class AuthError(
    val errorCode: ErrorCode? = null,
    val errorMessage: String? = null
)
