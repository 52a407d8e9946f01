/*
 * Parcelable value that holds a resource id, literal text, either or neither.
 */
package com.ecwid.android.upgrade

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class StringOrRes(
    val resId: Int? = null,
    val text: String? = null,
) : Parcelable
