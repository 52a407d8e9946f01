package app.feedback.presenter

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.api.AnalyticsTracker
import app.feedback.data.FeedbackStore
import app.feedback.model.SatisfactionMeasureManager
import com.ecwid.android.satisfactionmeasure.csat.thanks.CsatSatisfactionThanksFragment
import com.ecwid.android.satisfactionmeasure.data.Feedback
import com.ecwid.android.satisfactionmeasure.data.Score
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Replace
import feedbackscreen.FeedbackView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import navigation.FragmentScreen

/**
 * The presenter of a satisfaction feedback screen. The score that the screen shows is tracked once it is set; sending
 * hands the stored measurements to their uploads and puts the thanks screen in place of the score and feedback
 * screens, so that Done on it leaves the survey.
 */
abstract class FeedbackPresenterBase {

    abstract val store: FeedbackStore
    abstract val config: SatisfactionMeasureManager

    var view: FeedbackView? = null
        private set

    var score: Score? = null
        private set

    /** Lives while the view is attached. */
    var scope: CoroutineScope? = null
        private set

    abstract fun trackScore(score: Score)

    fun setScore(score: Score) {
        this.score = score
        trackScore(score)
    }

    open fun attachView(view: FeedbackView) {
        this.view = view
        scope = MainScope()
    }

    open fun detachView() {
        scope?.cancel()
        scope = null
        view = null
    }

    open fun onSetupLayout() = Unit

    /** The thanks screen of this survey. */
    protected open fun createThanksFragment(): Fragment = CsatSatisfactionThanksFragment()

    open fun sendFeedback(context: Context, score: Score, feedback: Feedback) {
        config.scheduleUploads(context)
        val thanks = FeedbackThanksScreen(score, feedback)
        AnalyticsTracker.navigator().execute(Back(), Replace(thanks))
    }

    private inner class FeedbackThanksScreen(private val score: Score, private val feedback: Feedback) : FragmentScreen {
        override val key: String = "satisfaction_thanks"

        override fun createFragment(factory: androidx.fragment.app.FragmentFactory): Fragment =
            createThanksFragment().apply { arguments = bundleOf("score" to score, "feedback" to feedback) }
    }
}
