package feedback

import android.view.View
import app.search.ButtonBinder
import app.search.FeedbackEvent

/** Gives this view the haptic feedback of [event]. */
fun View.applyButtonStyle(event: FeedbackEvent) = ButtonBinder.bind(this, event)
