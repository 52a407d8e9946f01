package tracking

import app.api.AnalyticsTracker

/** Analytics of the starter site's editor. */
object StarterSiteTracker {

    fun trackEditorOpened() = AnalyticsTracker.trackGlobalEvent("starter_site_editor_opened")
}
