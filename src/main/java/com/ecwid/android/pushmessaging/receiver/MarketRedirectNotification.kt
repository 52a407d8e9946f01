/*
 * Gson target for untyped pushes that carry storesData; the receiver posts a notification only
 * when alert title, body and googlePlayId are all present.
 */
package com.ecwid.android.pushmessaging.receiver

import androidx.annotation.Keep

@Keep
class MarketRedirectNotification {

    /**
     * Setters are private, so only Gson fills these fields when it parses.
     */
    var alert: Alert? = null
        private set

    var storesData: StoresData? = null
        private set

    @Keep
    class Alert {

        var title: String? = null
            private set

        var body: String? = null
            private set
    }

    @Keep
    class StoresData {

        var googlePlayId: String? = null
            private set
    }
}
