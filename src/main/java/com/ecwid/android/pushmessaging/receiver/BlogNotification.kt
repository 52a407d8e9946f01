/*
 * Push payload for blog articles, adding alert text to Notification's fields.
 */
package com.ecwid.android.pushmessaging.receiver

import androidx.annotation.Keep

@Keep
class BlogNotification : Notification() {
    var alert: String? = null
}
