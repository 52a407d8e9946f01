package app.navigation

import android.content.Intent
import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity

/** Opens the main screen at the control panel place that a control panel link names. */
class ControlPanelLauncher(private val activity: DeepLinkHandlingActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        DeepLinkHandlingActivity.openIntent(activity, intent)
    }
}
