package com.ecwid.android.uikit.widgets.animated

/** What an animated view runs once its transition view is laid out again after a restart. */
fun interface RestartAction {
    operator fun invoke()
}
