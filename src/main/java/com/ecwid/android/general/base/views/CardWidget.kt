/*
 * Builds a card container. It inflates its layout into itself, checks that each required child
 * exists and wraps them in a binding, then stores those children in its own and its base class's
 * fields. While it is attached to a window, a coroutine runs a keyboard watcher whose scroll
 * requests move the content. That job is cancelled on detach. readCustomAttributes applies the XML
 * options: navigation icon, helper text, insets, content background, and a toolbar background that
 * fades with scrolling. It uses the views set in bindContent, so bindContent must have run first.
 */
package com.ecwid.android.general.base.views

import app.ui.window.UiMessages
import localization.StringResources as GeneralStrings
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import androidx.viewbinding.ViewBinding
import compat.DrawableHelpers
import app.di10.AppResources
import databinding.CardWidgetBinding
import databinding.EditorProgressToolbarBinding
import app.transition2.AndroidResources
import app.resources.ColorResources
import app.resources.DimenResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.core2.KeyboardWatcher
import app.core2.ScopedViewHolder
import app.views.ViewInsetsHelper
import app.views.ViewUtils

import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.uikit.widgets.LoaderOverlay

import io.sentry.hints.o_2

import kotlinx.coroutines.launch

class CardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : BaseCardWidget(context, attrs, defStyleAttr) {

    private val resourcesHelper by lazy { AndroidResources(context) }

    /**
     * The callback scrolls the content vertically by dy pixels. It reads the lateinit scrollView,
     * so it fails if it runs before bindContent.
     */
    private val scrollCollector = ScopedViewHolder { dy ->
        scrollView.smoothScrollBy(0, dy)
    }

    /**
     * These views are assigned only in bindContent. Reading any of them earlier throws, because
     * they are lateinit, and the private setters stop outside code from replacing them.
     */
    lateinit var card: CardWidget
        private set
    lateinit var scrollView: ScrollViewWithFadingViews
        private set
    lateinit var toolbars: FrameLayout
        private set
    lateinit var progressToolbar: Toolbar
        private set
    lateinit var helperText: TextView
        private set

    override fun bindContent(binding: ViewBinding) {
        // The cast expects the binding that createContent builds. Any other ViewBinding type
        // throws ClassCastException.
        val cardBinding = binding as CardWidgetBinding
        card = cardBinding.rootView
        toolbars = cardBinding.cardWidgetToolbars
        editorToolbar = cardBinding.cardWidgetEditorToolbar
        val contentScrollView = cardBinding.cardWidgetScrollview
        // The same scroll view is stored both as the base class's content view and as the typed
        // scrollView, so the scroll helpers here need no casts.
        contentView = contentScrollView
        scrollView = contentScrollView
        horizontalProgressBar = cardBinding.cardWidgetHorizontalProgressBar
        navigationToolbar = cardBinding.cardWidgetNavigationToolbar
        helperText = cardBinding.cardWidgetHelperText
        progressView = cardBinding.cardWidgetProgressbar
        overlayLoader = cardBinding.cardWidgetLoaderOverlayFrameLayout
        progressToolbar = cardBinding.cardWidgetEditorProgressToolbar.toolbar
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is set before the watcher starts. The job is kept so that onDetachedFromWindow
        // can cancel it, and each new attach starts a fresh one.
        scrollCollector.view = this
        scrollCollector.job = scrollCollector.scope.launch { KeyboardWatcher(this@CardWidget, scrollCollector).watch() }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super stops the watcher before the view leaves the window. Clearing
        // the reference makes a second detach do nothing.
        scrollCollector.job?.cancel()
        scrollCollector.job = null
        super.onDetachedFromWindow()
    }

