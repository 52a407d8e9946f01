package com.ecwid.android.utils

import retrofit.RestAdapter

/** How much the app's Retrofit 1 clients log: none, so that no request or reply reaches the log. */
object RetrofitLogging {
    @JvmStatic
    fun logLevel(): RestAdapter.LogLevel = RestAdapter.LogLevel.NONE
}
