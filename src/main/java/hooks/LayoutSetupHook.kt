package hooks

import app.api.AnalyticsTracker
import app.navigation.BaseFragmentNavigator

/**
 * Back on the products tab and on the variation image screen: the main router closes the top screen, and leaves the
 * app where that screen is the sections screen, the only one.
 */
object LayoutSetupHook {

    @JvmStatic
    fun onLayoutSetup() = AnalyticsTracker.navigator().execute(BaseFragmentNavigator.BackOrLeave)
}
