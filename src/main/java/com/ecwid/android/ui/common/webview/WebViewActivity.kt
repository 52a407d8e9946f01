/*
 * Hosts a single WebViewFragment under the tag "web_view_fragment" and builds the intents that
 * open it. The companion writes every WebViewArgs field into extras under fixed keys, and onCreate
 * reads the same keys back into WebViewArgs, so the two key lists must stay in step. Without a
 * network connection, the activity shows an error and finishes before any layout or fragment is
 * created. Back presses go to the fragment whenever it is found.
 */
package com.ecwid.android.ui.common.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.App
import app.ContextHolder
import app.R
import credentials.AuthToken
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import app.transition2.FragmentUtils as FragmentTransactions
import kotlin.jvm.JvmOverloads
import localization.R as LocalizationR
import sso.links.SettingsLinks as UrlConfig
import app.ui.window.NetworkUtils

class WebViewActivity : BaseActivity() {

    override fun onBackPressed() {
        // The fragment handles back itself when it is found; the activity falls back to the
        // default only when no fragment has that tag.
        val fragment = FragmentTransactions.findFragment<WebViewFragment>(supportFragmentManager, "web_view_fragment")
        if (fragment != null) {
            fragment.handleBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishing here skips setContentView, so no fragment is added on this path.
        if (!NetworkUtils.isNetworkConnected(this)) {
            App.instance.messageController().showError(LocalizationR.string.error_network_absent)
            finish()
        } else {
            setContentView(R.layout.a_web_view)

            // The lambda builds the fragment from the extras written by createIntent.
            FragmentTransactions.findOrAddFragment(
                supportFragmentManager,
                R.id.activity_web_view_frame_layout_fragment_web_view_container,
                "web_view_fragment",
            ) {
                val pageIntent = intent
                // Missing extras fall back to defaults: an empty page URL, null strings, a shown
                // toolbar and false for the other flags. ssoPage is stored by enum name, and
                // valueOf throws IllegalArgumentException for a name that is not a SettingsScreen
                // constant.
                val webViewArgs = WebViewArgs(
                    pageUrl = pageIntent.getStringExtra("page_url").orEmpty(),
                    title = pageIntent.getStringExtra("title"),
                    ssoPage = pageIntent.getStringExtra("sso_page")?.let { UrlConfig.SettingsScreen.valueOf(it) },
                    cssUrl = pageIntent.getStringExtra("css_url"),
                    cssAssetFileName = pageIntent.getStringExtra("css_asset"),
                    isEditStarterSite = pageIntent.getBooleanExtra("edit_starter_site", false),
                    isRootSsoPage = pageIntent.getBooleanExtra("is_root_sso_page", false),
                    displayToolbar = pageIntent.getBooleanExtra("display_toolbar", true),
                    isDevMode = pageIntent.getBooleanExtra("dev_mode", false),
                    isBlogArticle = pageIntent.getBooleanExtra("start_selling_blog", false),
                    isShipment = pageIntent.getBooleanExtra("shipment_payment", false),
                )
                WebViewFragment.WebViewFragmentFactory.newInstance(webViewArgs)
            }
        }
    }

    companion object IntentFactory {

        /**
         * Opens a plain page with an optional title and the shipment flag; no stylesheet asset is
         * set.
         */
        fun createPageIntent(
            context: Context,
            pageUrl: String,
            title: String? = null,
            isShipmentPayment: Boolean = false,
        ): Intent {
            return createIntent(
                context, WebViewArgs(
                    pageUrl = pageUrl,
                    title = title,
                    cssAssetFileName = null,
                    isShipment = isShipmentPayment,
                ),
            )
        }

        @JvmOverloads
        fun createEditorIntent(
            context: Context,
            pageUrl: String,
            token: AuthToken? = null,
        ): Intent {
            // The URL is classified first, and that screen drives the title, the editor flag and
            // the stylesheet. buildUrl receives only whether a token was given, not the token
            // itself. Example: a path classified as EDIT_STARTER_SITE gets
            // "edit_starter_site_styles.css" and isEditStarterSite true. Any other screen gets no
            // asset, and a screen without a title entry gets an empty title.
            val urlType = UrlConfig.screenForPath(pageUrl)
            return createIntent(
                context, WebViewArgs(
                    pageUrl = UrlConfig.buildUrl(pageUrl, null, token != null),
                    title = UrlConfig.screenTitles[urlType]?.let {
                        ContextHolder.context.getString(it)
                    }.orEmpty(),
                    ssoPage = urlType,
                    cssAssetFileName = "edit_starter_site_styles.css".takeIf {
                        urlType == UrlConfig.SettingsScreen.EDIT_STARTER_SITE
                    },
                    isEditStarterSite = urlType == UrlConfig.SettingsScreen.EDIT_STARTER_SITE,
                    isRootSsoPage = true,
                ),
            )
        }

        /**
         * Each field goes under the key that onCreate reads; null values are stored as null extras
         * and read back as null.
         */
        fun createIntent(context: Context, webViewArgs: WebViewArgs): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra("page_url", webViewArgs.pageUrl)
                .putExtra("title", webViewArgs.title)
                .putExtra("sso_page", webViewArgs.ssoPage?.name)
                .putExtra("css_url", webViewArgs.cssUrl)
                .putExtra("css_asset", webViewArgs.cssAssetFileName)
                .putExtra("edit_starter_site", webViewArgs.isEditStarterSite)
                .putExtra("is_root_sso_page", webViewArgs.isRootSsoPage)
                .putExtra("display_toolbar", webViewArgs.displayToolbar)
                .putExtra("dev_mode", webViewArgs.isDevMode)
                .putExtra("start_selling_blog", webViewArgs.isBlogArticle)
                .putExtra("shipment_payment", webViewArgs.isShipment)
        }
    }
}
