package app.feedback.model

import androidx.annotation.StringRes
import com.ecwid.android.satisfactionmeasure.base.score.ScoreView
import labels.ScoreLabelSetter

/** Text labels for the two ends of a score scale. */
object ScoreLabels {

    @JvmStatic
    fun setLabels(scoreView: ScoreView, @StringRes textLow: Int, @StringRes textHigh: Int) =
        ScoreLabelSetter.setLabelResources(scoreView, textLow, textHigh)
}
