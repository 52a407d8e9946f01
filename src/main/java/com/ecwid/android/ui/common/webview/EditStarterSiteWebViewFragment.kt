/*
 * Adapts the shared web view screen to a starter site editor that runs in the page, and talks to
 * it through JavaScript. configureWebView exposes JavascriptReceiver as "receiver", and
 * injectSaveHooks subscribes the page's onChange event to it. Each change then toggles the save
 * menu item between its idle and enabled states. After every page load, the editor's mode is read
 * back to enable the edit or preview button. Saving runs the page's save call and shows progress,
 * then returns to idle and reports success.
 */
package com.ecwid.android.ui.common.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import bindings.FragmentWebViewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import json.JsonMapper
import localization.R as LocalizationR
import tracking.StarterSiteTracker
import app.ui.window.UiMessages
import views.ViewHelper
import views.WidgetsGroupHelper

class EditStarterSiteWebViewFragment : WebViewFragment() {

    override fun onStateRestored(binding: FragmentWebViewBinding) {
        super.onStateRestored(binding)

        // The edit button only moves focus to focusHolder, while the preview button saves the
        // current page.
        editButton.setOnClickListener(EditModeClickListener())
        previewButton.setOnClickListener(PreviewModeClickListener())
        shareButton.setOnClickListener(DispatchClickListener(this, 0))
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: FragmentWebViewBinding) {
        super.setupContent(savedInstanceState, binding)

        // The screen starts with the bottom panel shown, the edit button hidden and the preview
        // button visible, before the page reports its mode.
        ViewHelper.setVisibility(View.VISIBLE, editBottomPanel)
        ViewHelper.setVisibility(View.INVISIBLE, editButton)
        ViewHelper.setVisibility(View.VISIBLE, previewButton)
        WidgetsGroupHelper.reset(bottomPanelWidgets)
        StarterSiteTracker.trackEditorOpened()
    }

    @SuppressLint("AddJavascriptInterface")
    override fun configureWebView(view: WebView) {
        super.configureWebView(view)
        // The name "receiver" must match the object that the script in injectSaveHooks calls.
        view.addJavascriptInterface(JavascriptReceiver(), "receiver")
    }

    override fun isAtRootUrl(): Boolean {
        return true
    }

    /**
     * The save item has three states: hidden and disabled when there is nothing to save, shown and
     * enabled when there are changes, and replaced by menuProgress while saving.
     */
    override fun resetSaveState() {
        ViewHelper.hide(saveMenuItem)
        saveMenuItem.isEnabled = false

        ViewHelper.hide(menuProgress)
    }

    override fun enableSave() {
        ViewHelper.setVisibility(View.VISIBLE, saveMenuItem)
        saveMenuItem.isEnabled = true

        ViewHelper.hide(menuProgress)
    }

    override fun showSavingProgress() {
        ViewHelper.hide(saveMenuItem)

        ViewHelper.setVisibility(View.VISIBLE, menuProgress)
    }

    override fun createWebViewClient(): PageWebViewClient {
        return FragmentCallback()
    }

    override fun onPageLoaded(
        view: WebView,
        url: String,
    ) {
        super.onPageLoaded(view, url)

        // WebView passes the script's result to onModeChanged as a JSON string, which is parsed
        // into StarterSiteState.
        webView.evaluateJavascript(
            "starterSiteEditor.getState();",
            ::onModeChanged,
        )
    }

    override fun saveCurrentPage() {
        focusHolder.requestFocus()
        showSavingProgress()

        // The callback ignores the returned value, so the item goes back to idle and the saved
        // message shows as soon as the call returns.
        webView.evaluateJavascript("starterSiteEditor.save()") {
            resetSaveState()
            UiMessages.showMessage(LocalizationR.string.starter_site_message_changes_saved)
        }
    }

    override fun injectSaveHooks() {
        webView.evaluateJavascript(
            """
starterSiteEditor.events.subscribe('onChange', function(obj) {
    receiver.onSaveButtonStateChanged(obj.hasChanges)
});""".trimIndent(),
            null,
        )
    }

    override fun onBackPressed() {
        handleBackPressed()
    }

    override fun setupLayout() = onBackPressed()

    /**
     * Example: {"mode":"edit"} disables edit and enables preview, {"mode":"preview"} does the
     * opposite, and any other mode disables both. A null parse result leaves the buttons as they
     * are.
     */
    private fun onModeChanged(savedPageState: String) {
        val state = JsonMapper().fromJson(StarterSiteState::class.java, savedPageState) as StarterSiteState?

        if (state != null) {
            val isEditMode = state.mode == "edit"
            val isPreviewMode = state.mode == "preview"

            ViewHelper.setEnabled(editButton, isPreviewMode)
            ViewHelper.setEnabled(previewButton, isEditMode)
        }
    }

    inner class FragmentCallback : PageWebViewClient()

    @Keep
    inner class StarterSiteState {
        var mode: String? = null
        var section: String? = null

        override fun toString(): String {
            return "StarterSiteState(mode=$mode, section=$section)"
        }
    }

    private inner class EditModeClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            focusHolder.requestFocus()
        }
    }

    private inner class PreviewModeClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            saveCurrentPage()
        }
    }

    // Receives editor change notifications from the page script
    inner class JavascriptReceiver {
        /**
         * JavaScript interface methods run on a WebView background thread, so the UI work is
         * subscribed on the main thread. Only "true" and "false" have an effect; any other value
         * is ignored.
         */
        @JavascriptInterface
        fun onSaveButtonStateChanged(enabled: String): Disposable {
            return Single.fromCallable {
                when (enabled) {
                    "true" -> {
                        enableSave()
                    }
                    "false" -> {
                        resetSaveState()
                    }
                }
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    companion object {
        /** The tag that the screen's Java listeners read before they act on it. */
        const val DEFAULT_CODE = 0
    }
}
