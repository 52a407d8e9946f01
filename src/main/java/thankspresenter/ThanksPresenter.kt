package thankspresenter

import app.api.AnalyticsTracker

/** The survey's thanks screen: Done (or back) closes the survey, leaving its last screen. */
open class ThanksPresenter {

    open fun close() {
        AnalyticsTracker.navigator().exit()
    }
}
