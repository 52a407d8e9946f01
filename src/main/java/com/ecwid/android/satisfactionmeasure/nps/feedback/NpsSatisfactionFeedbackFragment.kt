/*
 * Supplies the NPS version of the satisfaction feedback screen. The abstract base fragment runs
 * the screen, and this subclass supplies the presenter, the NPS text bundle and the score taken
 * from the fragment arguments.
 */
package com.ecwid.android.satisfactionmeasure.nps.feedback

import com.ecwid.android.satisfactionmeasure.base.feedback.AbstractSatisfactionFeedbackFragment
import com.ecwid.android.satisfactionmeasure.data.Score
import satisfaction.ResourceBundle as SatisfactionResources
import app.feedback.presenter.FeedbackPresenterBase as FeedbackPresenter
import arguments.ArgumentDelegate
import z00.FeedbackAdapter

class NpsSatisfactionFeedbackFragment :
    AbstractSatisfactionFeedbackFragment() {
    //region .: Arguments :.
    companion object

    /**
     * Backs score, with the value read through the delegate under the "score" argument key.
     */
    private val argScore: Score by ArgumentDelegate("score")
    //endregion

    override val presenter: FeedbackPresenter = FeedbackAdapter()

    override val texts: SatisfactionResources = SatisfactionResources.SurveyType.NPS.resources

    override val score: Score
        get() = argScore
}
