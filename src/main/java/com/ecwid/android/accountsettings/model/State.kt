/*
 * Serializable pair of a state's code and display name, kept by @Keep.
 */
package com.ecwid.android.accountsettings.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
internal data class State(
    val code: String,
    val name: String
): Serializable
