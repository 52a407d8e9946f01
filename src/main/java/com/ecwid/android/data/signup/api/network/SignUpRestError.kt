/*
 * Holds an error code and message that Simple XML fills from an XML response; @Keep stops
 * shrinking.
 */
package com.ecwid.android.data.signup.api.network

import androidx.annotation.Keep
import app.lookup.ErrorCode
import org.simpleframework.xml.Element

@Keep
class SignUpRestError {
    @Element(name = "errorCode")
    var errorCode: ErrorCode? = null

    @Element(name = "errorMessage")
    var errorMessage: String? = null
}
