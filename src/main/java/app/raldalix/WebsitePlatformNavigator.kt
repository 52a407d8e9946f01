/*
 * Turns sort states into navigation. Unsorted resets the tracker, Reset opens the website and
 * storefront screen as a modal, and Sorted opens the description screen of its platform.
 */
package app.raldalix

import app.api.AnalyticsTracker
import app.di4.PlatformDescriptionScreen
import app.di4.WebsiteAndStorefrontScreen
import app.modal2.NavigatorType
import mvi.ActionSinkHandler

class WebsitePlatformNavigator(clazz: Class<SortState>) : ActionSinkHandler<SortState>(clazz) {

    override fun handleAction(action: SortState) {
        when (action) {
            is SortState.Unsorted -> {
                AnalyticsTracker.reset()
            }
            SortState.Reset.INSTANCE -> {
                AnalyticsTracker.navigator(NavigatorType.MODAL).open(WebsiteAndStorefrontScreen.INSTANCE)
            }
            is SortState.Sorted -> {
                val pt = action.sortOrder
                // A Sorted state with no platform opens nothing.
                pt ?: return
                AnalyticsTracker.navigator(NavigatorType.MODAL).open(PlatformDescriptionScreen(pt))
            }
        }
    }
}