    // Inflates the layout and binds its views, failing on the first missing one
    override fun createContent(context: Context): ViewBinding {
        LayoutInflater.from(context).inflate(LayoutResources.card_widget, this)
        // missingId is set just before each lookup. When a lookup returns null, the nested checks
        // fall through to the throw with that view's id still held. Example: if the helper text is
        // absent, both toolbars pass, missingId becomes card_widget_helper_text, and the error
        // names that resource.
        var missingId = IdResources.card_widget_editor_progress_toolbar
        val progressToolbarView: View? = o_2.a(missingId, this)
        if (progressToolbarView != null) {
            val progressToolbarRoot = progressToolbarView as Toolbar
            // The progress toolbar is both the root and the toolbar of its nested binding.
            val progressToolbarBinding = EditorProgressToolbarBinding(progressToolbarRoot, progressToolbarRoot)
            missingId = IdResources.card_widget_editor_toolbar
            val editorToolbarView = o_2.a(missingId, this) as Toolbar?
            if (editorToolbarView != null) {
                missingId = IdResources.card_widget_helper_text
                val helperTextView = o_2.a(missingId, this) as TextView?
                if (helperTextView != null) {
                    missingId = IdResources.card_widget_horizontal_progress_bar
                    val horizontalProgressBarView = o_2.a(missingId, this) as ProgressBar?
                    if (horizontalProgressBarView != null) {
                        missingId = IdResources.card_widget_loader_overlay_frame_layout
                        val loaderOverlay = o_2.a(missingId, this) as LoaderOverlay?
                        if (loaderOverlay != null) {
                            missingId = IdResources.card_widget_navigation_toolbar
                            val navigationToolbarView = o_2.a(missingId, this) as Toolbar?
                            if (navigationToolbarView != null) {
                                missingId = IdResources.card_widget_progressbar
                                val progressBarView = o_2.a(missingId, this) as ProgressBar?
                                if (progressBarView != null) {
                                    missingId = IdResources.card_widget_scrollview
                                    val scrollViewWithFadingViews =
                                        o_2.a(missingId, this) as ScrollViewWithFadingViews?
                                    if (scrollViewWithFadingViews != null) {
                                        missingId = IdResources.card_widget_toolbars
                                        val toolbarsLayout = o_2.a(missingId, this) as FrameLayout?
                                        if (toolbarsLayout != null) {
                                            return CardWidgetBinding(
                                                this, progressToolbarBinding, editorToolbarView,
                                                helperTextView, horizontalProgressBarView, loaderOverlay,
                                                navigationToolbarView, progressBarView,
                                                scrollViewWithFadingViews, toolbarsLayout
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
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * NestedScrollView keeps a single scroll listener. Calling this replaces the fade listener
     * that readCustomAttributes may have installed, which stops the toolbar fade.
     */
    fun setOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
        scrollView.setOnScrollChangeListener(listener)
    }

    fun setScrollable(scrollable: Boolean) {
        scrollView.setScrollingEnabled(scrollable)
    }

    /** Ends the card's loading with a failure: the progress goes and the general error message shows. */
    fun showError() {
        setProgressVisibility(false)
        UiMessages.showMessage(GeneralStrings.General_Error)
    }

    /** Takes every touch on the card, so none reaches the screen beneath it. */
    fun blockUi() {
        isClickable = true
        isFocusable = true
    }

    override fun setNavigationToolbarBackground(colorRes: Int) {
        super.setNavigationToolbarBackground(colorRes)
        // The frame holding the toolbars gets the same colour as a ColorDrawable.
        // ScrollFadeListener later reads this drawable's alpha as the starting point of its fade.
        toolbars.setBackgroundColor(DrawableHelpers.getColor(context, colorRes))
    }

    override fun readCustomAttributes(array: TypedArray) {
        // The icon is removed when navigation is hidden or the mode has no back arrow. In all
        // other cases the existing icon stays.
        if (!isNavigationVisible ||
                cardNavigation == BaseCardWidget.CardNavigation.SHOWN_NO_BACK_ARROW
        ) navigationToolbar.navigationIcon = null

        // Being focusable in touch mode lets the card itself hold focus.
        isFocusable = true
        isFocusableInTouchMode = true

        // Helper Text
        array.getString(StyleableResources.BaseCardWidget_helperText).let { text ->
            helperText.text = text
            // Null or whitespace-only text hides the helper. The text is still assigned, so a
            // missing attribute clears any earlier text.
            ViewUtils.setVisible(helperText, !text.isNullOrBlank())
        }

        // Toolbars
        ViewInsetsHelper.applyTopPadding(toolbars)

        // Scrollable Content
        if (!array.getBoolean(StyleableResources.BaseCardWidget_ignoreBottomInset, false)) {
            // The bottom inset is applied by default. It is skipped only when ignoreBottomInset is
            // explicitly true.
            ViewInsetsHelper.applyBottomPadding(scrollView)
        }
        val contentBackground = StyleableResources.BaseCardWidget_contentBackground
        // The hasValue check separates a missing attribute from an explicit colour of 0. A
        // transparent colour given in XML is still applied to both the scroll view and the card,
        // while with no attribute both backgrounds stay as they were.
        val contentColor = if (array.hasValue(contentBackground)) array.getColor(contentBackground, 0) else null
        contentColor?.let { color ->
            scrollView.setBackgroundColor(color)
            card.setBackgroundColor(color)
        }
        if (array.getBoolean(StyleableResources.BaseCardWidget_isTransparentOnTop, false)) {
            // The toolbars get the app bar elevation. The fade listener is then installed,
            // replacing any scroll listener set earlier.
            toolbars.elevation = AppResources.instance.getDimension(DimenResources.material_app_bar_elevation)
            scrollView.setOnScrollChangeListener(ScrollFadeListener())
        }
    }

    // Fades the toolbars' background in once the content can scroll up, and out again at the top
    inner class ScrollFadeListener : NestedScrollView.OnScrollChangeListener {
        /**
         * The state starts as "at the top". Only a change in this state starts an animation, so
         * scrolling within the middle of the content does nothing.
         */
        private var canScrollUp = false
        private var fadeAnimator: ValueAnimator? = null
        /**
         * Resolved once, when the listener is created.
         */
        val backgroundColor = AppResources.instance.getColor(ColorResources.u2_background)

        override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // A direction of -1 asks about upward scrolling, which is true once the content has
            // moved down from the top.
            val canScrollUpNow = view.canScrollVertically(-1)
            if (canScrollUpNow != canScrollUp) {
                canScrollUp = canScrollUpNow

                // Cancelling the running fade keeps two animators from setting the background at
                // the same time.
                fadeAnimator?.cancel()
                // Starting from the current alpha avoids a jump. Example: if a fade-in has reached
                // alpha 128 when the user returns to the top, the new animator runs from 128 to 0
                // over 200 ms. A missing or non-colour background starts from 0.
                val from = (toolbars.background as? ColorDrawable)?.alpha ?: 0
                val to = if (canScrollUpNow) 255 else 0
                val backgroundAnimator = ValueAnimator.ofInt(from, to).setDuration(200L)
                fadeAnimator = backgroundAnimator
                backgroundAnimator.addUpdateListener(CardBackgroundAnimationListener(this, this@CardWidget))
                backgroundAnimator.start()
            }
        }
    }
}
