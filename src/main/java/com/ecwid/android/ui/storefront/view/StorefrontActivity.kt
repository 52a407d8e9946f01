/*
 * Shows the store in a WebView under a toolbar with a close button and a share action. onCreate
 * builds the binding by hand and configures the toolbar and the WebView. onStart points the
 * presenter at this activity, seeds it with the current store URL and registers it for events, and
 * onStop unregisters it. The share action sends whatever URL the presenter holds at the moment it
 * is tapped.
 */
package com.ecwid.android.ui.storefront.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.di10.AppResources
import app.R
import com.ecwid.android.component.toolbar.CustomTitledToolbar
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import databinding.ActivityStorefrontBinding
import design.R as DesignR
import events.EventDispatcher
import io.sentry.hints.o_2
import localization.R as LocalizationR
import app.profile3.AccountSettingsManager
import share.ShareManager
import sharing.ShareTarget
import share.TextShare
import app.storefront.StorefrontProductPresenter
import storefrontview.StorefrontWebViewClient
import toolbars.setupToolbarMenu

class StorefrontActivity : BaseActivity() {

    /**
     * Created once per activity instance, so its subscribed flag and URL persist across stop and
     * start cycles of the same activity.
     */
    private val sharer = StorefrontProductPresenter()

    private lateinit var binding: ActivityStorefrontBinding
    lateinit var toolbar: CustomTitledToolbar
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and later passed to setContentView as the root.
        val root = layoutInflater.inflate(R.layout.a_storefront, null, false)
        // Each lookup result is cast to the expected type, and a null result throws with the
        // missing id. The binding is therefore only built when all three views are present.
        val progressBarView = o_2.a(R.id.progress_bar, root) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.progress_bar)}")
        val toolbarView = o_2.a(R.id.toolbar, root) as CustomTitledToolbar?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar)}")
        val webViewView = o_2.a(R.id.web_view, root) as WebView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.web_view)}")
        val rootLayout = root as LinearLayout
        binding = ActivityStorefrontBinding(rootLayout, progressBarView, toolbarView, webViewView)
        setContentView(rootLayout)

        toolbar = binding.toolbar
        webView = binding.webView
        progressBar = binding.progressBar

        setSupportActionBar(toolbar)

        toolbar.navigationIcon = VectorDrawableCompat.create(
            toolbar.resources,
            DesignR.drawable.vec_close_high_emphasis,
            theme,
        )
        toolbar.setNavigationContentDescription(AppResources.instance.getString(LocalizationR.string.close_accessibility_label))
        // The close button finishes the activity outright and does not step back through the
        // WebView's history.
        toolbar.setNavigationOnClickListener { finish() }
        setupToolbarMenu(toolbar, R.menu.menu_sharing, R.id.sharing)

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = StorefrontWebViewClient(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sharing, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sharing) {
            // A missing or blank URL does nothing. Otherwise a TextShare is built from the
            // share-store-link string, its text is set to the URL, and it is shared as plain text.
            sharer.productUrl?.takeIf { it.isNotBlank() }?.let { productUrl ->
                ShareManager.getInstance().share(
                    ShareTarget.PLAIN_TEXT,
                    TextShare(AppResources.instance.getString(LocalizationR.string.dashboard_share_store_link)).also {
                        it.setText(productUrl)
                    },
                    null,
                )
            }
        }
        // Returns true for every item, so no item is passed on to the superclass handler.
        return true
    }

    override fun onStart() {
        super.onStart()
        sharer.activity = this
        sharer.productUrl = AccountSettingsManager.currentSettings.storeUrl
        EventDispatcher.getDefault().register(sharer)
        // Because of compareAndSet, only a start that finds subscribed false loads settings and
        // shows the progress bar. Later starts, while the flag stays true, only re-register.
        if (sharer.subscribed.compareAndSet(false, true)) {
            AccountSettingsManager.loadSettings()
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        // Unregistered before super.onStop, mirroring the registration that follows super.onStart.
        sharer.unregisterFromBus()
        super.onStop()
    }

    companion object {
        const val NO_VALUE = 0
    }

}
