package storefrontview

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ecwid.android.ui.storefront.view.StorefrontActivity

/** Loads the storefront's pages in the screen's web view and hides the screen's progress bar once a page has loaded. */
class StorefrontWebViewClient(private val activity: StorefrontActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.progressBar.visibility = View.GONE
    }
}
