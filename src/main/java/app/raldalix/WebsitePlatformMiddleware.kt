/*
 * Handles platform actions off the reducer. Sort actions reload account settings, dispatch a sort
 * state, or log the chosen platform. A loaded profile yields the initial platform list, built from
 * content items plus the profile's registered platforms. Errors are only printed.
 */
package app.raldalix

import app.analytics.Analytics2
import app.content.ContentRepository
import mvi.AsyncEffect
import mvi.ErrorContext
import app.profile3.AccountSettings.StorePlatform
import app.profile3.AccountSettingsManager
import java.util.Locale

class WebsitePlatformMiddleware : AsyncEffect<PlatformAction, WebsitesState, SortState>() {
    override fun onError(error: Throwable, action: PlatformAction, state: WebsitesState, context: ErrorContext<PlatformAction, SortState>) = error.printStackTrace()

    override fun handle(action: PlatformAction, state: WebsitesState, dispatcher: ErrorContext<PlatformAction, SortState>) {
        when (action) {
            is SortAction -> {
                when (action) {
                    // Reset reloads the account settings and dispatches nothing.
                    SortAction.Reset.INSTANCE -> {
                        AccountSettingsManager.reload()
                    }
                    SortAction.Unsorted.INSTANCE -> {
                        dispatcher.onAction(SortState.Unsorted.INSTANCE)
                    }
                    is SortAction.Selected -> {
                        val pt = action.sortOrder
                        // The Sorted state is dispatched even when sortOrder is null; only the
                        // analytics event needs a platform.
                        dispatcher.onAction(SortState.Sorted(pt))
                        pt ?: return
                        Analytics2.instance.trackGlobalEvent("website_platform_view", "type" to when (pt) {
                            // The three placeholder values share the "other" label.
                            StorePlatform.UNKNOWN, StorePlatform.NULL_OR_EMPTY, StorePlatform.NOT_SPECIFIED -> "other"
                            StorePlatform.INSTANTSITE -> "instant_site"
                            StorePlatform.WIX -> "wix"
                            StorePlatform.WORDPRESS -> "wordpress"
                            StorePlatform.WEEBLY -> "Weebly"
                            StorePlatform.SQUARESPACE -> "squarespace"
                            StorePlatform.TILDA -> "tilda"
                            StorePlatform.JOOMLA -> "joomla"
                            StorePlatform.RAPIDWEAVER -> "rapid_weaver"
                        })
                    }
                }
            }
            is ProfileAction -> {
                when (action) {
                    is ProfileAction.ProfileLoaded -> {
                        val profile = action.profile
                        // Platforms named by content items for the default locale, with nulls and
                        // duplicates removed. The list is mutable so that the registration answers
                        // can be added to it.
                        val platforms =
                            ContentRepository.of(
                                ContentRepository.items,
                                ContentRepository.language(Locale.getDefault())
                            ).mapNotNull { it.platform }.distinct().toMutableList()
                        val registered = profile.websitePlatformType()
                        // The older registration answer's platform. Any value that has no entry
                        // in the map becomes NOT_SPECIFIED.
                        val registeredOld = profile.getStart()
                        // Both registered platforms are added when missing, so the list always
                        // contains them. For example, content [WIX, TILDA] with registered JOOMLA
                        // and old answer WIX gives [WIX, TILDA, JOOMLA] before sorting.
                        if (!platforms.contains(registered)) platforms.add(registered)
                        if (!platforms.contains(registeredOld)) platforms.add(registeredOld)
                        if (platforms.size > 1) {
                            platforms.sortWith(OrdinalComparator<StorePlatform>())
                        }
                        dispatcher.onAction(WebsitePlatformAction.UpdateInitialState(platforms))
                    }
                }
            }
        }
    }
}
