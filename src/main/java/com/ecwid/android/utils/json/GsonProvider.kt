package com.ecwid.android.utils.json

import com.google.gson.Gson
import config.ApiConfig

/** The Gson that the app's plain HTTP clients parse their replies with (ApiConfig's). */
object GsonProvider {
    @JvmStatic
    fun gson(): Gson = ApiConfig.converter
}
