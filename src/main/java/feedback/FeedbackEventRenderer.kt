package feedback

import android.view.View
import app.search.ButtonBinder
import app.search.FeedbackEvent

/** Gives a view the haptic feedback that a [FeedbackEvent] names. */
object FeedbackEventRenderer {
    @JvmStatic
    fun render(view: View, event: FeedbackEvent) = ButtonBinder.performFeedback(view, event)
}
