package scorescreen

import android.view.View
import com.ecwid.android.satisfactionmeasure.base.score.AbstractSatisfactionScoreFragment

/** The score screen's close button: the survey is closed without a score. */
class ScoreCloseListener(private val fragment: AbstractSatisfactionScoreFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.close()
    }
}
