package app.search

import android.view.View

/** Gives this view the haptic feedback of [event]. */
fun View.onEvent(event: FeedbackEvent) = ButtonBinder.bind(this, event)
