package com.ecwid.android.thirdparty.branch

import androidx.annotation.Keep
import serialization.JsonFieldName
import tokens.AuthToken

@Keep
internal data class CodesResponse(@JsonFieldName(ANDROID_CODE) val androidCode: AuthToken? = null) {
    companion object {
        private const val ANDROID_CODE = "ecwid-android-app"
    }
}
