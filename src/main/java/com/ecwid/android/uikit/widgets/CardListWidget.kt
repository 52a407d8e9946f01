package com.ecwid.android.uikit.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import keyboard.KeyboardUtils
import app.resources.IdResources
import app.resources.LayoutResources
import app.views.ViewInsetsHelper
import app.views.ViewUtils
import com.ecwid.android.component.toolbar.SearchState
import com.ecwid.android.component.toolbar.SearchToolbar
import com.ecwid.android.general.base.BaseCardWidget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.sentry.hints.o_2
import androidx.viewbinding.ViewBinding as a_2
import databinding.CardListBinding

open class CardListWidget : BaseCardWidget {

    /**
     * These lateinit views are assigned only in bindContent. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var toolbarsLayout: FrameLayout

    lateinit var searchToolbar: SearchToolbar

    lateinit var searchIcon: ImageView

    private var textDisposable: Disposable? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Cancel the search process and clear the current query.
     */
    fun clearSearch() {
        // Order: close the toolbar, then apply an empty query with shouldProceed false, then hide
        // the keyboard of the search field.
        searchToolbar.let {
            it.close()
            search("", false)
            KeyboardUtils.hideKeyboard(it.searchEditTextView)
        }
    }

    /**
     * Show search {@link SearchToolbar} and the keyboard.
     */
    fun showSearchToolbar() {
        searchToolbar.apply {
            state = SearchState.OPENED
            visibility = View.VISIBLE
            applyColors()
            // Focus is requested before the keyboard is shown so that the keyboard targets the
            // search field.
            searchEditTextView.requestFocus()
            KeyboardUtils.showKeyboard(searchEditTextView)
        }
    }

    /**
     * Apply query to the [SearchToolbar].
     *
     * @param query String query to apply.
     * @param shouldProceed passed to the toolbar together with the query.
     */
    fun search(query: String, shouldProceed: Boolean) {
        searchToolbar.applyQuery(query, shouldProceed)
    }

    fun showSearchIcon() {
        ViewUtils.setVisibility(View.VISIBLE, searchIcon)
    }

    fun getAdditionalMenu(): View? {
        return searchToolbar.searchAdditionalMenu
    }

    /**
     * Assigns the views of [content] to the widget, including
     * [toolbarsLayout], [searchToolbar] and [searchIcon].
     *
     * @param content binded content
     */
    override fun bindContent(content: a_2) {
        (content as CardListBinding).let {
            // content must be a CardListBinding. A null or any other type makes the cast throw
            // before any field is assigned.
            toolbarsLayout = it.toolbarsLayout
            editorToolbar = it.editorToolbar
            navigationToolbar = it.navigationToolbar
            contentView = it.contentView
            progressView = it.progressView
            horizontalProgressBar = it.horizontalProgressBar
            overlayLoader = it.overlayLoader
            searchToolbar = it.searchToolbar
            searchIcon = it.searchIcon
        }
    }

