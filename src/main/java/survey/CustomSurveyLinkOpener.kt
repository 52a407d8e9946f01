package survey

import android.app.Activity
import app.auth3.ActivityLauncher
import com.ecwid.android.utils.NonFatalExceptionsManager

/**
 * What the dashboard opens a custom survey banner's link with: the [activity] showing the banner, the
 * [browserOpener] for web links, and the [exceptions] that a link that cannot be opened is recorded to.
 */
class CustomSurveyLinkOpener(
    val activity: Activity,
    val browserOpener: ActivityLauncher,
    val exceptions: NonFatalExceptionsManager,
)
