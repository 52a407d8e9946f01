/*
 * Holds one optional AuthToken read from the JSON key named by ANDROID_CODE. @Keep stops shrinking
 * from removing or renaming the class, which reflective parsing relies on.
 */
package com.ecwid.android.thirdparty.branch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName
import credentials.AuthToken

@Keep
internal data class CodesResponse(@JsonFieldName(ANDROID_CODE) val androidCode: AuthToken? = null) {
    companion object {
        private const val ANDROID_CODE = "ecwid-android-app"
    }
}
