/*
 * A card widget that builds its view tree from the new card widget layout: three toolbars
 * (navigation, editor, transparent), a progress bar, a content layout, a loader overlay and a
 * scroll view. createContent inflates the layout and packs these views into a
 * NewCardWidgetBinding. bindContent copies them into the base-class fields and into
 * transparentToolbar. readCustomAttributes then touches all three toolbars, so bindContent must
 * run before it. applyStatusBarTransparent switches the window's bar colours and light-status-bar
 * flag between a transparent look and the lazily computed barsColor.
 */
package com.ecwid.android.general.base.views

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.ecwid.android.general.base.BaseCardWidget
import databinding.NewCardWidgetBinding
import app.di10.AppResources
import app.resources.BoolResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.transition2.ResourceResolver
import app.transition2.TransitionUtils
import app.views.ViewInsetsHelper
import app.views.ViewUtils

/**
 * Special version of [BaseCardWidget] for product gallery.
 */
class ProductGalleryCardWidget : BaseCardWidget {

    /**
     * Built on the first call to resources(), not at construction.
     */
    private val resourceResolver: ResourceResolver by lazy {
        GalleryViewOrDialogLambda(this, 0).invoke() as ResourceResolver
    }

    /**
     * Used for both the status bar and the navigation bar whenever applyStatusBarTransparent is
     * called with false.
     */
    private val barsColor by lazy(GalleryBackgroundColorLambda(this))

    /**
     * Used only for the navigation bar in transparent mode; the status bar goes fully transparent
     * instead.
     */
    private val almostTransparentBarColor by lazy {
        ProductGalleryColorOrPricingLambda(this, 0).invoke() as Int
    }

