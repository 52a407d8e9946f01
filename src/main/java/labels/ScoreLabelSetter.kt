package labels

import androidx.annotation.StringRes
import com.ecwid.android.satisfactionmeasure.base.score.ScoreView

/** Labels the two ends of a numeric score scale from string resources. */
object ScoreLabelSetter {

    @JvmStatic
    fun setLabelResources(scoreView: ScoreView, @StringRes lowText: Int, @StringRes highText: Int) {
        scoreView.setTextMin(scoreView.context.getString(lowText))
        scoreView.setTextMax(scoreView.context.getString(highText))
    }
}
