/*
 * Plugs this survey's store, session config, analytics events and thanks screen into the shared
 * feedback presenter. Sending runs in one coroutine: the session submits first, then the base
 * class sends, then the sent event is logged, so a throw from submit skips the rest.
 */
package z00

import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.Analytics2
import app.feedback.data.FeedbackStore
import app.feedback.presenter.FeedbackPresenterBase
import app.survey.flow.SurveySession
import com.ecwid.android.satisfactionmeasure.data.Feedback
import com.ecwid.android.satisfactionmeasure.data.Score
import com.ecwid.android.satisfactionmeasure.nps.thanks.NpsSatisfactionThanksFragment
import kotlinx.coroutines.launch

/** The net promoter survey's feedback screen: the score and feedback are stored for upload, then thanks is shown. */
class FeedbackAdapter : FeedbackPresenterBase() {
    override val store = FeedbackStore()
    override val config = SurveySession

    override fun trackScore(score: Score) {
        Analytics2.trackGlobalEvent("nps_feedback", "value" to score.value)
    }

    override fun createThanksFragment(): Fragment = NpsSatisfactionThanksFragment()

    override fun sendFeedback(context: Context, score: Score, feedback: Feedback) {
        // With a null scope nothing is submitted or tracked.
        scope?.launch {
            config.submit(score, feedback)
            super.sendFeedback(context, score, feedback)
            // The feedback flag is "true" only for Feedback.WithContent.
            Analytics2.trackGlobalEvent("nps_sent", "value" to score.value, "feedback" to (feedback is Feedback.WithContent).toString())
        }
    }
}