    /**
     * Inflates the widget layout and collects its required views into a binding.
     *
     * @param context   view's context
     * @throws NullPointerException if a required view is missing
     */
    override fun createContent(context: Context): a_2 {
        // Passing this as the root attaches the inflated views to the widget, so the lookups below
        // run against them.
        LayoutInflater.from(context).inflate(LayoutResources.view_card_list_widget, this)

        // id is reassigned before every lookup, and each later lookup runs only if the previous
        // one gave a non-null view. The first null ends the chain and leaves id pointing at the
        // view that was missing.
        var id = IdResources.card_list_widget_editor_toolbar
        val editorToolbar = o_2.a(id, this) as Toolbar?
        if (editorToolbar != null) {
            id = IdResources.card_list_widget_toolbars
            val toolbarsLayout = o_2.a(id, this) as FrameLayout?
            if (toolbarsLayout != null) {
                id = IdResources.card_widget_horizontal_progress_bar
                val horizontalProgressBar = o_2.a(id, this) as ProgressBar?
                if (horizontalProgressBar != null) {
                    id = IdResources.view_card_list_widget_list_content_view
                    val contentView = o_2.a(id, this) as LinearLayout?
                    if (contentView != null) {
                        id = IdResources.view_card_list_widget_list_navigation_toolbar
                        val navigationToolbar = o_2.a(id, this) as Toolbar?
                        if (navigationToolbar != null) {
                            id = IdResources.view_card_list_widget_loader_overlay_frame_layout
                            val overlayLoader = o_2.a(id, this) as FrameLayout?
                            if (overlayLoader != null) {
                                id = IdResources.view_card_list_widget_progressbar
                                val progressView = o_2.a(id, this) as ProgressBar?
                                if (progressView != null) {
                                    id = IdResources.view_card_list_widget_search
                                    val searchIcon = o_2.a(id, this) as ImageView?
                                    if (searchIcon != null) {
                                        id = IdResources.view_card_list_widget_search_toolbar
                                        val searchToolbar = o_2.a(id, this) as SearchToolbar?
                                        if (searchToolbar != null) {
                                            // Reached only when all nine views were found. Any
                                            // null falls through to the exception below.
                                            return CardListBinding(
                                                this,
                                                editorToolbar,
                                                toolbarsLayout,
                                                horizontalProgressBar,
                                                contentView,
                                                navigationToolbar,
                                                overlayLoader,
                                                progressView,
                                                searchIcon,
                                                searchToolbar
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names that exact view.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Set search click listener.
     *
     * @param listener custom listener
     */
    fun setOnSearchClickListener(listener: () -> Unit) {
        searchIcon.let {
            // View.setOnClickListener keeps one listener, so each call replaces the previous one.
            it.setOnClickListener { listener() }
        }
    }

    /**
     * Set separated listener for the [SearchToolbar] additional menu.
     *
     * @param listener custom listener
     */
    fun setSearchToolbarAdditionalMenuListener(listener: () -> Unit) {
        searchToolbar.setOnAdditionalMenuListener { listener() }
    }

    /**
     * Set separated listener for the [SearchToolbar] close button.
     *
     * @param listener custom listener
     */
    fun setSearchToolbarCloseListener(listener: () -> Unit) {
        searchToolbar.setOnCloseListener { listener() }
    }

    /**
     * Set hint string for the [SearchToolbar].
     *
     * @param hint string resource's id for hint
     */
    fun setSearchToolbarHint(hint: Int) {
        // hint is a string resource id. resources.getString throws Resources.NotFoundException if
        // no such resource exists.
        searchToolbar.setHint(resources.getString(hint))
    }

    /**
     * Set separated listener for the search done click.
     *
     * @param listener custom listener
     */
    fun setSearchToolbarOnDoneClickAction(listener: () -> Unit) {
        searchToolbar.setOnDoneClickAction { listener() }
    }

    /**
     * Set separated listener for the [SearchToolbar] scan click.
     *
     * @param listener custom listener
     */
    fun setSearchToolbarScanListener(listener: () -> Unit) {
        searchToolbar.setOnScanListener { listener() }
    }

    /**
     * Subscribe to the every query received by the input field and provide it via [listener].
     *
     * @param listener custom string listener
     */
    fun setSearchToolbarTextListener(listener: (query: String) -> Unit) {
        // Queries are delivered on the main thread, so listener may touch views. Only the most
        // recent subscription is kept in textDisposable.
        textDisposable?.dispose()
        textDisposable = searchToolbar.searchTextObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { listener(it) }
    }

    /**
     * Set separated listener for the [SearchToolbar] voice input click.
     *
     * @param listener custom listener
     */
    fun setSearchToolbarVoiceInputListener(listener: () -> Unit) {
        searchToolbar.setOnVoiceInputListener { listener() }
    }

    // Hides the search icon and pads the toolbars container from the top.
    override fun readCustomAttributes(typedArray: TypedArray) {
        // typedArray is not read. This always hides the search icon, which showSearchIcon can
        // reveal again, and pads the toolbars container from the top.
        ViewUtils.hide(searchIcon)
        ViewInsetsHelper.applyTopPadding(toolbarsLayout)
    }
}
