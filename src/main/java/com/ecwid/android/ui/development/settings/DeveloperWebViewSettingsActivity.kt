/*
 * Screen for editing three web-view settings, kept in WebViewSettings.preferences: a page URL, a
 * CSS URL and whether the web view shows its toolbar. onCreate inflates the layout, resolves each
 * required view in a nested chain and builds the two bindings. On a fresh start only, it also
 * fills the fields from preferences. Pressing back writes the three values under the same keys
 * they are read from. The open button and the toolbar's navigation icon hand off to listeners that
 * receive this activity.
 */
package com.ecwid.android.ui.development.settings

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.bindings.DeveloperWebViewBinding
import app.bindings.DeveloperWebViewContentBinding
import com.ecwid.android.component.Switch
import com.ecwid.android.component.toolbar.CustomTitledToolbar
import io.sentry.hints.o_2
import app.di10.DrawableIds
import resources.LayoutIds
import app.di10.ViewIds
import utils.getStringOrDefault
import webview.NavigateBackListener
import webview.OpenWebViewListener
import webview.WebViewSettings

class DeveloperWebViewSettingsActivity : AppCompatActivity() {

    /**
     * Assigned only after every required view is found; all later !! reads of the view fields
     * depend on onCreate having completed.
     */
    private var binding: DeveloperWebViewBinding? = null

    private var toolbar: CustomTitledToolbar? = null

    /**
     * saveSettings reads these three with !!, so it must not run before onCreate has assigned
     * them.
     */
    internal var pageUrlEditText: EditText? = null

    internal var cssUrlEditText: EditText? = null

    internal var toolbarSwitch: Switch? = null

    private var openButton: TextView? = null

    /**
     * Holds the WebViewSettings object itself; its preferences are read in onCreate and written in
     * saveSettings.
     */
    private val settings = WebViewSettings

    /**
     * The keys must match those read in onCreate; apply() updates memory at once and writes to
     * disk in the background.
     */
    private fun saveSettings() {
        val pageUrl = pageUrlEditText!!.text.toString()
        val cssUrl = cssUrlEditText!!.text.toString()
        val displayWebViewToolbar = toolbarSwitch!!.isChecked
        settings.preferences.edit()
            .putString("page_url", pageUrl)
            .putString("css_url", cssUrl)
            .putBoolean("display_web_view_toolbar", displayWebViewToolbar).apply()
    }

    @Suppress("OVERRIDE_DEPRECATION", "deprecation")
    override fun onBackPressed() {
        super.onBackPressed()
        saveSettings()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is later cast to LinearLayout, which throws
        // ClassCastException if the layout's root is another type.
        val rootView = layoutInflater.inflate(LayoutIds.a_developer_web_view_settings, null, false)

        // Views are bound by hand; a missing view fails with its resource name
        var rootMissingId = ViewIds.activity_developer_web_view_settings_toolbar
        // The first two lookups search the root view and the rest search inside the content
        // container, each side tracked by its own missing-id variable.
        val toolbarView = o_2.a(rootMissingId, rootView) as CustomTitledToolbar?
        if (toolbarView != null) {
            rootMissingId = ViewIds.web_view_settings_content_container
            val contentView = o_2.a(rootMissingId, rootView) as View?
            if (contentView != null) {
                var contentMissingId = ViewIds.activity_developer_web_view_settings_button_open
                val openView = o_2.a(contentMissingId, contentView) as TextView?
                if (openView != null) {
                    contentMissingId = ViewIds.activity_developer_web_view_settings_edit_text_css_url
                    val cssUrlView = o_2.a(contentMissingId, contentView) as EditText?
                    if (cssUrlView != null) {
                        contentMissingId = ViewIds.activity_developer_web_view_settings_edit_text_page_url
                        val pageUrlView = o_2.a(contentMissingId, contentView) as EditText?
                        if (pageUrlView != null) {
                            contentMissingId = ViewIds.activity_developer_web_view_settings_switch_enable_toolbar
                            val switchView = o_2.a(contentMissingId, contentView) as Switch?
                            if (switchView != null) {
                                // Reached only when all five views were found; the content
                                // container must be a LinearLayout for this cast.
                                val content = DeveloperWebViewContentBinding(
                                    contentView as LinearLayout,
                                    openView,
                                    cssUrlView,
                                    pageUrlView,
                                    switchView
                                )
                                val rootLayout = rootView as LinearLayout
                                binding = DeveloperWebViewBinding(rootLayout, toolbarView, content)
                                setContentView(rootLayout)

                                toolbar = binding!!.toolbar
                                pageUrlEditText = binding!!.content.pageUrlEditText
                                cssUrlEditText = binding!!.content.cssUrlEditText
                                toolbarSwitch = binding!!.content.toolbarSwitch
                                openButton = binding!!.content.openButton

                                toolbar!!.setTitle_("Web View Settings")
                                toolbar!!.setNavigationIcon(DrawableIds.vec_arrow_back_black)
                                toolbar!!.setNavigationOnClickListener(NavigateBackListener(this))

                                // The fields are seeded only on a fresh start, not after
                                // recreation. Defaults: page URL #dashboard, empty CSS URL,
                                // toolbar shown.
                                if (savedInstanceState == null) {
                                    val pageUrl = settings.preferences.getStringOrDefault("page_url", "#dashboard")
                                    pageUrlEditText!!.setText(pageUrl)

                                    // orEmpty turns a null result into an empty string.
                                    val cssUrl = settings.preferences.getString("css_url", "").orEmpty()
                                    cssUrlEditText!!.setText(cssUrl)

                                    val displayWebViewToolbar =
                                        settings.preferences.getBoolean("display_web_view_toolbar", true)
                                    toolbarSwitch!!.setCheckedImmediately(displayWebViewToolbar)
                                }

                                openButton!!.setOnClickListener(OpenWebViewListener(this))
                                // This return is the only way out without an exception; failing
                                // any null check falls through to one of the throws.
                                return
                            }
                        }
                    }
                }
                // Names the content child whose lookup returned null, resolved to its resource
                // name.
                throw NullPointerException(
                    "Missing required view with ID: " + contentView.resources.getResourceName(contentMissingId)
                )
            }
        }
        // Names the toolbar or the content container when either is missing.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(rootMissingId)
        )
    }
}
