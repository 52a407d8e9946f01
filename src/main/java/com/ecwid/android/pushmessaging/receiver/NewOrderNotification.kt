/*
 * Gson target for new-order pushes; the receiver accepts one only when storeId matches the current
 * store and pushVersion is 3.
 */
package com.ecwid.android.pushmessaging.receiver

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
class NewOrderNotification : Notification() {

    var pushVersion: Int? = null

    var storeId: String? = null

    var alert: Alert? = null

    @Keep
    class Alert {

        @JsonField("loc-key")
        var type: String? = null

        /**
         * The receiver reads the first entry as the order id.
         */
        @JsonField("loc-args")
        var args: List<String>? = null
    }
}
