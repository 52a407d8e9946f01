package b10

import app.score.ScorePresenter
import app.survey.flow.SurveySession
import com.ecwid.android.satisfactionmeasure.data.Score
import com.ecwid.android.satisfactionmeasure.nps.feedback.NpsSatisfactionFeedbackFragment
import kotlinx.coroutines.launch

/** The net promoter survey's score screen: a score opens its feedback screen; closing records the declined survey. */
class NpsScorePresenter : ScorePresenter() {

    override fun reset() {
        SurveySession.prepare()
    }

    override fun publishScore(score: Score) {
        openFeedback(score) { NpsSatisfactionFeedbackFragment() }
    }

    override fun close() {
        val scope = scope ?: return super.close()
        scope.launch {
            SurveySession.resetSurvey()
            super.close()
        }
    }
}
