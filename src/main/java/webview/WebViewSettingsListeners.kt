package webview

import android.view.View
import com.ecwid.android.ui.common.webview.WebViewActivity
import com.ecwid.android.ui.common.webview.WebViewArgs
import com.ecwid.android.ui.development.settings.DeveloperWebViewSettingsActivity

/** The web view settings' back arrow: leaves the screen, which keeps the settings. */
class NavigateBackListener(private val activity: DeveloperWebViewSettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
    }
}

/** The web view settings' open button: opens the page in the developer's web view, with the CSS and toolbar as set. */
class OpenWebViewListener(private val activity: DeveloperWebViewSettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val args = WebViewArgs(
            pageUrl = activity.pageUrlEditText?.text?.toString().orEmpty(),
            cssUrl = activity.cssUrlEditText?.text?.toString()?.takeIf { it.isNotBlank() },
            displayToolbar = activity.toolbarSwitch?.isChecked ?: true,
            isDevMode = true,
        )
        activity.startActivity(WebViewActivity.createIntent(activity, args))
    }
}
