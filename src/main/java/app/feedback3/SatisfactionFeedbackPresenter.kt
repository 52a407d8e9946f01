/*
 * Records customer-satisfaction scores and sends submitted feedback. A score only logs the value
 * as a global analytics event. Submitting feedback launches one coroutine on the base presenter's
 * scope, which sends through SatisfactionTracker, runs the base send logic, logs whether text was
 * included, and then publishes a FeedbackSentEvent. These steps run in that order.
 */
package app.feedback3

import android.content.Context
import app.analytics.Analytics2
import app.feedback.data.FeedbackAnalytics
import app.feedback.data.FeedbackSentEvent
import app.feedback.data.FeedbackStore
import app.feedback.data.SatisfactionTracker
import app.feedback.presenter.FeedbackPresenterBase
import com.ecwid.android.satisfactionmeasure.data.Feedback
import com.ecwid.android.satisfactionmeasure.data.Score
import kotlinx.coroutines.launch

class SatisfactionFeedbackPresenter : FeedbackPresenterBase() {
    override val store = FeedbackStore()
    override val config = SatisfactionTracker

    override fun trackScore(score: Score) {
        Analytics2.trackGlobalEvent(
            "csat_chat_feedback",
            "value" to score.value
        )
    }

    override fun sendFeedback(context: Context, score: Score, feedback: Feedback) {
        // If scope is null, the launch is skipped, so no feedback, analytics or event is sent.
        scope?.launch {
            config.sendFeedback(score, feedback)

            super.sendFeedback(context, score, feedback)

            Analytics2.trackGlobalEvent(
                "csat_chat_sent",
                "value" to score.value,
                "feedback" to when (feedback) {
                    is Feedback.WithContent -> "true"
                    is Feedback.Empty -> "false"
                }
            )

            FeedbackAnalytics.events().send(FeedbackSentEvent(score, feedback))
        }
    }
}
