/*
 * Models a nullable list of apps, each with a nullable namespace and clientid.
 */
package com.ecwid.android.data.applications

import androidx.annotation.Keep

@Keep
data class ApplicationsResponse(
    val apps: List<App>?
) {
    @Keep
    data class App(
        val namespace: String?,
        val clientid: String?
    )
}
