/*
 * Provides an abstract ConstraintLayout card with a navigation toolbar, an editor toolbar shown
 * over it, a content container and several loading indicators. The constructor first calls
 * createContent and bindContent so subclasses can supply the views. Subclasses then read their own
 * attributes from the same TypedArray before it is recycled. The CardNavigation value sets
 * isNavigationVisible, which gates the navigation icon, the back and cancel listeners and showing
 * or hiding the editor. Loading is shown four ways: a sliding horizontal bar, a fading overlay
 * guarded by resetFlag, a plain progress view, and subtitle dots posted on a main-thread Handler.
 */
package com.ecwid.android.general.base

import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewbinding.ViewBinding
import app.cardwidget.ButtonClickInvoker
import app.cardwidget.ResetCardWidgetFlag
import app.cardwidget.FrameCycleRunnable
import app.cardwidget.MenuItemActionListener
import app.cardwidget.MenuItemIdListener
import app.cardwidget.OverlayMenuItemListener
import app.cardwidget.ViewClickInvoker
import app.compat.DrawableHelpers
import app.resources.ColorResources
import app.resources.DrawableIds
import app.resources.IdResources
import app.resources.MenuIds
import app.resources.StringIds
import app.resources.StyleableResources
import app.strings.StringResources
import app.transition2.AndroidResources
import app.transition2.CallbackRunnable
import app.transition2.ToolbarUtils
import app.transition2.TransitionUtils
import app.transition2.ViewFadeInRunnable
import app.views.ViewUtils
import com.ecwid.android.uikit.widgets.menu.MenuButton
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /*region PROPERTIES*/
    private val themeHelper = AndroidResources(context)
    /**
     * Derived from cardNavigation by applyCardNavigation. It decides whether updateNavigationIcon
     * shows any icon, and gates every action passed to runIfNavigationVisible.
     */
    protected var isNavigationVisible = false
    /**
     * Created on first use, so no Handler or runnable exists until the subtitle loader is first
     * toggled.
     */
    private val subtitleLoadingAnimatorLazy = lazy { SubtitleLoadingAnimator() }
    /**
     * True while a show or hide of the horizontal bar is marked in progress. It lets the opposite
     * call proceed even though the bar's visibility has not changed yet.
     */
    private var horizontalProgressAnimating = false
    /**
     * Shared by both branches of setProgressWithOverlayVisible. While it is true, either branch
     * runs even if the overlay's visibility already matches the request.
     */
    var resetFlag = false
    protected lateinit var cardNavigation: CardNavigation
        private set

    /**
     * Uses Kotlin's toString on a nullable value, so a null toolbar title reads as the text
     * "null".
     */
    val title: String
        get() = navigationToolbar.title.toString()

    /**
     * Returns the first TextView among the navigation toolbar's direct children, in child order,
     * or null when there is none. Nothing checks that it is the title view.
     */
    val toolbarTitle: View?
        get() {
            val childCount = navigationToolbar.childCount
            for (i in 0 until childCount) {
                val child = navigationToolbar.getChildAt(i)
                if (child is TextView) {
                    return child
                }
            }
            return null
        }

    /**
     * The setter stores the value and pushes it to the toolbar.
     * setSubtitleLoaderVisibleElseGone(false) reassigns it to replace the dots text.
     */
    var subtitle: String? = null
        set(value) {
            field = value
            navigationToolbar.subtitle = value
        }

    /**
     * Prefix for the animated dots. If it is null, the shown subtitle starts with the text "null".
     */
    var subtitleLoadingText: String? = null

    private val subtitleLoadingAnimator: SubtitleLoadingAnimator get() = subtitleLoadingAnimatorLazy.value
    val isEditorVisible: Boolean get() = ViewUtils.isVisible(editorToolbar)
    /*endregion*/

    /*region LAYOUTS FIELDS*/
    lateinit var contentView: ViewGroup
    lateinit var progressView: View
    lateinit var horizontalProgressBar: ProgressBar
    lateinit var overlayLoader: View
    lateinit var editorToolbar: Toolbar
    lateinit var navigationToolbar: Toolbar
    /*endregion*/

    init {
        // Must run before anything below touches the lateinit views, which bindContent has to
        // assign because nothing else here does. Being called from the constructor, it runs before
        // the subclass's own property initializers.
        val content = createContent(context)
        bindContent(content)

        val arr =
            context.obtainStyledAttributes(attrs, StyleableResources.BaseCardWidget, defStyleAttr, 0)

        // A missing attribute yields defaultIndex -1, which matches no entry, so index falls back
        // to SHOWN_ALWAYS. For example, 4 gives SHOWN_CLOSE_ICON and 9 gives SHOWN_ALWAYS.
        cardNavigation = CardNavigation.index(
            index = arr.getInt(
                StyleableResources.BaseCardWidget_cardNavigation,
                CardNavigation.defaultIndex
            )
        )
        val title = arr.getString(StyleableResources.BaseCardWidget_title)
        val titleTextColor = arr.getColor(
            StyleableResources.BaseCardWidget_titleTextColor,
            DrawableHelpers.ColorResolver.getColor(themeHelper.context, ColorResources.u2_label_primary)
        )
        val isEditMode = arr.getBoolean(StyleableResources.BaseCardWidget_editMode, false)

        setTitle(text = title)
        setTitleTextColor(titleTextColor)
        navigationToolbar.setSubtitleTextColor(
            DrawableHelpers.ColorResolver.getColor(themeHelper.context, ColorResources.u2_label_secondary)
        )
        // applyCardNavigation must come first because updateNavigationIcon reads the
        // isNavigationVisible it sets.
        applyCardNavigation(cardNavigation)
        updateNavigationIcon()
        setProgressVisibility(false)

        // Subclasses read their attributes after the base setup and before the editor menu exists.
        // arr is recycled at the end of init, so they must not keep it.
        readCustomAttributes(arr)

        setupEditorMenu()

        // showEditor does nothing when navigation is hidden, so editMode has no effect with
        // HIDDEN_ALWAYS.
        if (isEditMode) showEditor()

        arr.recycle()
    }

    abstract fun bindContent(content: ViewBinding)

    abstract fun createContent(context: Context): ViewBinding

    abstract fun readCustomAttributes(arr: TypedArray)

    open fun setupEditorMenu() {
        with(editorToolbar) {
            menu.clear()
            ToolbarUtils.setupToolbarMenu(
                this,
                MenuIds.menu_primary_button,
                editorDoneMenuItemId
            )
            // The button is the item's action view: a tap on it performs the item.
            menu.findItem(editorDoneMenuItemId)?.actionView?.setOnClickListener { menu.performIdentifierAction(editorDoneMenuItemId, 0) }
            // Each setup starts the done button with the Save label; callers change it afterwards
            // through setEditorDoneButtonType.
            setEditorDoneButtonType(EditorDoneButtonType.SAVE)
        }
    }

    fun applyCardNavigation(nav: CardNavigation) {
        // The when is exhaustive over CardNavigation, so adding an entry forces a choice here.
        isNavigationVisible = when (nav) {
            CardNavigation.HIDDEN_ALWAYS -> false
            CardNavigation.SHOWN_NO_BACK_ARROW,
            CardNavigation.SHOWN_ALWAYS,
            CardNavigation.SHOWN_CLOSE_ICON -> true
        }
    }

    fun updateNavigationIcon() {
        // The else branch only covers HIDDEN_ALWAYS, whose icon is not shown while
        // isNavigationVisible is false for it.
        val resNavIcon = when (cardNavigation) {
            CardNavigation.SHOWN_ALWAYS,
            CardNavigation.SHOWN_NO_BACK_ARROW -> DrawableIds.vec_arrow_back_accent_fg
            CardNavigation.SHOWN_CLOSE_ICON -> DrawableIds.vec_close_accent_fg
            else -> DrawableIds.vec_arrow_back_accent_fg
        }
        // With navigation hidden the icon is set to null, which also drops any icon set earlier
        // through setNavigationIcon.
        navigationToolbar.navigationIcon = if (isNavigationVisible) VectorDrawableCompat.create(
            context.resources,
            resNavIcon,
            context.theme
        ) else null
    }

    /**
     * A view whose tag equals the card_view_content_tag string goes into contentView at full size,
     * and the given params are ignored; anything else becomes a direct child of the card. Only
     * this overload is rerouted, so a tagged view added through addView(View) or addView(View,
     * Int, LayoutParams) is not.
     */
    final override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view != null && context.getString(StringIds.card_view_content_tag) == view.tag) {
            setCardContent(view)
        } else {
            super.addView(view, params)
        }
    }

    /**
     * The done item's action view is cast to MenuButton. A missing item or action view makes the
     * call do nothing, while any other view type throws ClassCastException.
     */
    fun setEditorDoneButtonEnabled(isEnabled: Boolean) {
        editorToolbar.menu.findItem(editorDoneMenuItemId)?.actionView
            ?.let { it as MenuButton }
            ?.isEnabled = isEnabled
    }

    /**
     * Uses the same lookup and cast as setEditorDoneButtonEnabled. The when maps each button type
     * to one label string.
     */
    fun setEditorDoneButtonType(buttonType: EditorDoneButtonType) {
        val stringRes = when (buttonType) {
            EditorDoneButtonType.SAVE -> StringResources.menu_save
            EditorDoneButtonType.DONE -> StringResources.menu_done
            EditorDoneButtonType.NEXT -> StringResources.CommonLabels_Next_button
            EditorDoneButtonType.APPLY -> StringResources.OrderList_FilterOrders_PopOver_Apply_Title
        }
        editorToolbar.menu.findItem(editorDoneMenuItemId)?.actionView
            ?.let { it as MenuButton }
            ?.text = context.getString(stringRes)
    }

    /**
     * Unlike the String overload, this one leaves the navigation subtitle as it is.
     */
    @CallSuper
    open fun setTitle(@StringRes textResId: Int) {
        navigationToolbar.setTitle(textResId)
        editorToolbar.setTitle(textResId)
    }

    @CallSuper
    open fun setTitle(text: String?) {
        // Clears only the toolbar's subtitle, not the subtitle field, so a later reassignment of
        // subtitle brings the old text back.
        navigationToolbar.subtitle = null
        navigationToolbar.title = text
        editorToolbar.title = text
    }

    /**
     * The value goes straight to the toolbars as a color int; init passes a resolved color here.
     */
    fun setTitleTextColor(colorResId: Int) {
        navigationToolbar.setTitleTextColor(colorResId)
        editorToolbar.setTitleTextColor(colorResId)
    }

    private fun setCardContent(content: View) {
        contentView.addView(
            content,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Ignores isNavigationVisible. The next updateNavigationIcon, for example through
     * setCardNavigation, replaces this icon.
     */
    fun setNavigationIcon(@DrawableRes iconId: Int) {
        navigationToolbar.navigationIcon = VectorDrawableCompat.create(context.resources, iconId, context.theme)
    }

    /**
     * Shares the editor toolbar's single menu-item listener with setOnEditorDoneClickListener, so
     * whichever is called last replaces the other.
     */
    fun setEditorMenuItemClickListener(menuItemClickListener: (menuItemId: Int) -> Unit) {
        editorToolbar.setOnMenuItemClickListener(MenuItemIdListener(menuItemClickListener))
    }

    open fun setOnEditorDoneClickListener(onClick: () -> Unit) {
        editorToolbar.setOnMenuItemClickListener(MenuItemActionListener(onClick))
    }

    /**
     * Attached only if navigation is visible at call time. A later setCardNavigation does not
     * attach it afterwards.
     */
    fun setOnEditorCancelClickListener(listener: () -> Unit) {
        runIfNavigationVisible { editorToolbar.setNavigationOnClickListener(ViewClickInvoker(listener)) }
    }

    /**
     * Keeps cardNavigation, isNavigationVisible and the icon in step, in the same order init uses.
     */
    fun setCardNavigation(cardNavigation: CardNavigation) {
        this.cardNavigation = cardNavigation
        applyCardNavigation(cardNavigation)
        updateNavigationIcon()
    }

    /**
     * Like the cancel listener, this is attached only while navigation is visible at call time.
     */
    fun setOnBackClickListener(listener: () -> Unit) {
        runIfNavigationVisible {
            navigationToolbar.setNavigationOnClickListener(
                ButtonClickInvoker(listener)
            )
        }
    }

    fun setNavigationToolbarMenuItemClickListener(menuItemClickListener: (menuItemId: Int) -> Unit) {
        // OverlayMenuItemListener receives this widget as well as the callback.
        navigationToolbar.setOnMenuItemClickListener(OverlayMenuItemListener(this, menuItemClickListener))
    }

    open fun setNavigationToolbarBackground(@ColorRes background: Int) {
        // Resolves the color resource to a color int before applying it.
        val bgResId = DrawableHelpers.ColorResolver.getColor(context, background)
        navigationToolbar.setBackgroundColor(bgResId)
    }

    /**
     * Set menu items visible for navigation toolbar.
     */
    fun setNavigationToolbarMenuVisible(isVisible: Boolean) {
        val menu = navigationToolbar.menu

        for (index in 0 until menu.size()) {
            val item = menu.getItem(index) ?: throw IndexOutOfBoundsException()
            item.isVisible = isVisible
        }
    }

    fun setupNavigationMenu(menuId: Int, vararg itemIds: Int) {
        ToolbarUtils.setupToolbarMenu(
            navigationToolbar,
            menuId,
            *itemIds
        )
    }

    /** [setupNavigationMenu] under the name that most screens call. */
    fun inflateNavigationMenu(menuId: Int, vararg itemIds: Int) = setupNavigationMenu(menuId, *itemIds)

    fun setNavigationMenuItemVisible(itemId: Int, isVisible: Boolean) {
        // findItem returns null for an id not in the menu, so an unknown id throws
        // NullPointerException here. withNavigationMenuItem passes that null to its action
        // instead.
        navigationToolbar.menu.findItem(itemId).isVisible = isVisible
    }

    fun withNavigationMenuItem(itemId: Int, action: (MenuItem?) -> Unit) {
        action.invoke(navigationToolbar.menu.findItem(itemId))
    }

    fun setHorizontalProgressBarVisibleElseGone(visible: Boolean) =
        if (visible) showHorizontalProgressBar() else hideHorizontalProgressBar()

    fun showHorizontalProgressBar() {
        // Runs when the bar is not visible or a previous show or hide is still marked in progress.
        // For example, a bar 8 px tall jumps to translationY 8 and slides up to 0 over 150 ms.
        if (!ViewUtils.isVisible(horizontalProgressBar) || horizontalProgressAnimating) {
            horizontalProgressAnimating = true

            val onShown = {
                horizontalProgressAnimating = false

                horizontalProgressBar.isIndeterminate = true

                ViewUtils.setVisibility(View.VISIBLE, horizontalProgressBar)
            }

            horizontalProgressBar.translationY = horizontalProgressBar.height.toFloat()

            ViewCompat.animate(horizontalProgressBar).apply {
                setDuration(150L)
                translationY(0f)
            }

            // onShown runs right after the animation starts. The flag is cleared and the bar made
            // visible and indeterminate at the beginning of the slide.
            onShown()
        }
    }

    fun hideHorizontalProgressBar() {
        // Slides the bar down by its own height over 150 ms. Only at the end does onHidden make it
        // invisible, stop the indeterminate mode and clear the flag.
        if (ViewUtils.isVisible(horizontalProgressBar) || horizontalProgressAnimating) {

            horizontalProgressAnimating = true

            val onHidden = {
                horizontalProgressAnimating = false

                horizontalProgressBar.isIndeterminate = false

                ViewUtils.setVisibility(View.INVISIBLE, horizontalProgressBar)
            }

            ViewCompat.animate(horizontalProgressBar).apply {
                setDuration(150L)
                // Until this end action runs the flag stays true, so a show issued mid-slide still
                // proceeds.
                withEndAction { onHidden() }
                translationY(horizontalProgressBar.height.toFloat())
            }
        }
    }

    fun setSubtitleLoaderVisibleElseGone(visible: Boolean) {
        if (visible) {
            with(subtitleLoadingAnimator) {
                // compareAndSet makes repeated show calls start only one chain of posts.
                if (running.compareAndSet(false, true)) {
                    // Restarting from zero dots shows the text with one dot at once; the first
                    // repost comes 333 ms later.
                    dotCount = 0
                    updateDots()
                    handler.postDelayed(
                        dotsRunnable,
                        333L
                    )
                }
            }
        } else {
            with(subtitleLoadingAnimator) {
                // Callbacks are removed only if the loader was running, but the subtitle is
                // restored either way.
                if (running.compareAndSet(true, false)) {
                    handler.removeCallbacks(dotsRunnable)
                }
                // Inside with, subtitle resolves to the card's property because the animator has
                // none. Reassigning it runs the setter and puts the stored subtitle back in place
                // of the dots.
                subtitle = subtitle
            }
        }
    }

    fun setProgressWithOverlayVisible(visible: Boolean) {
        if (visible) {
            // When resetFlag is true the overlay restarts from alpha 0, even if it is already
            // visible.
            if (!ViewUtils.isVisible(overlayLoader) || resetFlag) {
                resetFlag = true

                val invokeListener = {
                    resetFlag = false
                }

                ViewUtils.setVisibility(View.VISIBLE, overlayLoader)
                overlayLoader.alpha = 0f

                ViewCompat.animate(overlayLoader).apply {
                    setDuration(150L)
                    alpha(1f)
                    // The end action is handed the lambda that clears resetFlag.
                    withEndAction(CallbackRunnable(invokeListener))
                }
            }
        } else {
            // This branch neither hides the overlay nor clears resetFlag itself. Both are left to
            // the end action, which receives the overlay and this widget.
            if (ViewUtils.isVisible(overlayLoader) || resetFlag) {
                resetFlag = true

                ViewCompat.animate(overlayLoader).apply {
                    setDuration(150L)
                    alpha(0f)
                    withEndAction(ViewFadeInRunnable(overlayLoader, ResetCardWidgetFlag(this@BaseCardWidget)))
                }
            }
        }
    }

    fun setProgressVisibility(isVisible: Boolean) {
        // init calls this with false, so the progress view starts hidden.
        ViewUtils.setVisible(progressView, isVisible)
    }

    /**
     * Shows the editor toolbar with a transition, if the card navigation is visible.
     */
    @CallSuper
    open fun showEditor() {
        runIfNavigationVisible {
            TransitionUtils.runSlowTransition(editorToolbar)
            ViewUtils.setVisibility(View.VISIBLE, editorToolbar)
        }
    }

    /**
     * Hides the editor toolbar with a transition, if the card navigation is visible.
     */
    @CallSuper
    open fun hideEditor() {
        runIfNavigationVisible {
            TransitionUtils.runSlowTransition(editorToolbar)
            ViewUtils.hide(editorToolbar)
        }
    }

    /**
     * Runs [action] only when the card navigation is visible.
     */
    fun runIfNavigationVisible(action: () -> Unit) {
        if (isNavigationVisible) {
            action.invoke()
        }
    }

    /**
     * Navigation state of the card, identified by [index] in the layout attributes.
     */
    enum class CardNavigation constructor(val index: Int) {
        HIDDEN_ALWAYS(1),
        SHOWN_ALWAYS(2),
        SHOWN_NO_BACK_ARROW(3),
        SHOWN_CLOSE_ICON(4);

        companion object {
            const val defaultIndex: Int = -1

            fun index(index: Int): CardNavigation {
                // Matches on the declared index, not the ordinal, by a linear search over the four
                // entries.
                return entries.find { it.index == index } ?: defaultValue
            }

            /**
             * Declared after index but only read when index is called, by which time the companion
             * is initialized.
             */
            private val defaultValue: CardNavigation = SHOWN_ALWAYS
        }
    }

    enum class EditorDoneButtonType {
        SAVE,
        DONE,
        NEXT,
        APPLY
    }

    /**
     * Turns a menu item into a no-argument callback. Invoking it passes the item's id, and a null
     * item makes it do nothing.
     */
    class MenuItemClickInvoker(private val item: MenuItem?, private val callback: (Int) -> Unit) :
        () -> Unit {
        override fun invoke() {
            item?.let { callback(it.itemId) }
        }
    }

    /**
     * Shows [subtitleLoadingText] followed by animated dots in the navigation toolbar subtitle.
     */
    inner class SubtitleLoadingAnimator {
        /**
         * Bound to the main looper, so posted dot updates run on the UI thread whichever thread
         * posts them.
         */
        val handler: Handler = Handler(Looper.getMainLooper())

        /**
         * Read by updateDots: 0 gives one dot and 2 gives three.
         */
        var dotCount: Int = 0

        val running: AtomicBoolean = AtomicBoolean(false)

        /**
         * Built once per animator, so setSubtitleLoaderVisibleElseGone posts and later removes
         * this same instance.
         */
        val dotsRunnable = FrameCycleRunnable(this)

        /**
         * Example: with subtitleLoadingText "Loading" and dotCount 2 the subtitle becomes
         * "Loading...".
         */
        fun updateDots() {
            val nextDots = ".".repeat(dotCount + 1)
            navigationToolbar.subtitle = subtitleLoadingText + nextDots
        }
    }

    companion object {
        @JvmField
        val editorDoneMenuItemId = IdResources.editor_toolbar_menu_item_primary_button
    }
}
