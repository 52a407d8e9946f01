package com.ecwid.android.ui.onboarding.impl

import app.api.AnalyticsTracker

/** The login screens' navigator: the screens that a login link opens go to the main router. */
class OnboardingRouterImpl {

    val router: AnalyticsTracker.DialogTracker
        get() = AnalyticsTracker.navigator()
}
