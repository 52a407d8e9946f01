package com.ecwid.android.integrations.tracking.model

/** What the user did, as the login screens report it. */
enum class TrackingAction(val eventName: String) {
    BUTTON_PRESSED("button_pressed"),
}
