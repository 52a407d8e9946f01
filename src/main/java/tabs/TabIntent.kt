package tabs

import android.content.Intent
import android.os.Bundle

/**
 * A Custom Tab to open: the VIEW intent with the Custom Tabs extras, and the options bundle it is started with.
 * Built by [Builder], whose toolbar parameters (the Custom Tabs extras, such as the toolbar color) go onto the
 * intent.
 */
class TabIntent(val intent: Intent, val startBundle: Bundle?) {

    class Builder {

        /** The intent being built; extras may be put on it directly. */
        val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
            // The session extra, even without a session, is what makes a browser open the page as a Custom Tab.
            putExtras(Bundle().apply { putBinder(EXTRA_SESSION, null) })
        }

        /** Custom Tabs extras for the toolbar, e.g. its color. */
        var toolbarParams: Bundle? = null

        var colorSchemeBundle: Bundle?
            get() = toolbarParams
            set(value) {
                toolbarParams = value
            }

        fun build(): TabIntent {
            toolbarParams?.let(intent::putExtras)
            return TabIntent(intent, null)
        }
    }

    private companion object {
        const val EXTRA_SESSION = "android.support.customtabs.extra.SESSION"
    }
}
