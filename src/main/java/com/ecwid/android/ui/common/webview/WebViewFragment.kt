/*
 * Hosts a WebView screen whose URL, title, styling and behaviour flags travel in the fragment
 * arguments, which newInstance writes and readArguments reads back. Setup wires the toolbars and
 * the WebView's clients, then loads the page. PageWebViewClient reports when a page starts and
 * finishes, and onPageLoaded keeps the first finished URL as rootUrl, injects styles and registers
 * the save hooks. Page script talks back through JsReceiver, which moves the toolbar between
 * resetSaveState, enableSave and showSavingProgress. Toolbar navigation either reverts unsaved
 * data or walks back through WebView history before leaving, while link clicks, file choosing and
 * downloads go out to other activities, the file picker and DownloadManager.
 */
package com.ecwid.android.ui.common.webview

import app.account2.StoreStateHolder
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.ecwid.android.component.toolbar.ToolbarContainer
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.WidgetsGroup
import com.google.android.material.button.MaterialButton
import core.ColorIds
import core.FeatureFlags
import app.di10.RemoteFlags
import core.MenuIds
import app.di10.ViewIds
import bindings.FragmentWebViewBinding
import core.LayoutIds
import app.resources.ColorResources
import app.resources.DrawableIds
import files.FileNameGenerator
import app.history.Screen
import app.history.ScreenHistory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import localization.StringResources
import logging.LoggerFactory
import app.ui.window.UiMessages
import navigation.Navigator
import org.koin.android.ext.android.get
import app.shipping.wizard.ShippingWizardFlags
import sso.links.SettingsLinks
import tinting.ViewTinter
import app.transition2.ResourceResolver
import app.transition2.ToolbarUtils
import app.transition2.TransitionUtils
import app.core2.MarketLaunchUtils
import app.core2.PackageManagementUtils
import app.core2.PermissionRequester
import app.views.ViewInsetsHelper
import app.views.ViewUtils
import java.util.concurrent.atomic.AtomicBoolean

open class WebViewFragment : BaseViewBindingFragmentTemplate<FragmentWebViewBinding>() {

    val logger = LoggerFactory.getLogger("WebViewFragment")
    val featureGate = FeatureFlags

    lateinit var saveMenuItem: TextView
    lateinit var menuProgress: View
    lateinit var menuSharing: View
    lateinit var editBottomPanel: CardView
    lateinit var bottomPanelWidgets: WidgetsGroup
    lateinit var editButton: MaterialButton
    lateinit var previewButton: MaterialButton
    lateinit var shareButton: MaterialButton
    var rootUrl: String? = null

    /**
     * Set to true in onViewCreated and to false when a page finishes in onPageLoaded. While it is
     * true, shouldOverrideUrlLoading lets the WebView follow links itself; once it is false, link
     * clicks are intercepted. It also picks the status bar colour.
     */
    val pageLoaded: AtomicBoolean = AtomicBoolean()
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * WebViewDownloadListener uses this when write storage permission is missing; the lambda
     * passed to requestPermissions runs the download once the permission is granted.
     */
    val storagePermission = PermissionRequester(
        this,
        PermissionRequester.PermissionRequest.SinglePermissionRequest(WRITE_EXTERNAL_STORAGE),
        PermissionRequester.ActionOnPermission(StringResources.alert_permission_needed_camera_download_files)
    )
    val fileNameGenerator = FileNameGenerator()

    lateinit var toolbarContainer: ToolbarContainer
    lateinit var toolbar: Toolbar
    lateinit var developerToolbar: Toolbar
    lateinit var focusHolder: View
    lateinit var webView: WebView
    lateinit var contentLayout: RelativeLayout
    lateinit var progressLayout: RelativeLayout
    lateinit var progressBar: ProgressBar

    lateinit var developerBackButton: View
    lateinit var developerForwardButton: View
    lateinit var developerRefreshButton: View
    lateinit var developerProgressBar: View
    lateinit var developerShareButton: View

