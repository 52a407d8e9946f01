package com.ecwid.android.externalmessaging.api

/**
 * The screen that a messenger chooser was opened from; the chosen messenger is reported under it.
 */
enum class MessagingSource {
    ORDER_DETAILS,
    CUSTOMER_PREVIEW,
    CUSTOMER_DETAILS,
    UNKNOWN,
}
