/*
 * Carries the Intercom user hash string, and @Keep keeps the class and its members through code
 * shrinking.
 */
package com.ecwid.android.analytics.intercom

import androidx.annotation.Keep

@Keep
data class IntercomHashResponse(val intercomUserHash: String)
