package csatthanks

import thankspresenter.ThanksPresenter

/** The thanks screen of the support chat's satisfaction survey. */
class CsatThanksPresenter : ThanksPresenter()
