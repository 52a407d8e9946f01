/*
 * Hosts a rich-text description editor inside a WebView and connects it to a presenter, a toolbar
 * of formatting buttons and a gallery helper. setupContent loads a local HTML editor page (dark or
 * light), registers a JavaScript bridge named MRichEditor, and pairs each toolbar image view with
 * an EditorCommand. When the page reports 100% progress, the chrome client fills the presenter's
 * details. It then either starts a product or category load whose result is posted to EventBus, or
 * pastes an initial HTML value straight into the page. HTML leaves the page through refreshHtml: a
 * callback is stored on the bridge and the page is asked to send its content back. The presenter
 * is registered on EventBus in onStart and given this fragment as its back-reference, and onStop
 * detaches it.
 */
package com.ecwid.android.descriptioneditor.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.api.AnalyticsTracker
import app.categories.LoadCategoryNamesAction
import app.core2.RxUtils
import app.coroutine.ProductSnapshotTask
import app.description.editor.DescriptionEditorBridge
import app.description.editor.WebViewScriptRunner
import app.descriptioneditor.callbacks.ActivationRunnable
import app.descriptioneditor.callbacks.ContentChangeHandler
import app.descriptioneditor.callbacks.DescriptionFocusListener
import app.descriptioneditor.callbacks.EditorCommand
import app.descriptioneditor.callbacks.FragmentAction
import app.descriptioneditor.callbacks.FunctionHolder
import app.descriptioneditor.callbacks.GalleryResultHandler
import app.descriptioneditor.callbacks.ImageUploadHandler
import app.descriptioneditor.callbacks.MenuActionHandler
import app.descriptioneditor.callbacks.ToolbarClickListener
import app.di10.MenuIds
import app.di10.ViewIds
import app.bindings.DescriptionEditorBinding
import app.modal2.NavigatorType
import app.navigation.ViewUrlScreen
import app.orders.callbacks.CategorySync
import app.product.sync.ProductsModel
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.OrdersListView
import app.transition2.ToolbarUtils
import app.views.ViewUtils
import arguments.ArgumentProperty
import arguments.LongArgument
import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import delegates.LazyViewProperty
import descriptioneditor.DescriptionEditorPresenter
import descriptioneditor.SetDescriptionAction
import org.greenrobot.eventbus.EventBus as EventHub
import keyboard.KeyboardUtils

