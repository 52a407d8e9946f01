package app.score

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.events.EventHub
import app.feedback.data.ScoreEvent
import com.ecwid.android.satisfactionmeasure.csat.feedback.CsatSatisfactionFeedbackFragment
import com.ecwid.android.satisfactionmeasure.data.Score
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import navigation.FragmentScreen
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import scorescreen.ScoreFragmentView

/**
 * The presenter of a satisfaction score screen. A fresh screen resets the survey and binds it to the navigator that
 * shows it; the first start after that starts the survey. A published score opens the feedback screen: the chat
 * survey's scores come back as [ScoreEvent]s on the event hub, which this presenter listens to while its view is
 * attached. Closing leaves the survey.
 */
abstract class ScorePresenter {

    var view: ScoreFragmentView? = null
        private set

    /** Lives while the view is attached. */
    var scope: CoroutineScope? = null
        private set

    protected var region = RegionSource()
        private set

    private var startPending = false

    open fun bind(view: RegionSource) {
        region = view
    }

    open fun onFirstCreate() {
        reset()
        bind(RegionSource())
        startPending = true
    }

    open fun attachView(view: ScoreFragmentView) {
        this.view = view
        scope = MainScope()
        EventHub.getDefault().register(this)
        if (startPending) {
            startPending = false
            start()
        }
    }

    open fun detachView() {
        EventHub.getDefault().unregister(this)
        scope?.cancel()
        scope = null
        view = null
    }

    open fun onSetupLayout() = Unit

    open fun start() = Unit

    open fun reset() = Unit

    abstract fun publishScore(score: Score)

    open fun close() {
        region.router.exit()
    }

    /** Opens the feedback screen for [score]; back returns to this screen. */
    protected fun openFeedback(score: Score, fragment: () -> Fragment) {
        region.router.navigateTo(FragmentScreen.create {
            fragment().apply { arguments = (arguments ?: Bundle()).apply { putAll(bundleOf("score" to score)) } }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScoreEvent(event: ScoreEvent) {
        openFeedback(event.score) { CsatSatisfactionFeedbackFragment() }
    }
}
