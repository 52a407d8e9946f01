/*
 * Presents a satisfaction score for a chat. bind logs an analytics event, and start launches the
 * tracker's sendEvent and starts EventHub. Each score is then published through EventHub with the
 * tracker's current chat id, which reset clears.
 */
package app.csat

import app.events.EventHub
import app.feedback.data.FeedbackAnalytics
import app.feedback.data.FeedbackStore
import app.feedback.data.SatisfactionTracker
import app.feedback.data.ScoreEvent
import app.score.RegionSource
import app.score.ScorePresenter
import com.ecwid.android.satisfactionmeasure.data.Score
import app.analytics.Analytics2
import kotlinx.coroutines.launch

class CsatChatController : ScorePresenter() {
  private val csatState = SatisfactionTracker
  private val chatSource = FeedbackAnalytics
  private val events = FeedbackStore()

  override fun bind(view: RegionSource) {
    super.bind(view)
    Analytics2.logEvent("csat_chat")
  }

  override fun start() {
    // If scope is null the launch is skipped, but EventHub still starts.
    scope?.launch {
      csatState.sendEvent()
    }
    EventHub.start()
  }

  override fun publishScore(score: Score) {
    EventHub.publisher().publish(ScoreEvent(score, csatState.chatId))
  }

  override fun reset() {
    csatState.chatId = ""
  }
}
