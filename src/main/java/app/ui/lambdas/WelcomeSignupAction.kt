package app.ui.lambdas

import app.core2.CustomTabsOpener
import app.resources.ColorResources
import app.search.DefaultRouteFlags
import com.ecwid.android.whitelabelwelcome.AbstractWhiteLabelWelcomeActivity

/**
 * Opens the sign-up page in a custom tab whose toolbar is tinted with the accent label color.
 */
internal class WelcomeSignupAction(
    private val activity: AbstractWhiteLabelWelcomeActivity,
) : () -> Unit {
    override fun invoke() {
        val opener: CustomTabsOpener = activity.customTabsOpener
        val builder = w.f_2.d_2()
        // The color is resolved against the activity on every invocation; nothing is cached
        // between calls.
        val accentColor = z4.a_2.b_2.a(activity, ColorResources.u2_accent_label)
        builder.b.a(accentColor)
        // The sign-up URL is read fresh from DefaultRouteFlags each time the action runs.
        opener.openUrl(activity, builder.a(), DefaultRouteFlags.signupUrl())
    }
}
