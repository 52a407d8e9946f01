package app.search

import android.view.View

/** Performs [event]'s haptic effect on this view. */
fun View.performHaptic(event: FeedbackEvent) = ButtonBinder.performFeedback(this, event)
