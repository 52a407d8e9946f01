package c10

import thankspresenter.ThanksPresenter

/** The thanks screen of the net promoter survey. */
class NpsThanksPresenter : ThanksPresenter()
