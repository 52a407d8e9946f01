package cardfeedback

import android.view.View
import app.search.ButtonBinder
import app.search.FeedbackEvent

/** Gives this view the haptic feedback of [event]. */
fun View.bind(event: FeedbackEvent) = ButtonBinder.bind(this, event)
