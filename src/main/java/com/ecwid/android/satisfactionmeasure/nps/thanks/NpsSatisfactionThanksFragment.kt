/*
 * Provides the NPS thanks screen by giving the abstract thanks fragment the NPS text bundle and an
 * NPS thanks presenter.
 */
package com.ecwid.android.satisfactionmeasure.nps.thanks

import c10.NpsThanksPresenter
import com.ecwid.android.satisfactionmeasure.base.thanks.AbstractSatisfactionThanksFragment
import satisfaction.ResourceBundle as SatisfactionResources
import thankspresenter.ThanksPresenter

class NpsSatisfactionThanksFragment : AbstractSatisfactionThanksFragment() {

    override val texts: SatisfactionResources =
        SatisfactionResources.SurveyType.NPS.resources

    override val presenter: ThanksPresenter =
        NpsThanksPresenter()
}
