/*
 * Gson model for a new-order push payload, adding store id, push version and an alert to the
 * inherited link and types fields.
 */
package com.ecwid.android.api.pushmessaging

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal class NewOrderNotification : Notification() {
    var storeId: String? = null
    var pushVersion: Int? = null
    var alert: Alert? = null

    @Keep
    internal class Alert {
        @SerializedName("loc-key")
        var type: String? = null
        @SerializedName("loc-args")
        var args: List<String>? = null
    }
}
