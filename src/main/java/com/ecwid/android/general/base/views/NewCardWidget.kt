/*
 * Hosts a card layout with three toolbars (an editor bar, a navigation bar and a transparent
 * overlay bar) plus content, overlapping and progress views, and switches between an opaque mode
 * and a transparent mode. initViews looks the views up in the layout that inflateLayout inflates,
 * filling the base-class fields and the local transparentToolbar. The public methods then show,
 * hide, title and wire the bars. Mode switches run inside applyLayoutChange and also recolor the
 * hosting Activity's system bars through setStatusBarTransparent.
 */
package com.ecwid.android.general.base.views

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import androidx.annotation.FloatRange
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.ui.LayoutIds
import com.ecwid.android.ui.ViewIds
import com.ecwid.android.utils.common.AndroidVersion
import com.ecwid.android.utils.common.MenuHelper
import com.ecwid.android.utils.common.ResourcesHolder
import com.ecwid.android.utils.common.ToolbarStyler
import com.ecwid.android.utils.view.ToolbarNavigator
import com.ecwid.android.utils.view.ViewUtils

@Suppress("BooleanMethodIsAlwaysInverted")
class NewCardWidget(context: Context, attrs: AttributeSet?) : BaseCardWidget(context, attrs) {

    /**
     * Colors are resolved lazily through this holder, so the context is read only on first use of
     * a color.
     */
    private val resourcesHolder:           ResourcesHolder by lazy { ResourcesHolder(context) }
    /**
     * Bound in initViews; any transparent-toolbar method called before that throws, because the
     * lateinit property is still unset.
     */
    private lateinit var transparentToolbar:  Toolbar
    private val         barsColor:       Int by lazy { resourcesHolder.getColor(android.R.color.white) }
    private val         darkBarColor:    Int by lazy { resourcesHolder.getColor(android.R.color.black) }
    /**
     * Black with alpha 1 out of 255, used for the navigation bar in transparent mode, while the
     * status bar gets a fully transparent 0.
     */
    private val         almostTransparentBarColor: Int by lazy { Color.argb(1, 0, 0, 0) }


    fun setEditorToolbarTitleTextColor(colorResId: Int) {
        editorToolbar.setTitleTextColor(resourcesHolder.getColor(colorResId))
    }
    fun getEditorToolbarTitle(): String = editorToolbar.title.toString()

    /**
     * Clears the subtitle first so an earlier subtitle is not left under the new title; the
     * resource-id overload below keeps the subtitle.
     */
    fun setEditorToolbarTitle(text: String?) {
        editorToolbar.subtitle = null
        editorToolbar.title = text
    }

    fun setEditorToolbarTitle(@StringRes textResId: Int) {
        editorToolbar.setTitle(textResId)
    }

    fun setTransparentToolbarTitle(text: String?) {
        transparentToolbar.subtitle = null
        transparentToolbar.title = text
    }

    /**
     * Hides the editor toolbar; resetEditor shows it again, and both prepare the bar for the
     * transition first.
     */
    override fun clearEditor() = applyLayoutChange {
            ToolbarStyler.prepareForTransition(editorToolbar)
            ViewUtils.hide(editorToolbar)
    }

    override fun resetEditor() = applyLayoutChange {
            ToolbarStyler.prepareForTransition(editorToolbar)
            ViewUtils.show(editorToolbar)
    }


    /**
     * Flips visibility directly, without applyLayoutChange and without recoloring the system bars.
     */
    fun toggleTransparentToolbar() {
        ToolbarStyler.prepareForTransition(transparentToolbar)
        ViewUtils.setVisible(transparentToolbar, ViewUtils.isVisible(transparentToolbar).not())
    }

    /**
     * Returns to opaque mode: the status bar is made opaque, the transparent toolbar is hidden and
     * the navigation toolbar is shown.
     */
    fun showTransparentToolbar() = applyLayoutChange {
            setStatusBarTransparent(false)
            ViewUtils.hide(transparentToolbar)
            ViewUtils.show(navigationToolbar)
        }

    fun showTransparentMode() = applyLayoutChange {
            setStatusBarTransparent(true)
            ToolbarStyler.prepareForTransition(transparentToolbar)
            ViewUtils.hide(navigationToolbar)
            ViewUtils.show(transparentToolbar)
        }

