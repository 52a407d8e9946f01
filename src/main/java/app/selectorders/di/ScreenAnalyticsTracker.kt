package app.selectorders.di

import app.analytics.Analytics2

/** The analytics that the order selection screens report through, shared as one single. */
class ScreenAnalyticsTracker(val analytics: Analytics2)
