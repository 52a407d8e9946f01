package com.ecwid.android.analytics

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize

/**
 * Wraps the source name, and is Parcelable so it can travel inside a Bundle.
 */
@JvmInline
@Parcelize
value class AnalyticsSource(val source: String) : Parcelable
