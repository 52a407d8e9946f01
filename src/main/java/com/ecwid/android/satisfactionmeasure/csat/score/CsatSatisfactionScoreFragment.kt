/*
 * Sets up the shared score screen for CSAT, with a one-to-five scale, CsatChatController as
 * presenter, and the CSAT texts.
 */
package com.ecwid.android.satisfactionmeasure.csat.score

import com.ecwid.android.satisfactionmeasure.base.score.AbstractSatisfactionScoreFragment
import com.ecwid.android.satisfactionmeasure.base.score.ScoreView
import com.ecwid.android.satisfactionmeasure.data.Score
import app.csat.CsatChatController
import satisfaction.ResourceBundle
import app.score.ScorePresenter

class CsatSatisfactionScoreFragment : AbstractSatisfactionScoreFragment() {

    override val presenter: ScorePresenter = CsatChatController()

    override val scale: ScoreView.Scale  = ScoreView.Scale.ONE_TO_FIVE

    /**
     * Always null and not an override, so it has no effect on the base fragment.
     */
    val selectedScore: Score? get() = null

    /**
     * True, so a selected score can be tapped again to clear it.
     */
    override val allowUntap: Boolean = true

    /** CSAT shows reactions, not numbers, at the ends of its scale. */
    override val isNumericScale: Boolean = false

    /**
     * Always false and not an override.
     */
    val isSkipAllowed: Boolean get() = false

    override val texts: ResourceBundle = ResourceBundle.SurveyType.CSAT.resources

}
