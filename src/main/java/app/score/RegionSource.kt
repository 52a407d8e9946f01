package app.score

import app.api.AnalyticsTracker

/** Where a survey's screens are opened: the router of the navigator that shows the survey. */
class RegionSource(val router: AnalyticsTracker.DialogTracker = AnalyticsTracker.navigator())