    /**
     * Set only in bindContent; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var transparentToolbar: Toolbar

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * The layout is inflated with this widget as root, so the lookups below search its own
     * children. A binding is returned only when every lookup succeeds. The helper text view has to
     * exist, but it is not passed into the binding.
     */
    override fun createContent(context: Context): ViewBinding {
        LayoutInflater.from(context).inflate(LayoutResources.new_card_widget, this)
        // Each lookup records its id so that the error names the first missing view.
        var missingViewId = IdResources.card_widget_helper_text
        if ((io.sentry.hints.o_2.a(missingViewId, this) as TextView?) != null) {
            missingViewId = IdResources.card_widget_navigation_toolbar
            val navigationToolbarView = io.sentry.hints.o_2.a(missingViewId, this) as Toolbar?
            if (navigationToolbarView != null) {
                missingViewId = IdResources.card_widget_progressbar
                val progressBar = io.sentry.hints.o_2.a(missingViewId, this) as ProgressBar?
                if (progressBar != null) {
                    missingViewId = IdResources.new_card_widget_content_view
                    val contentLayout = io.sentry.hints.o_2.a(missingViewId, this) as BoundedLinearLayout?
                    if (contentLayout != null) {
                        missingViewId = IdResources.new_card_widget_editor_toolbar
                        val editorToolbarView = io.sentry.hints.o_2.a(missingViewId, this) as Toolbar?
                        if (editorToolbarView != null) {
                            missingViewId = IdResources.new_card_widget_loader_overlay_frame_layout
                            val loaderOverlay = io.sentry.hints.o_2.a(missingViewId, this) as FrameLayout?
                            if (loaderOverlay != null) {
                                missingViewId = IdResources.new_card_widget_scrollview
                                val scrollView = io.sentry.hints.o_2.a(missingViewId, this) as ScrollView?
                                if (scrollView != null) {
                                    missingViewId = IdResources.new_card_widget_transparent_toolbar
                                    val transparentToolbarView =
                                        io.sentry.hints.o_2.a(missingViewId, this) as Toolbar?
                                    if (transparentToolbarView != null) {
                                        return NewCardWidgetBinding(
                                            this,
                                            navigationToolbarView,
                                            progressBar,
                                            contentLayout,
                                            editorToolbarView,
                                            loaderOverlay,
                                            scrollView,
                                            transparentToolbarView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; missingViewId still holds the id of that
        // failed lookup.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingViewId))
    }

    override fun readCustomAttributes(array: TypedArray) {
        // The back arrow is removed in two cases: when navigation is hidden, or when it is shown
        // in the SHOWN_NO_BACK_ARROW mode.
        if (!isNavigationVisible || cardNavigation === BaseCardWidget.CardNavigation.SHOWN_NO_BACK_ARROW) {
            navigationToolbar.navigationIcon = null
        }

        // Focus is taken both by key and in touch mode.
        isFocusable = true
        isFocusableInTouchMode = true
        // The same top-padding treatment goes to every toolbar, so whichever toolbar is visible
        // sits at the same height.
        ViewInsetsHelper.applyTopPadding(editorToolbar)
        ViewInsetsHelper.applyTopPadding(navigationToolbar)
        ViewInsetsHelper.applyTopPadding(transparentToolbar)
    }

    override fun bindContent(binding: ViewBinding) {
        // Throws ClassCastException for any binding other than the one createContent returns.
        binding as NewCardWidgetBinding
        editorToolbar = binding.editorToolbar
        transparentToolbar = binding.transparentToolbar
        contentView = binding.contentView
        navigationToolbar = binding.navigationToolbar
        progressView = binding.progressView
        overlayLoader = binding.overlayLoader
    }

    override fun setupEditorMenu() {
        // Clearing the menu leaves the editor toolbar with no menu items in this widget.
        editorToolbar.menu.clear()
    }

    fun setTransparentToolbarTitle(title: String?) {
        // The subtitle is cleared so only the new title shows.
        transparentToolbar.subtitle = null
        transparentToolbar.title = title
    }

    fun setEditorToolbarTitle(title: String) {
        editorToolbar.subtitle = null
        editorToolbar.title = title
    }

    fun setTransparentToolbarMenuItemClickListener(menuItemClickListener: (Int) -> Unit) {
        // The click is always consumed (returns true), and the callback receives only the item id.
        transparentToolbar.setOnMenuItemClickListener { menuItemClickListener.invoke(it.itemId); true }
    }

    override fun setOnEditorDoneClickListener(onDoneClickListener: () -> Unit) {
        // While navigation is hidden, no listener is attached at all.
        runIfNavigationVisible {
            editorToolbar.setNavigationOnClickListener { onDoneClickListener.invoke() }
        }
    }

    fun setOnTransparentToolbarBackClickListener(onBackClick: () -> Unit) {
        transparentToolbar.setNavigationOnClickListener { onBackClick.invoke() }
    }

    /**
     * The first call triggers the lazy creation of the resolver.
     */
    internal fun resources(): ResourceResolver = resourceResolver

    internal fun applyStatusBarTransparent(isTransparent: Boolean) {
        // Any context that is not itself an Activity makes the method return without touching the
        // window.
        val activity = context as? Activity
        val window = activity?.window ?: return
        val attrs = window.decorView.systemUiVisibility

        val isStatusBarLight =
            resources.getBoolean(BoolResources.light_status_bar)

        // The light flag is cleared when the bar is transparent or the theme bool is false. It is
        // set only when the bar is opaque and light_status_bar is true; for example, false plus a
        // light theme gives dark status icons on barsColor.
        window.decorView.systemUiVisibility = if (isTransparent || !isStatusBarLight) {
            attrs and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            attrs or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Transparent mode gives Color.TRANSPARENT on top and almostTransparentBarColor below;
        // otherwise both bars use barsColor.
        window.statusBarColor = if (isTransparent) Color.TRANSPARENT else barsColor
        window.navigationBarColor = if (isTransparent) almostTransparentBarColor else barsColor
    }

    override fun hideEditor() = runIfNavigationVisible {
        // The transition is started before the visibility change so that the change animates.
        TransitionUtils.runSlowTransition(editorToolbar)
        ViewUtils.hide(editorToolbar)
    }

    override fun showEditor() = runIfNavigationVisible {
        TransitionUtils.runSlowTransition(editorToolbar)
        // Visibility 0 is View.VISIBLE.
        ViewUtils.setVisibility(0, editorToolbar)
    }
}