    /**
     * Screen history: dispatchSsoAction pushes an entry in onViewCreated and pops it when
     * handleBackPressed leaves the screen.
     */
    val presenter: Lazy<ScreenHistory> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ScreenHistory>()
    }

    val colorResolver: Lazy<ResourceResolver> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ResourceResolver>() }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the activity result API requires.
     */
    val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            this.logger.logMessage("onActivityResult")
            // Stays null on cancel or failure. The callback is still called with null so the
            // page's file input completes instead of staying pending.
            var results: Array<Uri>? = null
            // -1 is the value of Activity.RESULT_OK.
            if (result.resultCode == -1) {
                WebChromeClient.FileChooserParams.parseResult(
                    result.resultCode,
                    result.data
                )?.also { results = it }
            }
            this.filePathCallback?.onReceiveValue(results)
            // Cleared so the next chooser request starts from the callback FileChooserChromeClient
            // stores for it.
            this.filePathCallback = null
        }

    // Loads the bundled stylesheet, if one was requested, into the page
    private fun injectCustomCss() {
        readArguments().cssAssetFileName?.let { StarterSiteStyleInjector.INSTANCE.injectStyle(webView, it) }
    }

    /**
     * Copies binding views into the lateinit fields; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    final override fun initViews(binding: FragmentWebViewBinding) {
        toolbarContainer = binding.toolbarContainer
        toolbar = binding.primaryToolbar
        developerToolbar = binding.secondaryToolbar
        webView = binding.webView
        focusHolder = binding.dividerView
        contentLayout = binding.contentLayout
        progressLayout = binding.footerLayout
        progressBar = binding.progressBar
        editBottomPanel = binding.cardView
        bottomPanelWidgets = binding.widgetsGroup
        editButton = binding.firstButton
        previewButton = binding.secondButton
        shareButton = binding.thirdButton
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: FragmentWebViewBinding) {
        toolbar.apply {
            showBackNavigation()
            // Toolbar navigation goes through setupLayout, which reverts unsaved edits while the
            // save item is visible and otherwise acts as back.
            setNavigationOnClickListener { setupLayout() }
            title = readArguments().title
            setTitleTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorResources.u2_label_primary
                )
            )
            ToolbarUtils.setupToolbarMenu(this, MenuIds.menu_web_view_fragment, ViewIds.fragment_web_view_menu_save)
            // The save item starts hidden and disabled through resetSaveState below, and appears
            // only after the page calls receiver.onSaveRequired.
            saveMenuItem = findViewById(ViewIds.fragment_web_view_menu_save)
            saveMenuItem.setOnClickListener { saveCurrentPage() }

            val toolbarItemColor = ContextCompat.getColorStateList(requireContext(), ColorIds.menu_toolbar_color_black)
            saveMenuItem.setTextColor(toolbarItemColor)
            menuProgress = findViewById(ViewIds.fragment_web_view_menu_progress_bar)
            menuSharing = findViewById(ViewIds.fragment_web_view_menu_sharing)
            // Shares the current page URL as plain text; the button is visible only for blog
            // articles.
            menuSharing.setOnClickListener {
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, webView.url),
                        null
                    )
                )
            }
            ViewUtils.setVisible(menuSharing, readArguments().isBlogArticle)
            ViewTinter.tint(
                findViewById<ProgressBar>(ViewIds.menu_item_progress_bar),
                ColorResources.u2_label_primary
            )
            // Must stay after menuProgress is assigned above, because resetSaveState hides it.
            resetSaveState()
        }

        // In dev mode this toolbar replaces the normal one; its buttons get their click handlers
        // in onStateRestored.
        developerToolbar.apply {
            ToolbarUtils.setupToolbarMenu(this, MenuIds.menu_developer_web_view, ViewIds.menu_fragment_developer_web_view_back)
            developerBackButton =
                findViewById(ViewIds.menu_fragment_developer_web_view_back)
            developerForwardButton =
                findViewById(ViewIds.menu_fragment_developer_web_view_forward)
            developerRefreshButton =
                findViewById(ViewIds.menu_fragment_developer_web_view_refresh)
            developerProgressBar =
                findViewById(ViewIds.menu_fragment_developer_web_view_progressbar)
            developerShareButton =
                findViewById(ViewIds.menu_fragment_developer_web_view_share)
            ViewTinter.tint(
                findViewById<ProgressBar>(ViewIds.menu_item_progress_bar),
                ColorResources.u2_accent_label
            )
            ViewUtils.hide(developerProgressBar)

            setNavigationIcon(
                DrawableIds.vec_close_high_emphasis
            )
            // Close here finishes the whole activity instead of stepping back through page
            // history.
            setNavigationOnClickListener { requireActivity().finish() }
        }

        // Clients and the JS bridge are installed before loadUrl so the first page's callbacks
        // reach them.
        configureWebView(webView)

        ViewUtils.hide(progressLayout)
        ViewTinter.tint(progressBar, ColorResources.u2_accent_label)

        with(readArguments()) {
            // At most one toolbar shows: the normal one outside dev mode, the developer one in dev
            // mode, and neither when displayToolbar is false.
            ViewUtils.setVisible(toolbar, displayToolbar && !isDevMode)
            ViewUtils.setVisible(developerToolbar, displayToolbar && isDevMode)

            // The remote flag chooses between loading with an extra request header map and a plain
            // load.
            if (RemoteFlags.isFlagEnabled(featureGate.flagKeys.authHeadersFlagKey)) {
                webView.loadUrl(
                    pageUrl,
                    hashMapOf("Authorization" to "Bearer " + StoreStateHolder.storeNameHolder.storeName)
                )
            } else {
                webView.loadUrl(pageUrl)
            }
        }

        ViewInsetsHelper.applyTopPadding(toolbarContainer)

        // EditStarterSiteWebViewFragment skips the bottom margin inset that every other instance
        // gets.
        if (this !is EditStarterSiteWebViewFragment) {
            ViewInsetsHelper.applyBottomMargin(webView)
        }
    }

    /**
     * The constructor arguments are positional, so their order has to follow the
     * FragmentWebViewBinding constructor.
     */
    final override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentWebViewBinding {
        val view = inflater.inflate(LayoutIds.fragment_web_view, parent, false)
        return FragmentWebViewBinding(
            view as RelativeLayout,
            view.findViewById(ViewIds.fragment_web_view_toolbar),
            view.findViewById(ViewIds.fragment_web_view_bottom_panel_widgets),
            view.findViewById(ViewIds.fragment_web_view_edit_starter_site_bottom_panel),
            view.findViewById(ViewIds.fragment_web_view_edit_starter_site_button_edit),
            view.findViewById(ViewIds.fragment_web_view_edit_starter_site_button_preview),
            view.findViewById(ViewIds.fragment_web_view_edit_starter_site_button_share),
            view.findViewById(ViewIds.fragment_web_view_focus_holder),
            view.findViewById(ViewIds.fragment_web_view_frame_layout_content),
            view.findViewById(ViewIds.fragment_web_view_progress_bar),
            view.findViewById(ViewIds.fragment_developer_web_view_toolbar),
            view.findViewById(ViewIds.fragment_web_view_toolbar_container),
            view.findViewById(ViewIds.fragment_web_view_view_progress_bar),
            view.findViewById(ViewIds.fragment_web_view_web_view),
        )
    }

    /**
     * Example: before the first page finishes, pageLoaded is true and the colour is u2_background;
     * after onPageLoaded clears it, the colour is u2_white.
     */
    final override fun getDefaultStatusBarColor(): Int {
        val tokenId =
            if (pageLoaded.get()) ColorResources.u2_background
            else ColorResources.u2_white

        return colorResolver.value.getColor(tokenId)
    }

    /**
     * Open so subclasses can change setup. The "receiver" bridge name must match the receiver.*
     * calls that buildPanelScript puts into the page scripts.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    open fun configureWebView(view: WebView) = with(view) {
        with(settings) {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
        }
        setBackgroundColor(colorResolver.value.getColor(ColorResources.u2_background))
        webViewClient = createWebViewClient()
        webChromeClient = FileChooserChromeClient()
        isVerticalScrollBarEnabled = false
        addJavascriptInterface(JsReceiver(), "receiver")
        setDownloadListener(WebViewDownloadListener())
    }

    /**
     * Relies on setupContent having assigned the developer buttons. While a page loads, the
     * developer progress view doubles as a stop button.
     */
    override fun onStateRestored(binding: FragmentWebViewBinding) {
        developerBackButton.setOnClickListener {
            if (webView.canGoBack()) webView.goBack()
        }

        developerForwardButton.setOnClickListener {
            if (webView.canGoForward()) webView.goForward()
        }

        developerRefreshButton.setOnClickListener {
            webView.reload()
        }

        developerProgressBar.setOnClickListener {
            webView.stopLoading()
        }

        developerShareButton.setOnClickListener {
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, webView.url),
                    null
                )
            )
        }
    }

    /**
     * Builds a new WebViewArgs from the keys newInstance writes, on every call. ssoPage is stored
     * as an enum name and parsed back with valueOf, which throws on a name it does not know.
     * Missing booleans fall back to the defaults shown, and display_toolbar defaults to true.
     */
    fun readArguments(): WebViewArgs {
        val bundle = requireArguments()
        val pageUrl = bundle.getString("page_url") ?: ""
        val title = bundle.getString("title", null)
        val ssoPage = bundle.getString("sso_page")?.let { SettingsLinks.SettingsScreen.valueOf(it) }
        val cssUrl = bundle.getString("css_url", null)
        val cssAssetFileName = bundle.getString("css_asset", null)
        val isEditStarterSite = bundle.getBoolean("edit_starter_site", false)
        val isRootSsoPage = bundle.getBoolean("is_root_sso_page", false)
        val displayToolbar = bundle.getBoolean("display_toolbar", true)
        val isDevMode = bundle.getBoolean("dev_mode", false)
        val isBlogArticle = bundle.getBoolean("start_selling_blog", false)
        val isShipment = bundle.getBoolean("shipment_payment", false)
        return WebViewArgs(
            pageUrl, title, ssoPage, cssUrl, cssAssetFileName, isEditStarterSite,
            isRootSsoPage, displayToolbar, isDevMode, isBlogArticle, isShipment
        )
    }

    /**
     * Maps only PAYMENTS and SHIPPING_SETUP to a screen name; for any other ssoPage, null
     * included, action is never called. Example: ssoPage PAYMENTS runs
     * action(Screen.ScreenName.PAYMENTS).
     */
    fun dispatchSsoAction(action: (Screen.ScreenName) -> Unit) {
        val section = when (readArguments().ssoPage) {
            SettingsLinks.SettingsScreen.PAYMENTS -> Screen.ScreenName.PAYMENTS
            SettingsLinks.SettingsScreen.SHIPPING_SETUP -> Screen.ScreenName.SHIPPING
            else -> null
        }
        if (section != null) {
            action(section)
        }
    }

    /**
     * Acts only while the developer toolbar is shown. Page start passes true, which swaps the
     * refresh button for the stop progress view, and page finish passes false. Back and forward
     * drop to half opacity when WebView history can't move that way.
     */
    fun updateNavigationButtons(hideRefreshButton: Boolean) {
        val arguments = readArguments()
        if (arguments.isDevMode && arguments.displayToolbar) {
            ViewUtils.setVisible(developerRefreshButton, !hideRefreshButton)
            ViewUtils.setVisible(developerProgressBar, hideRefreshButton)
            developerForwardButton.alpha =
                if (webView.canGoForward()) 1f else 0.5f
            developerBackButton.alpha =
                if (webView.canGoBack()) 1f else 0.5f
        }
    }

    /**
     * False until a first page finishes and sets rootUrl. handleBackPressed repeats this check
     * inline, so overriding this method does not change back navigation.
     */
    open fun isAtRootUrl(): Boolean =
        rootUrl != null && rootUrl == webView.url

    /**
     * Idle save state: save item hidden and disabled, no spinner, back arrow icon.
     */
    open fun resetSaveState() {
        ViewUtils.hide(saveMenuItem)
        saveMenuItem.isEnabled = false
        ViewUtils.hide(menuProgress)
        showBackNavigation()
    }

    /**
     * Runs when the page reports unsaved changes. The close icon shows that toolbar navigation
     * will now revert them, as setupLayout does.
     */
    open fun enableSave() {
        // 0 is View.VISIBLE.
        ViewUtils.setVisibility(0, saveMenuItem)
        saveMenuItem.isEnabled = true
        ViewUtils.hide(menuProgress)
        toolbar.apply {
            setNavigationIcon(
                DrawableIds.vec_close_high_emphasis
            )
            navigationContentDescription =
                resources.getString(StringResources.close_accessibility_label)
        }
    }

    /**
     * The spinner replaces the save item until onSaveResult or onCancelResult resets the state.
     */
    open fun showSavingProgress() {
        ViewUtils.hide(saveMenuItem)
        ViewUtils.setVisibility(0, menuProgress)
        showBackNavigation()
    }

    /**
     * Runs after every finished page, because a new page starts with a fresh script context that
     * has none of the callbacks. It also returns the toolbar to the idle save state.
     */
    open fun injectSaveHooks() {
        webView.evaluateJavascript(SAVE_REQUIRED_SCRIPT, null)
        webView.evaluateJavascript(SAVE_RESULT_SCRIPT, null)
        webView.evaluateJavascript(CANCEL_RESULT_SCRIPT, null)
        resetSaveState()
    }

    /**
     * Focus moves to focusHolder, off the page's inputs, before the page is asked to save; the
     * page answers through receiver.onSaveResult.
     */
    open fun saveCurrentPage() {
        focusHolder.requestFocus()
        showSavingProgress()
        webView.evaluateJavascript("EcwidControlPanel.savePageData();", null)
    }

    /**
     * Steps back through WebView history until it reaches rootUrl or history runs out. Then it
     * pops the SSO screen entry and leaves, finishing a WebViewActivity host or navigating back
     * otherwise.
     */
    fun handleBackPressed() {
        val atRootUrl = rootUrl != null && rootUrl == webView.url
        if (!atRootUrl && webView.canGoBack()) {
            focusHolder.requestFocus()
            webView.goBack()
        } else {
            dispatchSsoAction { presenter.value.pop() }
            val activity = requireActivity()
            if (activity is WebViewActivity) {
                activity.finish()
            } else {
                Navigator.goBack()
            }
        }
    }

    /**
     * Saves the URL into the public Downloads folder under a generated name and shows a
     * notification when done. The request is always labelled application/pdf, whatever mimetype
     * the page reported.
     */
    fun downloadPdf(url: String) {
        val context = requireActivity()

        val fileName = fileNameGenerator.generateName()

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url)

        val request = DownloadManager.Request(uri).apply {
            setTitle(fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setMimeType("application/pdf")
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, fileName
            )
        }
        downloadManager.enqueue(request)
    }

    fun showBackNavigation() {
        toolbar.apply {
            setNavigationIcon(
                DrawableIds.vec_arrow_back_accent_fg
            )
            navigationContentDescription = resources.getString(StringResources.back_accessibility_label)
        }
    }

    /**
     * Open so subclasses can supply a PageWebViewClient subclass; the page callbacks inside it
     * stay final.
     */
    open fun createWebViewClient(): PageWebViewClient =
        PageWebViewClient()

    /**
     * Called on every finished page. A shipping or pickup wizard page that has reached a shipping
     * anchor sets its wizard flag and closes; any other page gets its styles, rootUrl, title,
     * buttons, status bar colour and save hooks.
     */
    open fun onPageLoaded(view: WebView, url: String) {
        readArguments().run {
            this@WebViewFragment.logger.logValues(
                isRootSsoPage, url.contains('#'),
                "isRootSsoPage={}, redirectedToSsoPage={}"
            )
            // Example: with ssoPage WIZARD_PICKUP_METHOD and a URL ending in "#shipping",
            // pickupChosen is set and the screen goes back without styling or hooks.
            if ((ssoPage == SettingsLinks.SettingsScreen.WIZARD_SHIPPING_METHOD
                        || ssoPage == SettingsLinks.SettingsScreen.WIZARD_PICKUP_METHOD)
                && (url.contains("#shippings") || url.contains("#shipping"))
            ) {
                when (ssoPage) {
                    SettingsLinks.SettingsScreen.WIZARD_SHIPPING_METHOD -> {
                        ShippingWizardFlags.shippingChosen = true
                    }
                    SettingsLinks.SettingsScreen.WIZARD_PICKUP_METHOD -> {
                        ShippingWizardFlags.pickupChosen = true
                    }
                    else -> { }
                }
                Navigator.goBack()
            } else {
                // First the asset style, then a stylesheet link built from cssUrl is appended to
                // the document head; inside the lambda, url means the CSS URL, not the page URL.
                cssAssetFileName?.let { StarterSiteStyleInjector.INSTANCE.injectStyle(webView, it) }
                cssUrl?.let { url ->
                    webView.evaluateJavascript(
                        """
        var link = document.createElement('link');
        link.href = '$url';
        link.rel = 'stylesheet';
        document.head.appendChild(link);
    """, null)
                }
                // The first finished URL becomes the root that back navigation stops at; a value
                // restored in onViewCreated is kept.
                if (rootUrl == null) {
                    rootUrl = url
                    this@WebViewFragment.logger.logValue(url, "Root url = {}")
                }

                if (isAtRootUrl()) {
                    toolbar.title = readArguments().title ?: ""
                }
                updateNavigationButtons(false)

                TransitionUtils.runSlowTransition(contentLayout)
                ViewUtils.hide(progressLayout)

                // From here on, shouldOverrideUrlLoading intercepts link clicks instead of letting
                // the WebView follow them.
                pageLoaded.set(false)

                setStatusBarColor(getDefaultStatusBarColor())
                injectSaveHooks()
            }
        }
    }

    /**
     * rootUrl survives recreation, so back still stops at the original page.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("root_url", rootUrl)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved bundle this sets rootUrl to null, so a new screen waits for its first
        // finished page.
        rootUrl = savedInstanceState?.getString("root_url")

        pageLoaded.set(true)
        // Paired with the pop in handleBackPressed, which runs when the screen is left.
        dispatchSsoAction { presenter.value.push(it) }
    }

    /**
     * Backs the toolbar navigation click: while the save item is visible it reverts the page's
     * unsaved data and resets the save state, and the page confirms through
     * receiver.onCancelResult.
     */
    override fun setupLayout() {
        if (ViewUtils.isVisible(saveMenuItem)) {
            focusHolder.requestFocus()
            resetSaveState()
            webView.evaluateJavascript("EcwidControlPanel.revertUnsavedPageData();", null)
        } else {
            handleBackPressed()
        }
    }

    /**
     * Routes WebView page events into the fragment: page start shows progress, page finish runs
     * onPageLoaded, and link loads are either passed to the WebView or handled by the app.
     */
    open inner class PageWebViewClient : WebViewClient() {
        final override fun onPageFinished(view: WebView, url: String) {
            injectCustomCss()
            super.onPageFinished(view, url)
            logger.logValue(url, "onPageFinished() -> {}")
            onPageLoaded(view, url)
        }

        /**
         * Shows the progress footer and the developer stop control for each navigation.
         */
        final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            injectCustomCss()
            ViewUtils.setVisibility(0, progressLayout)
            updateNavigationButtons(true)
            super.onPageStarted(view, url, favicon)
            logger.logValue(url, "onPageStarted() -> {}")
        }

        @Deprecated("Deprecated in Java")
        final override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            logger.logValue(url, "shouldOverrideUrlLoading() -> {}")
            return if (pageLoaded.get()) {
                injectCustomCss()
                super.shouldOverrideUrlLoading(view, url)
            } else {
                // about:blank, or a fragment with no context, is consumed with no action.
                if (!url.startsWith("about:blank") && context != null) {
                    when {
                        // Shipment pages keep navigating inside this WebView, with the progress
                        // footer shown.
                        readArguments().isShipment -> {
                            webView.loadUrl(url)
                            ViewUtils.setVisibility(0, progressLayout)
                        }
                        else -> {
                            logger.logValue(url, "onUrlClick() -> {}")
                            val context = this@WebViewFragment.context
                            if (context != null) {
                                if (readArguments().isBlogArticle) {
                                    val bizData = Uri.parse(
                                        Uri.decode(
                                            url
                                                .replace("#Intent", "?")
                                                .replace(";", "&")
                                        )
                                    )
                                    val scheme = bizData.getQueryParameter("scheme") ?: ""
                                    val packageName = bizData.getQueryParameter("package") ?: ""
                                    var packageInfo: PackageInfo? = null
                                    if (url.startsWith("intent://") && scheme.isNotEmpty()) {
                                        val pm = context.packageManager
                                        try {
                                            packageInfo = pm.getPackageInfo(packageName, 0)
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            PackageManagementUtils.logger.log(
                                                "package $packageName not found",
                                                null
                                            )
                                        }
                                        // If the package is installed, the rewritten URL opens; if
                                        // it is missing, MarketLaunchUtils opens the store page
                                        // for packageName.
                                        if (packageInfo != null) {
                                            val dataUrl = url.substringBefore("#Intent")
                                                .replace("intent://", "$scheme://")
                                            val uri = Uri.parse(dataUrl)
                                            val launchIntent = Intent(Intent.ACTION_VIEW)
                                            launchIntent.data = uri
                                            try {
                                                // If nothing handles the intent, the click is still
                                                // consumed and nothing opens.
                                                context.startActivity(launchIntent)
                                            } catch (e: ActivityNotFoundException) {
                                            }
                                        } else {
                                            MarketLaunchUtils.launchMarket(context, packageName)
                                        }
                                    } else {
                                        val launchIntent =
                                            Intent(Intent.ACTION_VIEW)
                                        launchIntent.data = Uri.parse(url)
                                        try {
                                            context.startActivity(launchIntent)
                                        } catch (e: ActivityNotFoundException) {
                                        }
                                    }
                                } else {
                                    // Links from pages that are neither shipment nor blog open in
                                    // a new WebViewActivity.
                                    val intent =
                                        WebViewActivity.createPageIntent(context, url)
                                    requireActivity().startActivity(intent)
                                }
                            }
                        }
                    }
                }
                true
            }
        }
    }

    /**
     * Its methods are called from page script through the "receiver" bridge on a WebView
     * background thread; subscribeOn(mainThread) moves each view update onto the main thread.
     */
    inner class JsReceiver {
        //save required - enable save button
        @JavascriptInterface
        fun onSaveRequired() = Single.fromCallable {
            enableSave()
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()

        //event after successful save
        @JavascriptInterface
        fun onSaveResult() = Single.fromCallable {
            resetSaveState()
            UiMessages.showMessage(StringResources.starter_site_message_changes_saved)
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()

        //event after revert
        @JavascriptInterface
        fun onCancelResult() = Single.fromCallable {
            resetSaveState()
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    inner class FileChooserChromeClient : WebChromeClient() {

        /**
         * Returning true tells WebView that the result will come through the stored callback once
         * fileChooserLauncher returns.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams
        ): Boolean {
            logger.logMessage("onShowFileChooser()")
            this@WebViewFragment.filePathCallback = filePathCallback
            fileChooserLauncher.launch(fileChooserParams.createIntent())
            return true
        }
    }

    inner class WebViewDownloadListener : DownloadListener {
        /**
         * Checks WRITE_EXTERNAL_STORAGE, then downloads right away or after the permission request
         * succeeds.
         */
        override fun onDownloadStart(
            url: String, userAgent: String?, contentDisposition: String?,
            mimetype: String?, contentLength: Long
        ) {
            val hasPermission = ContextCompat.checkSelfPermission(
                requireContext(), WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                downloadPdf(url)
            } else {
                storagePermission.requestPermissions { downloadPdf(url) }
            }
        }
    }

    companion object WebViewFragmentFactory {
        /**
         * Example: buildPanelScript("onSavePageData", "onSaveResult") gives
         * EcwidControlPanel.onSavePageData(function() { receiver.onSaveResult() } );
         */
        fun buildPanelScript(method: String, payloadMethod: String) =
            "EcwidControlPanel.$method(function() { receiver.$payloadMethod() } );"

        @JvmField
        val SAVE_REQUIRED_SCRIPT = buildPanelScript("onSavePageDataRequired", "onSaveRequired")

        @JvmField
        val SAVE_RESULT_SCRIPT = buildPanelScript("onSavePageData", "onSaveResult")

        @JvmField
        val CANCEL_RESULT_SCRIPT = buildPanelScript("onRevertUnsavedPageData", "onCancelResult")

        /**
         * Picks EditStarterSiteWebViewFragment when isEditStarterSite is set. The keys written
         * here must match the ones readArguments reads, including start_selling_blog for
         * isBlogArticle.
         */
        fun newInstance(args: WebViewArgs): WebViewFragment {
            val editStarterSite = args.isEditStarterSite

            val fragment = if (editStarterSite) {
                EditStarterSiteWebViewFragment()
            } else WebViewFragment()

            with(Bundle()) {
                putString("page_url", args.pageUrl)
                putString("title", args.title)
                putString("sso_page", args.ssoPage?.name)

                putString("css_url", args.cssUrl)
                putString("css_asset", args.cssAssetFileName)
                putBoolean("edit_starter_site", editStarterSite)
                putBoolean("is_root_sso_page", args.isRootSsoPage)
                putBoolean("display_toolbar", args.displayToolbar)
                putBoolean("dev_mode", args.isDevMode)
                putBoolean("start_selling_blog", args.isBlogArticle)
                putBoolean("shipment_payment", args.isShipment)
                fragment.arguments = this
            }

            return fragment
        }
    }
}
