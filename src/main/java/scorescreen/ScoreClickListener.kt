package scorescreen

import android.view.View
import com.ecwid.android.satisfactionmeasure.base.score.AbstractSatisfactionScoreFragment
import com.ecwid.android.satisfactionmeasure.data.Score

/** Continue on the score screen: hands the chosen [score] to the screen's presenter. */
class ScoreClickListener(
    private val fragment: AbstractSatisfactionScoreFragment,
    private val score: Score,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.publishScore(score)
    }
}
