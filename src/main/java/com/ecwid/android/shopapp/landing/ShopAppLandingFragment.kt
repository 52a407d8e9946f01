/*
 * Shows a promotional landing page in a WebView with a toolbar and an action button, backed by a
 * presenter from the fragment's Koin scope. onViewCreated checks the required views and builds the
 * binding before handing off to the base class, and initViews copies the binding into fields. The
 * presenter gets a reference to the fragment only between onStartLegacy and onStopLegacy.
 * onStateRestored wires back navigation, the action button and a JavaScript-enabled web client,
 * and setupContent applies insets and loads the URL held in a string resource.
 */
package com.ecwid.android.shopapp.landing

import app.api.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.ecwid.android.ui.skeleton.fragment.BaseFragmentTemplate
import com.google.android.material.button.MaterialButton
import app.di10.AppResources
import di.KoinScopeResolver
import io.sentry.hints.o_2
import app.promo.ShopAppLayoutIds
import app.promo.ShopAppStringIds
import app.promo.ShopAppViewIds
import shopappbinding.ShopAppLandingBinding
import app.landing.ShopAppLandingPresenter
import shopapplanding.ShopAppWebViewClient
import app.views.ViewInsetsHelper

class ShopAppLandingFragment : BaseFragmentTemplate() {

    lateinit var binding: ShopAppLandingBinding
    lateinit var rootLayout: ConstraintLayout
    lateinit var toolbar: Toolbar
    lateinit var webView: WebView
    lateinit var actionButton: MaterialButton

    /**
     * Resolved on first access and cached afterwards; the synchronized lazy means concurrent first
     * accesses still get a single instance.
     */
    val viewModel: ShopAppLandingPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.scopeOf(this).get(ShopAppLandingPresenter::class, null, null)
    }

    override fun onStartLegacy() {
        // Paired with the reset in onStopLegacy, so the presenter can reach the fragment only
        // while it is started.
        viewModel.fragment = this
    }

    override fun onStopLegacy() {
        viewModel.fragment = null
    }

    override fun getLayoutResId(): Int = ShopAppLayoutIds.shop_app_promo_landing

    override fun initViews() {
        rootLayout = binding.rootLayout
        toolbar = binding.toolbar
        webView = binding.webView
        actionButton = binding.actionButton
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onStateRestored() {
        toolbar.setNavigationOnClickListener {
            requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
        }
        actionButton.setOnClickListener {
            viewModel.onActionButtonClicked()
        }
        // The client is given this fragment, so page events can reach it.
        val webViewClient = ShopAppWebViewClient(this)
        webView.webViewClient = webViewClient
        // The lint suppression above covers this line; the page needs JavaScript enabled.
        webView.settings.javaScriptEnabled = true
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The toolbar is padded for the top inset and the root layout for the bottom inset,
        // keeping the content clear of system bars.
        ViewInsetsHelper.applyTopPadding(toolbar)
        ViewInsetsHelper.applyBottomPadding(rootLayout)
        val url = AppResources.context.getString(
            ShopAppStringIds.shop_app_promo_landing_url
        )
        webView.loadUrl(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every view of the layout is required
        var id = ShopAppViewIds.fragment_shop_app_landing_button
        // A failed lookup leaves its id in id for the error message, and in that case
        // super.onViewCreated is never called.
        val button = o_2.a(id, view) as MaterialButton?
        if (button != null) {
            // The root is cast only once the button has been found; a root that isn't a
            // ConstraintLayout throws ClassCastException.
            val layout = view as ConstraintLayout
            id = ShopAppViewIds.fragment_shop_app_landing_toolbar
            val toolbarView = o_2.a(id, view) as Toolbar?
            if (toolbarView != null) {
                id = ShopAppViewIds.fragment_shop_app_landing_webview
                val landingWebView = o_2.a(id, view) as WebView?
                if (landingWebView != null) {
                    // binding is assigned before super.onViewCreated, so whatever the base class
                    // runs from there can read it without hitting an uninitialised lateinit.
                    binding = ShopAppLandingBinding(layout, button, toolbarView, landingWebView)
                    super.onViewCreated(view, savedInstanceState)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupLayout() {
        // The screen-shown event is the only setup done here.
        AnalyticsTracker.reportScreenShown()
    }
}
