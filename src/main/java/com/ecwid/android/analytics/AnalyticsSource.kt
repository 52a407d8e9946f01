/*
 * Wraps an analytics source string, and @Parcelize generates its Parcelable implementation.
 */
package com.ecwid.android.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticsSource(val source: String) : Parcelable
