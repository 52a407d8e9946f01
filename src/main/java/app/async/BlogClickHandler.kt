/*
 * Handles a blog tap given link and title: maps the link via PreferenceStore.keyFor, registers a
 * BlogTapTracker callback, then opens a web page screen.
 */
package app.async

import app.prefs.PreferenceStore
import app.api.AnalyticsTracker
import app.screens.WebPageScreenFactory
import app.profile3.AccountSettingsManager

class BlogClickHandler(private val receiver: AsyncTask) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        val response = PreferenceStore.keyFor(p1)
        val callback = BlogTapTracker(receiver)
        AccountSettingsManager.launchWithCallback(callback)
        AnalyticsTracker.navigator().open(WebPageScreenFactory(response, p2))
    }
}
