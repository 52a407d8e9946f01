/*
 * Binds the shared feedback screen to the CSAT survey, giving it SatisfactionFeedbackPresenter,
 * the CSAT texts, and the score passed in the fragment arguments.
 */
package com.ecwid.android.satisfactionmeasure.csat.feedback

import arguments.ArgumentDelegate
import com.ecwid.android.satisfactionmeasure.base.feedback.AbstractSatisfactionFeedbackFragment
import com.ecwid.android.satisfactionmeasure.data.Score
import app.feedback3.SatisfactionFeedbackPresenter
import app.feedback.presenter.FeedbackPresenterBase
import satisfaction.ResourceBundle

class CsatSatisfactionFeedbackFragment : AbstractSatisfactionFeedbackFragment() {

    override val presenter: FeedbackPresenterBase = SatisfactionFeedbackPresenter()

    override val texts: ResourceBundle = ResourceBundle.SurveyType.CSAT.resources

    /**
     * Null when the arguments carry no "score" entry.
     */
    override val score: Score? by ArgumentDelegate("score")

    companion object

}
