package app.integration

import app.config3.BranchConfig
import app.config3.CouponSelectionListener
import app.config3.ExceptionReporter
import app.config3.StaticConfig

/** The session and app settings that the branch link handler reads. */
interface StateTarget {
    /** Starts sign-in flows and reports their results. */
    val accessor: StaticConfig

    /** Values of the session kept across launches. */
    val factory: CouponSelectionListener

    /** Records failures that the user does not see. */
    val reporter: ExceptionReporter

    /** The branch link settings of this build. */
    val helper: BranchConfig
}
