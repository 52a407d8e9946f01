/*
 * Configures the NPS score screen on top of the abstract score fragment. It sets a 0–10 numeric
 * scale, forbids untapping a chosen score, and supplies the NPS texts and presenter. An optional
 * default score from the arguments is preselected once the scale is applied.
 */
package com.ecwid.android.satisfactionmeasure.nps.score

import b10.NpsScorePresenter
import com.ecwid.android.satisfactionmeasure.base.score.AbstractSatisfactionScoreFragment
import com.ecwid.android.satisfactionmeasure.base.score.ScoreView
import com.ecwid.android.satisfactionmeasure.data.Score
import satisfaction.ResourceBundle as SatisfactionResources
import scorescreen.ScoreClickListener
import app.score.ScorePresenter
import app.satisfaction.ScoreBinding2
import arguments.ArgumentDelegate

class NpsSatisfactionScoreFragment :
    AbstractSatisfactionScoreFragment() {
    //region .: Arguments :.
    companion object

    /**
     * Null when the "arg_score" argument is absent, and then no score is preselected.
     */
    private val argDefaultScore: Score? by ArgumentDelegate("arg_score")
    //endregion

    val score: Score?
        get() = argDefaultScore

    override val presenter: ScorePresenter = NpsScorePresenter()

    override val allowUntap: Boolean
        get() = false

    override val texts: SatisfactionResources = SatisfactionResources.SurveyType.NPS.resources

    override val isNumericScale: Boolean = true

    override val scale: ScoreView.Scale = ScoreView.Scale.ZERO_TO_TEN

    override fun applyScale(binding: ScoreBinding2) {
        super.applyScale(binding)
        initializeDefaultSelectionIfRequired(binding)
    }

    /**
     * With a default score, shows it on the scale and updates the reaction for it. It also enables
     * the root and makes it clickable, so a tap fires ScoreClickListener with that score.
     */
    private fun initializeDefaultSelectionIfRequired(binding: ScoreBinding2) {
        score?.let {
            binding.scoreView.setScore(it)
            updateReaction(binding, it, false)

            binding.root.apply {
                isEnabled = true
                setOnClickListener(ScoreClickListener(this@NpsSatisfactionScoreFragment, it))
            }
        }
    }
}
