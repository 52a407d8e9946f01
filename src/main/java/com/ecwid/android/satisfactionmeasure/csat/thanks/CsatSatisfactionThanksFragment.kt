/*
 * Gives the shared thank-you screen the CSAT texts and a CsatThanksPresenter.
 */
package com.ecwid.android.satisfactionmeasure.csat.thanks

import com.ecwid.android.satisfactionmeasure.base.thanks.AbstractSatisfactionThanksFragment
import csatthanks.CsatThanksPresenter
import satisfaction.ResourceBundle
import thankspresenter.ThanksPresenter

internal class CsatSatisfactionThanksFragment : AbstractSatisfactionThanksFragment() {

    override val texts: ResourceBundle = ResourceBundle.SurveyType.CSAT.resources

    override val presenter: ThanksPresenter = CsatThanksPresenter()

}