    fun setTransparentToolbarAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        transparentToolbar.alpha = alpha
    }


    fun setTransparentToolbarMenuItemClickListener(menuItemClickListener: (menuItemId: Int) -> Unit) {
        // Returning true marks every click as consumed; a null item is skipped by the null-safe
        // call.
        transparentToolbar.setOnMenuItemClickListener { item ->
            item?.itemId?.let(menuItemClickListener)
            true
        }
    }

    fun setTransparentToolbarMenuItemEnabled(@IdRes menuItemId: Int, isEnabled: Boolean) {
        // The id must exist in the menu that inflateTransparentMenu built; otherwise findItem
        // returns null and the !! throws a NullPointerException.
        var subMenu = transparentToolbar.menu.findItem(menuItemId)
        subMenu!!.isEnabled = isEnabled
    }

    fun inflateTransparentMenu(@MenuRes menuRes: Int, vararg ids: Int) {
        MenuHelper.inflateMenu(transparentToolbar, menuRes, *ids)
    }

    // Dark status bar icons are used only while the status bar is opaque
    private fun setStatusBarTransparent(isTransparent: Boolean) {
        // Only an Activity context has a window, so any other context leaves the system bars
        // untouched.
        val activity = context as? Activity ?: return
        activity.getWindow()?.let { window: Window ->
            var decorView: View = window.decorView
            var systemUiVisibility = decorView.systemUiVisibility
            val viewFlagX_LIGHT_STATUS_BAR = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            // Transparent mode clears the light-status-bar bit and opaque mode sets it, with other
            // flags kept. For example, flags 0x2000 become 0 in transparent mode, and 0 becomes
            // 0x2000 in opaque mode.
            window.decorView.systemUiVisibility = if (isTransparent) {
                systemUiVisibility and viewFlagX_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibility or viewFlagX_LIGHT_STATUS_BAR
            }
            window.statusBarColor = if (isTransparent) 0 else barsColor
            // In opaque mode the white bar color is used only where light navigation bars are
            // supported; otherwise black is used.
            window.navigationBarColor = when {
                isTransparent -> almostTransparentBarColor
                AndroidVersion.isLightNavigationBarSupported() -> barsColor
                else -> darkBarColor
            }
        }
    }

    /**
     * The other toolbar methods depend on these lookups, so this must run before any of them.
     */
    override fun initViews() {
        editorToolbar = findViewById<Toolbar>(ViewIds.new_card_widget_editor_toolbar)
        transparentToolbar = findViewById(ViewIds.new_card_widget_transparent_toolbar)
        navigationToolbar = findViewById<Toolbar>(ViewIds.card_widget_navigation_toolbar)
        contentView = findViewById<BoundedLinearLayout>(ViewIds.new_card_widget_content_view)
        overlappingView = findViewById<BoundedLinearLayout>(ViewIds.new_card_widget_overlapping_view)
        progressView = findViewById<ProgressBar>(ViewIds.card_widget_progressbar)

    }

    override fun inflateLayout(context: Context) {
        inflate(context, LayoutIds.new_card_widget, this)
    }

    override fun onSetupViews() {
        initState()
    }

    /**
     * Does not read the TypedArray. It removes the navigation icon when navigation is disabled,
     * makes the widget focusable (also in touch mode), and styles all three toolbars.
     */
    override fun applyAttributes(attributes: TypedArray) {
        if (isNavigationEnabled().not()) navigationToolbar.navigationIcon = null
        isFocusable = true
        isFocusableInTouchMode = true
        ToolbarNavigator.applyStyle(editorToolbar)
        ToolbarNavigator.applyStyle(navigationToolbar)
        ToolbarNavigator.applyStyle(transparentToolbar)
    }

    /**
     * The editor toolbar's navigation button serves as the done button.
     */
    override fun setOnEditorDoneClickListener(onClick: () -> Unit) = applyLayoutChange {
        editorToolbar.setNavigationOnClickListener { onClick() }
    }

    fun setOnTransparentToolbarBackClickListener(onClick: () -> Unit) {
        transparentToolbar.setNavigationOnClickListener { onClick() }
    }
}