/**
 * Needed because setupContent turns JavaScript on for the editor WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
class DescriptionEditorFragment : BaseViewBindingFragmentTemplate<DescriptionEditorBinding>(), OrdersListView {
    /**
     * Pairs each editor command with its toolbar button; built in setupContent and nulled in
     * onDestroyView. While it is null, onStateRestored installs no toolbar click listeners.
     */
    @JvmField internal var formatImageViews: Map<EditorCommand, ImageView?>? = null
    /**
     * Kept so refreshHtml can set the bridge's callback; it is the same object registered with the
     * page as MRichEditor.
     */
    private var richEditorBridge: RichEditorBridge? = null

    /**
     * Assigned in onAttach, so any use before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var galleryHelper: GalleryHelper
    /**
     * Runs javascript: URLs against the editor WebView. It stays null until setupContent, so
     * refreshHtml and pasteHtml do nothing before then.
     */
    @JvmField internal var webViewExecutor: WebViewScriptRunner? = null

    /**
     * A missing id reads as 0, which the productId and categoryId getters turn into null.
     */
    private val argumentProductId by LongArgument("product_id", 0)
    private val argumentCategoryId by LongArgument("category_id", 0)

    /**
     * Copied into the presenter's details once the editor page has loaded.
     */
    val argumentLanguageCode by ArgumentProperty<String>("language_code")
    /**
     * Read only when neither a product id nor a category id was passed; it is then converted and
     * pasted into the editor.
     */
    val argumentInitialLanguageValue by ArgumentProperty<String>("language_value")
    private val argumentRequestTag by ArgumentProperty<String>("request_tag")

    /**
     * The card holds the toolbar, the progress indicator and the editor-visible state that
     * onBackPressed checks.
     */
    val cardWidget: CardWidget? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.cardWidget }
    private val descriptionEditorWebView: WebView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.descriptionEditorWebView }
    private val editorActionBar: LinearLayout? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.editorActionBar }
    private val boldImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.boldImageView }
    private val italicImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.italicImageView }
    private val underlinedImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.underlinedImageView }
    private val strikeThroughImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.strikeThroughImageView }
    private val sizeImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.sizeImageView }
    private val removeFormatImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.removeFormatImageView }

    private val insertImageImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.insertImageImageView }
    private val insertLinkImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.insertLinkImageView }
    private val unlinkImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.unlinkImageView }
    private val insertTableImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.insertTableImageView }
    private val insertLineImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.insertLineImageView }

    private val alignLeftImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.alignLeftImageView }
    private val alignCenterImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.alignCenterImageView }
    private val alignRightImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.alignRightImageView }
    private val alignJustifyImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.alignJustifyImageView }
    private val indentDecreaseImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.indentDecreaseImageView }
    private val indentIncreaseImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.indentIncreaseImageView }

    private val bulletedListImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.bulletedListImageView }
    private val numberedListImageView: ImageView? by LazyViewProperty { binding: DescriptionEditorBinding -> binding.numberedListImageView }
    /**
     * Reaches back to this fragment through its fragment property, which onStart sets.
     */
    @JvmField internal val editorController = DescriptionEditorPresenter()

    /**
     * Does nothing when the card widget is not available.
     */
    override fun applyWidgetState(event: FeedbackEvent?) {
        cardWidget?.let { ButtonBinder.bind(it, event) }
    }

    override fun createBinding(
        inflate: LayoutInflater,
        container: ViewGroup?,
    ): DescriptionEditorBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return DescriptionEditorBinding.inflate(inflate, container, false)
    }

    override fun onStateRestored(binding : DescriptionEditorBinding) {
        cardWidget?.apply {
            setOnBackClickListener(FragmentAction(this@DescriptionEditorFragment, 0))
            setOnEditorCancelClickListener(ContentChangeHandler(editorController))
            setEditorMenuItemClickListener(MenuActionHandler(this@DescriptionEditorFragment, 0))
        }
        // The focus listener receives this fragment, so it can act on it when the editor gains or
        // loses focus.
        descriptionEditorWebView?.onFocusChangeListener = DescriptionFocusListener(this)
        // Each listener gets its whole map entry, so a click knows which command its button stands
        // for; buttons missing from the layout (null views) are skipped.
        formatImageViews?.forEach { entry ->
            // Set ToolbarClickListener for each view in your map
            entry.value?.setOnClickListener(ToolbarClickListener(this, entry))
        }
        // Uploads and failures from the gallery are routed to these handlers; galleryHelper must
        // already exist, so onAttach has to run first.
        galleryHelper.onFileReady = ImageUploadHandler(this)
        galleryHelper.onError = GalleryResultHandler()
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        binding: DescriptionEditorBinding,
    ) {
        cardWidget?.run {
            // Inflates the editor menu into the card's toolbar, passing the undo and redo item ids
            // to the helper.
            ToolbarUtils.setupToolbarMenu(
                editorToolbar,
                MenuIds.menu_description_editor,
                *intArrayOf(ViewIds.description_editor_undo, ViewIds.description_editor_redo)
            )
            setScrollable(false)
        }
        // Set before loadUrl so that link clicks in the editor page go through
        // EditorWebViewClient.
        descriptionEditorWebView?.webViewClient = EditorWebViewClient()
        val javascriptBridge = RichEditorBridge().also { richEditorBridge = it }

        descriptionEditorWebView?.apply {
            webChromeClient = EditorChromeClient()
            // JavaScript is required both by the editor page and by the javascript: URLs that the
            // executor runs.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Added before loadUrl because a JavaScript interface only becomes visible to the page
            // on the next page load.
            addJavascriptInterface(javascriptBridge, "MRichEditor")
            loadUrl(
                "file:///android_asset/htmlEditor/${if (isDarkTheme) "dark" else "light"}/richEditor.html"
            )
        }

        // Points the script runner at the same WebView; if the view is missing, the runner gets
        // null.
        webViewExecutor = WebViewScriptRunner().apply {
            webView = descriptionEditorWebView
        }

        // Nineteen commands, each paired with its button; the order here has no effect because
        // lookups go through the map.
        formatImageViews = mapOf(
            EditorCommand.BOLD to boldImageView,
            EditorCommand.ITALIC to italicImageView,
            EditorCommand.UNDERLINED to underlinedImageView,
            EditorCommand.STRIKE_THROUGH to strikeThroughImageView,
            EditorCommand.SIZE to sizeImageView,
            EditorCommand.REMOVE_FORMAT to removeFormatImageView,
            EditorCommand.INSERT_IMAGE to insertImageImageView,
            EditorCommand.INSERT_LINK to insertLinkImageView,
            EditorCommand.UNLINK to unlinkImageView,
            EditorCommand.INSERT_TABLE to insertTableImageView,
            EditorCommand.INSERT_LINE to insertLineImageView,
            EditorCommand.ALIGN_LEFT to alignLeftImageView,
            EditorCommand.ALIGN_CENTER to alignCenterImageView,
            EditorCommand.ALIGN_RIGHT to alignRightImageView,
            EditorCommand.ALIGN_JUSTIFY to alignJustifyImageView,
            EditorCommand.INDENT_DECREASE to indentDecreaseImageView,
            EditorCommand.INDENT_INCREASE to indentIncreaseImageView,
            EditorCommand.BULETTED_LIST to bulletedListImageView,
            EditorCommand.NUMBERED_LIST to numberedListImageView,
        )
    }

    // A zero argument means no category was passed
    val categoryId: Long?
        get() = argumentCategoryId.takeIf { it != 0L }

    // A zero argument means no product was passed
    val productId: Long?
        get() = argumentProductId.takeIf { it != 0L }

    // Asks the editor page for its current HTML; the bridge hands it to the callback
    fun refreshHtml(callback: (String) -> Unit) {
        // Both the bridge and the executor must exist; if either is null, the callback is neither
        // stored nor ever called. The callback is set before the script runs, so it is in place
        // when the page answers.
        val bridge = richEditorBridge
        if (bridge != null) {
            val executor = webViewExecutor
            if (executor != null) {
                bridge.callback = FunctionHolder(callback)
                executor.runScript("javascript:refreshHTML()")
            }
        }
    }

    fun pasteHtml(html: String?) {
        // The HTML goes between single quotes unchanged, so pasteHtml("<b>x</b>") runs
        // javascript:pasteHTML('<b>x</b>'); a null value pastes an empty string.
        webViewExecutor?.runScript("javascript:pasteHTML('" + (html ?: "") + "')")
    }

    fun showProgress() {
        cardWidget?.setProgressVisibility(true)
    }

    fun hideProgress() {
        cardWidget?.setProgressVisibility(false)
    }

    /**
     * Clears focus, hides the keyboard, sets the action bar to GONE and switches the card out of
     * editing, which onBackPressed later reads through isEditorVisible.
     */
    fun hideEditor() {
        descriptionEditorWebView?.clearFocus()
        descriptionEditorWebView?.let { KeyboardUtils.hideKeyboard(it) }
        editorActionBar?.let { ViewUtils.setVisibility(View.GONE, it) }
        cardWidget?.hideEditor()
    }

    /**
     * Mirrors hideEditor step by step: focus, keyboard, action bar visible, and the card switched
     * into editing.
     */
    fun showEditor() {
        descriptionEditorWebView?.requestFocus()
        descriptionEditorWebView?.let { KeyboardUtils.showKeyboard(it) }
        editorActionBar?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        cardWidget?.showEditor()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created anew on each attach with the new context, replacing any earlier helper.
        galleryHelper = GalleryHelper.create(context, this, true)
    }

    override fun onDestroyView() {
        // Dropped before super so the map no longer holds the image views of the view being
        // destroyed.
        formatImageViews = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val presenter = editorController
        // The presenter is registered before its fragment reference is set; the chrome client and
        // onBackPressed reach this fragment only through that reference.
        EventHub.getDefault().register(presenter)
        presenter.fragment = this
    }

    override fun onStop() {
        super.onStop()
        // Counterpart to onStart for the presenter's lifetime.
        editorController.detach()
    }

    // While editing, the current HTML is collected and saved; otherwise the screen is left
    override fun onBackPressed() {
        val presenter = editorController
        // When the editor is visible, the current HTML is fetched and handed to
        // SetDescriptionAction for the presenter. In any other case, including when the presenter
        // has no fragment, AnalyticsTracker.goBack is called.
        if (presenter.fragment?.cardWidget?.isEditorVisible == true) {
            presenter.fragment?.refreshHtml(SetDescriptionAction(presenter))
        } else {
            AnalyticsTracker.goBack()
        }
    }

    /**
     * Delegates to onBackPressed, so both paths save or leave in the same way.
     */
    override fun setupLayout() = onBackPressed()

    companion object {
        // Each factory sets only one id; the other defaults to 0, so its getter returns null and
        // the chrome client takes that branch.
        fun newInstanceForProduct(productId: Long) =
            DescriptionEditorFragment().apply { arguments = bundleOf("product_id" to productId) }

        fun newInstanceForCategory(categoryId: Long) =
            DescriptionEditorFragment().apply { arguments = bundleOf("category_id" to categoryId) }
    }

    /**
     * Starts loading content only after the editor page has finished loading, so that pasteHtml
     * has a page to act on.
     */
    private inner class EditorChromeClient : WebChromeClient() {
        override fun onProgressChanged(
            view: WebView,
            newProgress: Int,
        ) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                val presenter = editorController
                // Nothing is loaded when the presenter has no fragment, for example before onStart
                // has set it.
                val fragment = presenter.fragment
                if (fragment != null) {
                    val state = presenter.details
                    state.languageCode = fragment.argumentLanguageCode
                    // The checks run in order: product, then category, then initial value. For
                    // example, a bundle holding only language_value skips the first two and pastes
                    // the converted value.
                    if (presenter.fragment?.productId != null) {
                        val productId = fragment.productId
                        if (productId != null) {
                            state.productId = productId
                            // The load runs asynchronously, and its result is posted to EventBus,
                            // where the registered presenter can receive it.
                            RxUtils.subscribeAsync(
                                EventHub.getDefault()::post, null,
                                ProductSnapshotTask(ProductsModel.repository, productId), 2
                            )
                        }
                    } else if (presenter.fragment?.categoryId != null) {
                        val categoryId = fragment.categoryId
                        if (categoryId != null) {
                            state.categoryId = categoryId
                            RxUtils.subscribeAsync(
                                EventHub.getDefault()::post, null,
                                LoadCategoryNamesAction(CategorySync.repository, categoryId), 2
                            )
                        }
                    } else if (presenter.fragment?.argumentInitialLanguageValue != null) {
                        val initialValue = fragment.argumentInitialLanguageValue
                        if (initialValue != null) {
                            // The stored value is converted to editor HTML first, then saved in
                            // details, pasted, and the editor opened.
                            val html = DescriptionEditorPresenter.convertForEditor(initialValue)
                            state.value = html
                            presenter.fragment?.pasteHtml(html)
                            presenter.fragment?.showEditor()
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps web links out of the editor: http and https URLs open in a modal ViewUrlScreen. Any
     * other URL is loaded in this WebView, and true is returned in both cases.
     */
    private inner class EditorWebViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean {
            // A URL without a scheme yields a null scheme, which falls through to view.loadUrl.
            val uri = Uri.parse(url)

            when (uri.scheme) {
                "http", "https" -> {
                    val navigator = AnalyticsTracker.navigator(NavigatorType.MODAL)
                    navigator.navigate(ViewUrlScreen(url))
                    return true
                }
            }

            view.loadUrl(url)

            return true
        }
    }

    /**
     * Binds a string to a callback so the pair can run later as a function with no arguments.
     */
    class StringCallbackAction(
        private val callback: (String) -> Unit,
        private val value: String
    ) : () -> Unit {
        override fun invoke() {
            callback(value)
        }
    }


    /**
     * Receives style state from the page for one command, with the status string the page sends.
     */
    private inner class RichEditorBridge : DescriptionEditorBridge() {
        override fun applyStyle(
            command: EditorCommand,
            status: String
        ) {
            // Bridge methods are called on a WebView background thread, so the update is posted to
            // the main looper before it touches views.
            val handler = Handler(Looper.getMainLooper())

            handler.post(ActivationRunnable(this@DescriptionEditorFragment, command, status))
        }
    }

}
